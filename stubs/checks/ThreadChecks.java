// Stand-in for the ads SDK's thread checks (ad services are not rebuilt).
package checks;

import android.os.Looper;

public final class ThreadChecks {
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
