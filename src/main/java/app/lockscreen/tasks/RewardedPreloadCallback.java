/*
 * Receives the result of the app-wide ad preload. On success it stores the ad in
 * MyApp.interstitialAd, clears the loading flag and resets the attempt counter. On failure it
 * clears the ad and the flag and, for up to three attempts, posts a kind 0 StartupTask to the main
 * thread after a delay taken from MyApp.retryDelays; that task calls MyApp.loadInterstitial again.
 */
package app.lockscreen.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import adload.AdLoadListener;
import ads.LoadAdError;

import com.dramenia.puppy.pattern.lockscreen.MyApp;
import com.google.android.gms.internal.ads.id;

public final class RewardedPreloadCallback extends AdLoadListener {

    public final Context context;

    public RewardedPreloadCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onAdLoaded(Object interAd) {
        MyApp.interstitialAd = (id) interAd;
        MyApp.interstitialLoading = false;
        MyApp.adLoadAttempts = 0;
        Log.d("MyApp", "Rewarded ad preloaded successfully.");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        MyApp.interstitialAd = null;
        MyApp.interstitialLoading = false;
        String errorMessage = adError.c;
        Log.d("MyApp", "Failed to preload rewarded ad: " + errorMessage);

        // Failures at attempt counts 0, 1 and 2 retry. After the third retry the count is 3, so
        // further failures stop retrying until a success resets it to 0.
        if (MyApp.adLoadAttempts < 3) {
            // The count picks the delay: attempt 0 uses retryDelays[0], 1 uses [1] and 2 uses [2].
            int delayMillis = MyApp.retryDelays[Math.min(MyApp.adLoadAttempts, 2)];
            // Incrementing before posting makes the log show a 1-based attempt number.
            MyApp.adLoadAttempts++;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(
                    new StartupTask(
                            this.context,
                            0
                    ),
                    delayMillis
            );
            Log.d("MyApp", "Retrying to load rewarded ad in " + delayMillis + "ms (Attempt " + MyApp.adLoadAttempts + ")");
        }
    }
}
