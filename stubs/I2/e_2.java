// Stand-in for the store's in-app review library (not rebuilt): completes the flow's task when the
// review screen reports back.
package I2;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class e_2 extends ResultReceiver {
    public final h2.e_2 source;

    public e_2(Handler handler, h2.e_2 source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.a.f(null);
    }
}
