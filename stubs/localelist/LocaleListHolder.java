// Stand-in for AppCompat's locale internals: wraps a LocaleList.
package localelist;

import android.os.LocaleList;

public final class LocaleListHolder {
    public final LocaleList locales;

    public LocaleListHolder(LocaleList locales) {
        this.locales = locales;
    }
}
