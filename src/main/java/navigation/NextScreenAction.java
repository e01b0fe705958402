/*
 * Runnable steps of onboarding, chosen by kind. Every kind other than 6 starts the next activity
 * from the application context and then finishes the current one, so Back does not lead to a
 * finished permission step. kind 6 only starts the ad load and leaves the route to
 * SplashAdCallback.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import ads.AdRequest;

import app.lockscreen.tasks.SplashAdCallback;

import com.dramenia.puppy.pattern.lockscreen.LockSettingPreference;
import com.dramenia.puppy.pattern.lockscreen.PermissionScreen2;
import com.dramenia.puppy.pattern.lockscreen.Splash;
import com.google.android.gms.internal.ads.ya;

import targeting.AdTargeting;

/**
 * Moves onboarding on. kind 6 loads the splash interstitial, whose callback routes on; kind 4
 * leaves the overlay screen for the notification screen, unless notification access is already
 * on, or else for the lock settings; kind 5 leaves the notification screen for the lock settings.
 */
public final class NextScreenAction implements Runnable {
    public final int kind;
    public final Activity activity;

    public NextScreenAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                // The cast means kind 6 must be built with a Splash.
                Splash splash = (Splash) activity;
                // The callback holds the splash, so it can route on whether the load succeeds or
                // fails.
                ya.a(splash, "ca-app-pub-0000000000000000/0000000000", new AdRequest(new AdTargeting(1)), new SplashAdCallback(splash));
                return;
            case 4:
                // A substring match of the package name within the listener list, as in Splash.
                String listeners = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
                // The setting lists the enabled listener components separated by colons, such as
                // a/.S:b/.T. A null value, when none is enabled, counts as off; if the package
                // name appears anywhere in the list, the notification step is skipped.
                boolean accessOn = listeners != null && listeners.contains(activity.getPackageName());
                activity.startActivity(new Intent(activity.getApplicationContext(), accessOn ? LockSettingPreference.class : PermissionScreen2.class));
                activity.finish();
                return;
            // Covers kind 5 and any other kind not listed.
            default:
                activity.startActivity(new Intent(activity.getApplicationContext(), LockSettingPreference.class));
                activity.finish();
        }
    }
}
