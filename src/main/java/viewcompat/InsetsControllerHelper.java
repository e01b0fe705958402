/*
 * Sets the swipe behaviour on the given controller but does not hide the bars itself. The constant
 * needs API 30.
 */
package viewcompat;

import android.view.WindowInsetsController;

/**
 * API 30 insets controller call: hidden system bars come back for a while on a swipe.
 */
public final class InsetsControllerHelper {
    public static void applyBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
