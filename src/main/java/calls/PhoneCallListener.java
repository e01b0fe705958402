/*
 * Turns telephony call states into lock screen actions on the service. A non-idle state dismisses
 * the lock once and sets lockPending. The next idle state shows the lock again and posts the
 * service's delayedUnlock.
 */
package calls;

import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dramenia.puppy.pattern.lockscreen.service.LockNotificationListening;

/**
 * Call state of the phone: a ringing or answered call closes the lock screen and marks
 * lockPending; back to idle after that, the lock screen returns and the service's delayedUnlock
 * clears the flags 800 ms later.
 */
public final class PhoneCallListener extends PhoneStateListener {
    public final LockNotificationListening service;

    public PhoneCallListener(LockNotificationListening service) {
        this.service = service;
    }

    @Override
    public final void onCallStateChanged(int state, String phoneNumber) {
        if (state != TelephonyManager.CALL_STATE_IDLE) {
            // Ringing and then answering are two non-idle reports in a row; lockPending makes only
            // the first one dismiss the screen.
            if (!service.lockPending) {
                service.lockPending = true;
                service.dismissLockScreen();
            }
        } else if (service.lockPending) {
            service.showLockScreen();
            // The no-argument Handler posts to the looper of the thread that delivers this
            // callback.
            new Handler().postDelayed(service.delayedUnlock, 800);
        }
    }
}
