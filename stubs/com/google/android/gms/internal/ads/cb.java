// Stand-in for the ads SDK (ad services are not rebuilt): the mediation adapter provider handed to the SDK; it offers no adapters.
package com.google.android.gms.internal.ads;

public final class cb {
}
