/*
 * Dialog button listener whose kind picks the action: kind 0 dismisses the dialog on any button
 * press, and every other kind leaves the click with no effect.
 */
package app.lockscreen.tasks;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int i) {
        this.kind = i;
    }

    private final void handleClick(DialogInterface dialogInterface, int i) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
        }
    }
}
