/*
 * Formats one Date for both views, so the time and the date always come from the same moment. Day
 * and month names follow the default locale.
 */
package helpers;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * kind 9 writes the current time (for example 09:41) and date (for example Monday, 7 December)
 * into the lock screen's two text views.
 */
public final class ViewTask {
    public final TextView time;
    public final TextView date;
    public final int kind;

    public ViewTask(TextView time, TextView date, int kind, boolean unused) {
        this.time = time;
        this.date = date;
        this.kind = kind;
    }

    public final void execute() {
        Date now = new Date();
        // HH is the 24-hour clock, so five past two in the afternoon shows as 14:05.
        time.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now));
        // d has no leading zero, so the seventh shows as 7.
        date.setText(new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(now));
    }
}
