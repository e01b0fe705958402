/*
 * Receives the splash screen's interstitial load result. On failure it logs the message, clears
 * splash.adView and routes straight to the next screen. On success it stores the ad in adView and
 * attaches an AdEventListener through the ad's RemoteAd when one exists. One second later it runs
 * a SwitchRunnable of kind 7 bound to this callback.
 */
package app.lockscreen.tasks;

import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import adclient.ContentCallbackAdapter;
import adclient.RemoteAd;
import aderror.LoadError;
import adload.LoadCallback;
import adlog.AdLogger;
import runnables.SwitchRunnable;

import com.dramenia.puppy.pattern.lockscreen.Splash;
import com.google.android.gms.internal.ads.ya;

public final class SplashAdCallback extends LoadCallback {
  public final Splash splash;

  public SplashAdCallback(Splash splash) {
    this.splash = splash;
  }

  @Override
  public final void onLoadFailed(LoadError loadAdError) {
    Log.d("ContentValues", "Interstitial Ad failed to load: " + loadAdError.message);
    splash.adView = null;
    Splash.routeNextScreen(splash);
  }

  @Override
  public final void onLoaded(Object anyObject) {
    ya loadedAd = (ya) anyObject;
    splash.adView = loadedAd;

    Log.d("ContentValues", "Interstitial Ad loaded.");
    AdEventListener adEventListener = new AdEventListener(this);
    try {
      RemoteAd remoteAd = loadedAd.c;
      // A missing RemoteAd simply skips attaching the listener, and the delayed step still runs.
      if (remoteAd != null) {
        remoteAd.setContentCallback(new ContentCallbackAdapter(adEventListener));
      }
    } catch (RemoteException e2) {
      AdLogger.logError("#007 Could not call remote method.", e2);
    }
    // The no-argument Handler uses the calling thread's Looper, so the delayed runnable runs on
    // the thread that delivered the load result.
    new Handler().postDelayed(new SwitchRunnable(7, this), 1000);
  }
}
