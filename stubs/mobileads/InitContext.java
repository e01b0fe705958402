// Stand-in for the ads SDK (not served): a helper made with the application context.
package mobileads;

import android.content.Context;

public final class InitContext {
    public final Context context;

    public InitContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
