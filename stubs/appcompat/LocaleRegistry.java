// Stand-in for AppCompat's locale internals: the live activity delegates and the locales asked for.
package appcompat;

import collection.WeakReferenceList;
import localelist.LocaleListResult;

public class LocaleRegistry {
    public static final WeakReferenceList delegates = new WeakReferenceList();
    public static LocaleListResult requestedLocales;
    public static boolean localesSynced;
}
