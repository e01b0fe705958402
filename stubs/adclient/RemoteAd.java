// Stand-in for the ads SDK (ad services are not rebuilt): the remote side of a loaded interstitial.
package adclient;

public final class RemoteAd {
    public ContentCallbackAdapter callback;

    public final void setContentCallback(ContentCallbackAdapter callback) {
        this.callback = callback;
    }
}
