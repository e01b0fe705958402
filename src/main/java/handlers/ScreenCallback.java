/*
 * One class serves two unrelated callbacks, and kind tells which use an instance has. target must
 * be a Runnable for the consent failure and an Activity for the insets listeners; any other type
 * makes the cast throw.
 */
package handlers;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import consent.ConsentFailureListener;

/**
 * kind 4 is the consent failure listener and runs the action it holds. kinds 6 and 7 are the two
 * permission screens' window-insets listeners: the screen's content is padded by the system bars
 * and the display cutout.
 */
public final class ScreenCallback implements ConsentFailureListener, OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public ScreenCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The failure message is ignored; every failure runs the same action.
     */
    @Override
    public final void onConsentFailure(String message) {
        ((Runnable) target).run();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The union takes the larger inset on each side: a top bar of 24 with a top cutout of 32
        // pads the top by 32.
        Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        ((Activity) target).findViewById(android.R.id.content).setPadding(padding.left, padding.top, padding.right, padding.bottom);
        // The insets are returned as they came, so child views still receive them.
        return insets;
    }
}
