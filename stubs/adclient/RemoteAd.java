// Stand-in for the ads SDK (ad services are not rebuilt): the remote side of a loaded interstitial.
package adclient;

import android.os.RemoteException;

public final class RemoteAd {
    public ContentCallbackAdapter callback;

    public final void setContentCallback(ContentCallbackAdapter callback) throws RemoteException {
        this.callback = callback;
    }
}
