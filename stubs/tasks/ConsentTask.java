// Stand-in for the consent SDK's update task (not served): there is no consent server here, so
// the update is reported as failed to the failure listener; the success listener is not called.
package tasks;

import android.app.Activity;

import consent.ConsentFailureListener;
import consent.ConsentLoader;
import settings.AdSettings;

public final class ConsentTask implements Runnable {
    public final ConsentLoader loader;
    public final Activity activity;
    public final AdSettings settings;
    public final Object successListener;
    public final ConsentFailureListener failureListener;
    public final int kind;
    public final boolean debug;

    public ConsentTask(ConsentLoader loader, Activity activity, AdSettings settings, Object successListener,
            ConsentFailureListener failureListener, int kind, boolean debug) {
        this.loader = loader;
        this.activity = activity;
        this.settings = settings;
        this.successListener = successListener;
        this.failureListener = failureListener;
        this.kind = kind;
        this.debug = debug;
    }

    @Override
    public void run() {
        // The activity, settings, kind and debug flag are ignored, though the SDK builds its
        // request from them.
        failureListener.onConsentFailure("No consent server reachable.");
    }
}
