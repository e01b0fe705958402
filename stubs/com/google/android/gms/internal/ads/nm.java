// Stand-in for the ads SDK (not served): the listener told when initialization has finished.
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
