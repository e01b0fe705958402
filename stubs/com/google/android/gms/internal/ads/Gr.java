// Stand-in for the ads SDK (ad services are not rebuilt): the mediation listener that forwards to the remote side n.
package com.google.android.gms.internal.ads;

import mediation.MediationListener;

public final class Gr implements MediationListener {
    public final Object n;

    public Gr(jb remote) {
        this.n = remote;
    }
}
