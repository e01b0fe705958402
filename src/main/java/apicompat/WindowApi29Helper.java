/*
 * A single static call turns off the scrim on both bars of a window. The methods exist only from
 * API 29, so callers must check the level first.
 */
package apicompat;

import android.view.Window;

/**
 * API 29 window calls: with content drawn behind the system bars, the system adds no contrast
 * scrim to them.
 */
public final class WindowApi29Helper {
    public static void configureWindow(Window window) {
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
