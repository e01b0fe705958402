/*
 * Holds the two views it updates and builds a new kind 9 ViewTask on each tick. TIME_TICK only
 * reaches receivers registered at runtime, so this receiver is registered in code, never in the
 * manifest.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import helpers.ViewTask;

/**
 * Refreshes the lock screen's time and date on every TIME_TICK, once a minute.
 */
public final class TimeTickReceiver extends BroadcastReceiver {
    public final TextView time;
    public final TextView date;

    public TimeTickReceiver(TextView time, TextView date) {
        this.time = time;
        this.date = date;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        new ViewTask(time, date, 9, false).execute();
    }
}
