// Stand-in for AppCompat's locale internals: a locale list answer.
package localelist;

import android.os.LocaleList;

public final class LocaleListResult {
    public static final LocaleListResult EMPTY = new LocaleListResult(new LocaleListHolder(LocaleList.getEmptyLocaleList()));

    public final LocaleListHolder holder;

    public LocaleListResult(LocaleListHolder holder) {
        this.holder = holder;
    }
}
