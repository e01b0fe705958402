/*
 * Reads the splash through the callback it was given, so it acts on whatever adView the splash
 * holds when it runs, not when it was built. A null adView means there is no ad to show, and
 * routeNextScreen moves on at once instead of leaving the splash waiting.
 */
package runnables;

import app.lockscreen.tasks.SplashAdCallback;

import com.dramenia.puppy.pattern.lockscreen.Splash;

/**
 * kind 7 runs after the splash interstitial loaded: the ad is shown over the splash, whose ad
 * events then route on, or, when the ad is gone, the splash routes on at once.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final SplashAdCallback callback;

    public SwitchRunnable(int kind, SplashAdCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Splash splash = callback.splash;
        if (splash.adView != null) {
            splash.adView.b(splash);
        } else {
            Splash.routeNextScreen(splash);
        }
    }
}
