/*
 * The check is a single preference read that defaults to false, so a fresh install or cleared data
 * counts as lock off. It does not query any accessibility service.
 */
package util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The lock screen permission check: whether the lock is on. The settings screen sets the
 * LockScreenUnlock flag when it starts the lock service and clears it when it stops the service.
 */
public final class AccessibilityUtil {
    public static boolean isServiceEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("LockScreenUnlock", false);
    }
}
