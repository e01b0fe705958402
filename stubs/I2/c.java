// Stand-in for the store's in-app review library (not rebuilt): review info (m: the store's
// confirmation intent, n: no review screen is to be shown).
package I2;

import android.app.PendingIntent;

public final class c extends b_2 {
    public final PendingIntent m;
    public final boolean n;

    public c(PendingIntent confirmationIntent, boolean noScreen) {
        this.m = confirmationIntent;
        this.n = noScreen;
    }
}
