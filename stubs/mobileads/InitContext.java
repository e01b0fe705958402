// Stand-in for the ads SDK (ad services are not rebuilt): a helper made with the application context.
package mobileads;

import android.content.Context;

public final class InitContext {
    public final Context context;

    public InitContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
