// Stand-in for the ads SDK (not served): events of a full-screen ad.
package ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(ShowAdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
