// Stand-in for the ads SDK (ad services are not rebuilt): holds the app's full-screen callback (m).
package adclient;

import ads.FullScreenContentCallback;

public final class ContentCallbackAdapter {
    public FullScreenContentCallback m;

    public ContentCallbackAdapter(FullScreenContentCallback callback) {
        this.m = callback;
    }
}
