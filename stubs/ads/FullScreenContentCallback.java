// Stand-in for the ads SDK (ad services are not rebuilt): events of a full-screen ad.
package ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(ShowAdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
