// Stand-in for the ads SDK's rewarded ad (ad services are not rebuilt): every load
// answers "no fill" through the listener's failure method, on the main thread.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adclient.ContentCallbackAdapter;
import adload.AdLoadListener;
import ads.AdRequest;
import ads.LoadAdError;
import ads.RewardListener;
import ads.ShowAdError;

public final class id {
    public final ContentCallbackAdapter c_2 = new ContentCallbackAdapter(null);

    public static void a(Context context, String adUnitId, AdRequest request, AdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }

    /** Nothing can be shown here: the content callback hears that the show failed. */
    public final void b(Activity activity, RewardListener rewardListener) {
        // The reward listener is ignored; the SDK calls it once the user earns the reward.
        if (c_2.m != null) {
            c_2.m.onAdFailedToShowFullScreenContent(new ShowAdError("No ad to show."));
        }
    }
}
