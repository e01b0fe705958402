/*
 * Pads only the view with id recyclereView, not the whole content, by the larger of the system-bar
 * and cutout inset on each side. It then returns the insets unchanged so they keep travelling down
 * the view tree.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dramenia.puppy.pattern.lockscreen.R;

/**
 * kind 8: the theme collection's window-insets listener, which pads the grid by the system bars
 * and the display cutout.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Activity activity;

    public InsetsListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // setPadding replaces the padding instead of adding to it, so repeated calls, for example
        // after a rotation, do not add up; any padding set in the layout is lost.
        activity.findViewById(R.id.recyclereView).setPadding(padding.left, padding.top, padding.right, padding.bottom);
        return insets;
    }
}
