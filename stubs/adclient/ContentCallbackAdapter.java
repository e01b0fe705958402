// Stand-in for the ads SDK (not served): holds the app's full-screen callback (m).
package adclient;

import ads.FullScreenContentCallback;

public final class ContentCallbackAdapter {
    public FullScreenContentCallback m;

    public ContentCallbackAdapter(FullScreenContentCallback callback) {
        this.m = callback;
    }
}
