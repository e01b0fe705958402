/*
 * Creates and requests an adaptive banner for the lock screen in two hops. Kind 0 only posts a
 * kind 1 copy to the UI thread. Kind 1 builds the ad view, sizes it from the current window width,
 * swaps it into the screen's container and hands it a request. The screen's bannerAdView and
 * container fields are written here.
 */
package app.lockscreen.tasks;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowMetrics;

import ads.AdRequest;
import ads.AdSize;
import ads.BannerAdView;

import com.dramenia.puppy.pattern.lockscreen.SimpleLockScreen;

import targeting.AdTargeting;

public final class BannerAdTask implements Runnable {
    public final int kind;
    public final SimpleLockScreen screen;

    public BannerAdTask(SimpleLockScreen _this, int tag) {
        this.kind = tag;
        this.screen = _this;
    }

    @Override
    public final void run() {
        SimpleLockScreen this_ = screen;
        switch (kind) {
            case 0:
                // View creation and container changes need the UI thread, so callers off that
                // thread start with kind 0.
                this_.runOnUiThread(new BannerAdTask(this_, 1));
                break;

            default:
                ads.AdView adView = new ads.AdView(this_);
                this_.bannerAdView = adView;
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                BannerAdView bannerView = this_.bannerAdView;
                DisplayMetrics displayMetrics = this_.getResources().getDisplayMetrics();
                // This starts from the display width; on Android 11 and later the current window
                // bounds replace it, so a split-screen window gets a narrower banner. For example,
                // 1080 px at density 2.625 gives 411.43 dp, truncated to 411 on the next lines.
                int wx = displayMetrics.widthPixels;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowMetrics windowMetrics = this_.getWindowManager().getCurrentWindowMetrics();
                    wx = windowMetrics.getBounds().width();
                }
                // Banner width in dp, used for the adaptive ad size.
                float widthDp = wx / displayMetrics.density;
                int ad_width = (int) widthDp;
                AdSize adSize = AdSize.a(this_, ad_width);
                bannerView.setAdSize(adSize);

                // Clearing the container first means repeated runs still leave a single banner in
                // it.
                this_.container.removeAllViews();
                this_.container.addView(this_.bannerAdView);

                AdTargeting adConfig = new AdTargeting(1);
                AdRequest adRequest = new AdRequest(adConfig);
                this_.bannerAdView.b(adRequest);
                break;
        }
    }
}
