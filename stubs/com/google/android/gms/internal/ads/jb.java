// Stand-in for the ads SDK (ad services are not rebuilt): the remote side of a mediated ad (b: closed, p: opened).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface jb {
    void b() throws RemoteException;

    void p() throws RemoteException;
}
