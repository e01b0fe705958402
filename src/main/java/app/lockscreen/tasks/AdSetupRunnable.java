/*
 * Attaches a bottom collapsible banner ad to the settings screen's ad container. Step 0 only posts
 * a new step-1 instance through runOnUiThread, so it can be run from any thread. Step 1 does the
 * view work: it replaces the activity's adView, passes the window width in dp to AdSize.a for the
 * banner size, puts the view into adContainer, and issues a request built from a targeting object
 * that carries the collapsible extra.
 */
package app.lockscreen.tasks;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.BannerAdView;

import com.dramenia.puppy.pattern.lockscreen.LockSettingPreference;

import targeting.AdTargeting;

public final class AdSetupRunnable implements Runnable {
    public final LockSettingPreference activity;
    public final int step;

    public AdSetupRunnable(LockSettingPreference lockSettingPreference, int i) {
        this.step = i;
        this.activity = lockSettingPreference;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0:
                LockSettingPreference lockSettingPreference = activity;
                // Builds the collapsible banner on the UI thread.
                lockSettingPreference.runOnUiThread(new AdSetupRunnable(lockSettingPreference, 1));
                return;
            // Any step other than 0 is treated as the UI-thread step.
            default:
                LockSettingPreference lockSettingPreference3 = activity;
                lockSettingPreference3.adView = new AdView(lockSettingPreference3);
                lockSettingPreference3.adView.setAdUnitId("YOUR_BOTTOM_BANNER_AD_UNIT_ID");
                BannerAdView bannerAdView = lockSettingPreference3.adView;
                DisplayMetrics displayMetrics = lockSettingPreference3.getResources().getDisplayMetrics();
                int deviceWidth = displayMetrics.widthPixels;
                // From Android R the current window bounds are used, so the width follows the
                // activity window rather than the display metrics.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    android.graphics.Rect rect = lockSettingPreference3.getWindowManager().getCurrentWindowMetrics().getBounds();
                    deviceWidth = rect.width();
                }
                // Pixels to dp, truncated: 1080 px at density 2.75 gives 392.
                int adWidth = (int) (deviceWidth / displayMetrics.density);
                AdSize adSize = AdSize.a(lockSettingPreference3, adWidth);
                bannerAdView.setAdSize(adSize);
                // Clearing first keeps a repeated run from leaving a second banner in the
                // container.
                lockSettingPreference3.adContainer.removeAllViews();
                lockSettingPreference3.adContainer.addView(lockSettingPreference3.adView);
                Bundle extras = new Bundle();
                extras.putString("collapsible", "bottom");
                AdTargeting adBuilder = new AdTargeting(1);
                adBuilder.e(extras);
                AdRequest adRequest = new AdRequest(adBuilder);
                BannerAdView adView = lockSettingPreference3.adView;
                adView.b(adRequest);
                return;
        }
    }
}
