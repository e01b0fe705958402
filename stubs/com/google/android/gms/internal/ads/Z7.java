// Stand-in for the ads SDK (ad services are not rebuilt): the key of one flag in mobileads.FlagRegistry.
package com.google.android.gms.internal.ads;

public final class Z7 {
    public final String name;

    public Z7(String name) {
        this.name = name;
    }
}
