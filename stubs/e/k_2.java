// Stand-in for AppCompat's locale internals (no public class offers them): the system's
// per-app locales through LocaleManager (API 33).
package e;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class k_2 {
    public static LocaleList a(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void b(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
