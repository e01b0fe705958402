// Stand-in for the store's review manager (a store service, not rebuilt): there is no store here,
// so a review request's task completes unsuccessfully.
package A;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class j_2 {
    public final Context context;
    public final Object o = new Handler(Looper.getMainLooper());

    public j_2(Context context) {
        this.context = context;
    }

    public final h2.j_2 requestReviewFlow() {
        h2.j_2 task = new h2.j_2();
        task.e(new IllegalStateException("No app store on this device."));
        return task;
    }
}
