// Stand-in for the ads SDK (ad services are not rebuilt): registers the SDK's flags with their defaults (off).
package com.google.android.gms.internal.ads;

import android.content.Context;

import mobileads.FlagRegistry;

public final class e8 {
    public static final Z7 hb = new Z7("init_on_bg_thread");

    public static void a(Context context) {
        FlagRegistry.instance.flags.putIfAbsent(hb, false);
    }
}
