/*
 * Watches posted and removed notifications to move the lock screen out of the way during calls and
 * bring it back afterwards. onNotificationPosted drops some packages and stale posts, then either
 * starts call-state listening on an ongoing notification or, for the WhatsApp packages, treats an
 * incoming voice or video call text as a call and calls dismissLockScreen. onNotificationRemoved
 * undoes this through showLockScreen and a delayed UnlockTask, but only once lockPending or
 * incomingCall has been set. State is shared between these instance flags, the static incomingCall
 * and suspendLock, and MyApp's lockScreenActive and startedFlag.
 */
package com.dramenia.puppy.pattern.lockscreen.service;

import tasks.UnlockTask;

import calls.PhoneCallListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dramenia.puppy.pattern.lockscreen.Constant;
import com.dramenia.puppy.pattern.lockscreen.MyApp;
import com.dramenia.puppy.pattern.lockscreen.SimpleLockScreen;

import util.AccessibilityUtil;

import androidx.core.content.ContextCompat;

public class LockNotificationListening extends NotificationListenerService {

    /**
     * lockPending marks a dismissal caused by a dialer notification; muted makes every post be
     * ignored and is only read in this class; phoneListening records that the call-state listener
     * is registered, so it is added at most once and removed in onDestroy.
     */
    public boolean lockPending, muted, phoneListening = false;
    /**
     * Set when a WhatsApp call notification dismisses the lock screen; while set, new posts are
     * ignored and removals may restore the screen. Being static, it is shared by every instance.
     */
    public static boolean incomingCall;
    /**
     * Set while the lock screen is closed on purpose (unlock, a call), so that its onPause does not
     * pull it back to the front; cleared when it is shown again.
     */
    public static boolean suspendLock;

    /**
     * Posted with a delay of 800 ms or 1500 ms after a relevant notification is removed.
     */
    public final UnlockTask delayedUnlock = new UnlockTask(8, this);
    /**
     * Registered for LISTEN_CALL_STATE the first time an ongoing non-WhatsApp notification
     * arrives.
     */
    public final PhoneCallListener phoneStateListener = new PhoneCallListener(this);

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        try {
            // Checks for lock screen permission
            if (!AccessibilityUtil.isServiceEnabled(this)) return;
            // Once a dismissal is in effect, further posts are skipped so one call does not
            // dismiss the screen again and again.
            if (lockPending) return;
            if (incomingCall) return;
            if (muted) return;

            CharSequence charSequence = sbn.getNotification().extras.getCharSequence("android.text");
            boolean isSpecialApp = false;
            String pkg = sbn.getPackageName();

            // The cases fall through to a single assignment, so any listed package, this app
            // included, never affects the lock screen.
            switch(pkg) {
                case "com.facebook.katana":
                case "com.facebook.orca":
                case "com.instagram.android":
                case "com.dramenia.puppy.pattern.lockscreen":
                    isSpecialApp = true;
            }

            // guard: ignore notifications from specific apps
            if (isSpecialApp) return;

            String tag = sbn.getTag();
            int id = sbn.getId();

            // Only continue if the notification is still among the active ones
            boolean _somePending = false;
            try {
                final StatusBarNotification[] pendingNotifications = getActiveNotifications();

                for (StatusBarNotification noti: pendingNotifications) {
                    String curr_tag = noti.getTag();
                    String curr_pkg = noti.getPackageName();
                    int curr_id = noti.getId();
                    // Tags count as equal when both are null or both are non-null and equal; for
                    // example the same package and id with tags null and "x" is not a match.
                    boolean hasPending = curr_pkg.equals(pkg)
                            && curr_id == id
                            && (tag == null && curr_tag == null
                            || (tag != null && curr_tag != null) && curr_tag.equals(tag));
                    if (hasPending) {
                        _somePending = true;
                        break;
                    }
                }
            } catch (Exception ex) {
                // If the active list cannot be read, the post is dropped rather than acted on.
                return;
            }
            if (!_somePending) return;

            // Every non-WhatsApp post ends at the return below, so the call-text check further
            // down only ever sees WhatsApp packages.
            if (!pkg.equalsIgnoreCase("com.whatsapp")
                    && !pkg.equalsIgnoreCase("com.whatsapp.w4b")
                    && !pkg.equalsIgnoreCase("com.gbwhatsapp")) {
                // Ongoing notification: listen for call state changes
                if (sbn.isOngoing()) {
                    try {
                        if (!phoneListening) {
                            TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                            manager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                            // The flag is set only after listen succeeds, so a failed attempt is
                            // retried on the next ongoing notification.
                            phoneListening = true;
                        }
                    } catch (Exception ex) {
                        // When call-state listening cannot be registered, an ongoing notification
                        // from a dialer package is itself taken as a call: lockPending is set and
                        // the lock screen dismissed.
                        boolean _isDialer = false;
                        for (String _dialer : Constant.dialerPackages) {
                            if (_dialer.equalsIgnoreCase(pkg)) {
                                _isDialer = true;
                                break;
                            }
                        }
                        if (_isDialer) {
                            lockPending = true;
                            dismissLockScreen();
                        }
                    }
                }
                return;
            }

            // WhatsApp: dismiss the lock screen for incoming calls
            if (charSequence != null) {
                String text = charSequence.toString();
                // The voice text must be the whole text, ignoring case; the video text may appear
                // anywhere but only with this exact case. Any other text, such as an ordinary
                // message, leaves the screen alone.
                if (!text.equalsIgnoreCase("Incoming voice call") && !text.contains("Incoming video call")) return;
                incomingCall = true;
                dismissLockScreen();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        try {
            // Nothing to undo unless a dismissal was recorded.
            if (!lockPending && !incomingCall) return;
            boolean isSpecialApp = false;
            String pkg = sbn.getPackageName();
            switch(pkg) {
                case "com.facebook.katana":
                case "com.facebook.orca":
                case "com.instagram.android":
                case "com.dramenia.puppy.pattern.lockscreen":
                    isSpecialApp = true;
            }
            if (isSpecialApp) return;
            // From here isSpecialApp is reused to mean one of the WhatsApp packages.
            isSpecialApp = pkg.equalsIgnoreCase("com.whatsapp")
                    || pkg.equalsIgnoreCase("com.whatsapp.w4b")
                    || pkg.equalsIgnoreCase("com.gbwhatsapp");
            if (!isSpecialApp) {
                if (lockPending) {
                    isSpecialApp = false;
                    // Dialer path: only the removal of a dialer package's notification while
                    // lockPending restores the screen.
                    for (String _dialer : Constant.dialerPackages) {
                        if (_dialer.equalsIgnoreCase(sbn.getPackageName())) {
                            isSpecialApp = true;
                            break;
                        }
                    }
                    if (isSpecialApp) {
                        showLockScreen();
                        // The Handler binds to the looper of the calling thread; UnlockTask runs
                        // 800 ms after the screen is reopened.
                        new Handler().postDelayed(delayedUnlock, 800);
                    }
                }
            } else {
                // WhatsApp path: the screen is reopened only if a call was flagged, yet the task
                // is posted after 1500 ms on every WhatsApp removal that gets this far, which
                // already requires lockPending or incomingCall.
                if (incomingCall) {
                    showLockScreen();
                }

                new Handler().postDelayed(delayedUnlock, 1500);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The call-state listener holds this instance, so it is released with the service.
        if (phoneListening) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }


    /**
     * Two modes: when MyApp.lockScreenActive, the activity instance is finished with suspendLock
     * raised first; otherwise the lock service is stopped, on Android R or lower only.
     */
    public final void dismissLockScreen() {
        try {
            if (MyApp.lockScreenActive) {
                // A Simple Lock Screen is active
                Activity activity = SimpleLockScreen.instance;
                if (activity != null) {
                    suspendLock = true;
                    activity.finish();
                } else { // Abnormal situation:
                    System.exit(-1);
                }
            } else {
                // startedFlag true means this path already ran; showLockScreen clears it and
                // restarts the service, so the two methods toggle it in turn.
                if (!MyApp.startedFlag) {
                    MyApp.startedFlag = true;
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                        // Stop the lock service
                        stopService(new Intent(LockNotificationListening.this, LockScreenService.class));
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Counterpart of dismissLockScreen: either reopens the activity, or, when startedFlag shows
     * the service was stopped, clears the flag and restarts the service on R or lower, as a
     * foreground service from O.
     */
    public final void showLockScreen() {
        try {
            // Checks for lock screen permission
            if (!AccessibilityUtil.isServiceEnabled(LockNotificationListening.this)) return;

            if (MyApp.lockScreenActive) {
                // Bring the Simple Lock Screen back
                Intent intent = new Intent(this, SimpleLockScreen.class);
                // A service has no task of its own, so the activity needs a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                if (MyApp.startedFlag) {
                    MyApp.startedFlag = false;

                    // Restart the lock service
                    int API_Level = Build.VERSION.SDK_INT;
                    if (API_Level <= Build.VERSION_CODES.R) {
                        Intent intent1 = new Intent(this, LockScreenService.class);
                        if (API_Level >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(this,intent1);
                        } else {
                            startService(intent1);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
