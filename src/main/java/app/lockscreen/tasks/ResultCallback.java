/*
 * Callback pair that delivers an untyped ArrayList of results or a reset signal.
 */
package app.lockscreen.tasks;

import java.util.ArrayList;

public interface ResultCallback {
    void onReset();

    void onResults(ArrayList arrayList);
}
