/*
 * Whether the interstitial is dismissed or fails to show, drops the app-wide interstitial and
 * immediately starts loading a new one for the next show.
 */
package app.lockscreen.tasks;

import ads.FullScreenContentCallback;
import ads.ShowAdError;

import com.dramenia.puppy.pattern.lockscreen.MyApp;

public final class InterstitialCallback extends FullScreenContentCallback {

    @Override
    public final void onAdDismissedFullScreenContent() {
        MyApp.interstitialAd = null;
        MyApp.loadInterstitial(MyApp.instance);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(ShowAdError adError) {
        MyApp.interstitialAd = null;
        MyApp.loadInterstitial(MyApp.instance);
    }
}
