// Stand-in for the ads SDK (ad services are not rebuilt): the listener told when initialization has finished.
package com.google.android.gms.internal.ads;

public final class nm {
    public final int kind;
    public final Object owner;
    public boolean completed;

    public nm(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onInitializationComplete() {
        completed = true;
    }
}
