// Stand-in for the ads SDK (ad services are not rebuilt): a feature switch that reads false.
package com.google.android.gms.internal.ads;

public final class C8 {
    public static final C8 a = new C8(false);
    public static final C8 b = new C8(false);

    public final boolean value;

    public C8(boolean value) {
        this.value = value;
    }

    public final Object p() {
        return value;
    }
}
