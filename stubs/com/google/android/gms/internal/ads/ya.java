// Stand-in for the ads SDK's interstitial ad (ad services are not rebuilt): every load
// answers "no fill" through the callback's failure method, on the main thread.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adclient.RemoteAd;
import aderror.LoadError;
import adload.LoadCallback;
import adload.LoadedAd;
import ads.AdRequest;
import ads.ShowAdError;

public final class ya extends LoadedAd {
    public RemoteAd c;

    public static void a(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoadFailed(new LoadError(3, "No fill.")));
    }

    /** Nothing can be shown here: the content callback hears that the show failed. */
    public final void b(Activity activity) {
        if (c != null && c.callback != null && c.callback.m != null) {
            c.callback.m.onAdFailedToShowFullScreenContent(new ShowAdError("No ad to show."));
        }
    }
}
