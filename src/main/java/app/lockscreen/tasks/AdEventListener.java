/*
 * Routes full-screen ad lifecycle callbacks to one of two targets, chosen by the constructor and
 * recorded in kind. Kind 0 holds a SplashAdCallback: dismissal or a failed show clears the Splash
 * screen's ad and routes it to the next screen. Kind 1 holds a mediation listener cast to Gr:
 * dismissal and showing are forwarded as remote calls, and any RemoteException is logged. For kind
 * 1, a failed show does nothing. The target must match the kind, because each branch casts it.
 */
package app.lockscreen.tasks;

import android.os.RemoteException;
import android.util.Log;

import adlog.AdLog;
import ads.ShowAdError;
import checks.ThreadChecks;

import com.dramenia.puppy.pattern.lockscreen.Splash;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Gr;
import com.google.android.gms.internal.ads.jb;

import mediation.MediationListener;

public final class AdEventListener extends ads.FullScreenContentCallback {
    /**
     * 0 comes from the splash constructor and 1 from the adapter constructor. The dismissed and
     * showed callbacks treat any non-zero value as the adapter case.
     */
    public final int kind;
    public final Object target;

    public AdEventListener(SplashAdCallback callback) {
        this.kind = 0;
        this.target = callback;
    }

    /**
     * Only the listener is stored as target. The adapter argument is not kept.
     */
    public AdEventListener(AbstractAdViewAdapter abstractAdViewAdapter, MediationListener j) {
        super();
        this.kind = 1;
        this.target = j;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                Log.d("ContentValues", "Interstitial dismissed.");
                // Dismissal and a failed show end the same way, so the user leaves the splash
                // whether or not the ad appeared.
                Splash splashScreen = ((SplashAdCallback) target).splash;
                splashScreen.adView = null;
                Splash.routeNextScreen(splashScreen);
                break;

            default:
                // The cast throws ClassCastException if kind is non-zero but target is not a Gr.
                Gr listener = (Gr) target;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                // A remote failure is logged and swallowed, so the callback still returns
                // normally.
                try {
                    ((jb) listener.n).b();
                } catch (RemoteException remoteException) {
                    AdLog.error("#007 Could not call remote method.", remoteException);
                }
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(ShowAdError adError) {
        // Only kind 0 is handled here. An adapter-backed listener ignores show failures.
        switch (kind) {
            case 0:
                Log.d("ContentValues", "Interstitial failed to show: " + adError.c);

                Splash splashScreen = ((SplashAdCallback) target).splash;
                splashScreen.adView = null;
                Splash.routeNextScreen(splashScreen);
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                Log.d("ContentValues", "Interstitial showed.");
                break;

            default:
                // This mirrors the dismissed path but forwards to p() instead of b().
                Gr listener = (Gr) target;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    ((jb) listener.n).p();
                } catch (RemoteException remoteException) {
                    AdLog.error("#007 Could not call remote method.", remoteException);
                }
                break;
        }
    }
}
