/*
 * Both kinds use the same default preference entry, so the pattern stored by setup is the one the
 * lock screen compares, character by character. On the lock screen it reaches the views through
 * SimpleLockScreen's static patternView and statusText and the instance's rootLayout and
 * retryButton, so all of them must be set before a drawing ends. kind 0 uses only the setup
 * activity's fields.
 */
package patternlock;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;

import app.lockscreen.tasks.FeedbackState;

import com.dramenia.puppy.pattern.lockscreen.InsertPatternActivity;
import com.dramenia.puppy.pattern.lockscreen.R;
import com.dramenia.puppy.pattern.lockscreen.SimpleLockScreen;
import com.dramenia.puppy.pattern.lockscreen.service.LockNotificationListening;

/**
 * Hears the pattern a LockPatternView was drawn with. The stored pattern is kept under
 * PATTERN_KEY in the default preferences, in the view's form. kind 10 checks it on the lock
 * screen: a match unlocks, anything else is shown as wrong, with the retry panel, whose button
 * (this listener again) hides the panel and clears the drawing. kind 0 sets it up in
 * InsertPatternActivity: four dots or more are stored and the screen returns RESULT_OK.
 */
public final class PatternListenerAdapter implements View.OnClickListener {
    public static final String PATTERN_KEY = "LockPattern";
    /**
     * Compared with the string length, which equals the number of dots because each index is a
     * single digit.
     */
    public static final int MIN_DOTS = 4;

    public final int kind;
    public final Activity activity;

    public PatternListenerAdapter(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onPatternDetected(String pattern) {
        switch (kind) {
            case 10:
                SimpleLockScreen screen = (SimpleLockScreen) activity;
                // With no stored pattern the value is null, equals returns false, and every
                // drawing is shown as wrong.
                String stored = PreferenceManager.getDefaultSharedPreferences(screen).getString(PATTERN_KEY, null);
                // Order matters: "0124" and "4210" use the same dots but do not match.
                if (pattern.equals(stored)) {
                    // The static flag is set before finish, so it is already true when the screen
                    // closes.
                    LockNotificationListening.suspendLock = true;
                    screen.finish();
                    return;
                }
                SimpleLockScreen.patternView.setDisplayMode(FeedbackState.Wrong);
                SimpleLockScreen.statusText.setText("Wrong pattern");
                screen.rootLayout.findViewById(R.id.RlError).setVisibility(View.VISIBLE);
                // Each wrong attempt sets the same listener again, which simply replaces the
                // earlier one.
                screen.retryButton.setOnClickListener(this);
                return;
            default:
                InsertPatternActivity setup = (InsertPatternActivity) activity;
                // "012" has length 3 and is refused: nothing is stored, the dots turn red and the
                // activity stays open.
                if (pattern.length() < MIN_DOTS) {
                    setup.patternView.setDisplayMode(FeedbackState.Wrong);
                    setup.statusText.setText("Connect at least " + MIN_DOTS + " dots, then try again");
                    return;
                }
                // apply() writes in the background; setResult runs before finish so the caller
                // gets RESULT_OK.
                PreferenceManager.getDefaultSharedPreferences(setup).edit().putString(PATTERN_KEY, pattern).apply();
                setup.setResult(Activity.RESULT_OK);
                setup.finish();
        }
    }

    /** The lock screen's retry button. */
    @Override
    public final void onClick(View view) {
        // Only valid for kind 10: the activity must be a SimpleLockScreen, or the cast throws.
        SimpleLockScreen screen = (SimpleLockScreen) activity;
        screen.rootLayout.findViewById(R.id.RlError).setVisibility(View.GONE);
        SimpleLockScreen.patternView.clearPattern();
    }
}
