// Stand-in for AppCompat's locale internals: a locale list from language tags.
package appcompat;

import android.os.LocaleList;

public final class LanguageTagCompat {
    public static LocaleList forLanguageTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
