// Stand-in for the ads SDK (not served): the key of one flag in mobileads.FlagRegistry.
package com.google.android.gms.internal.ads;

public final class Z7 {
    public final String name;

    public Z7(String name) {
        this.name = name;
    }
}
