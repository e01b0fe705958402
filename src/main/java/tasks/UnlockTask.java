/*
 * Clears the service's lockPending and the static incomingCall together. PhoneCallListener posts
 * it 800 ms after the idle state; until it runs, lockPending is still true, so a new ringing state
 * dismisses nothing.
 */
package tasks;

import com.dramenia.puppy.pattern.lockscreen.service.LockNotificationListening;

/**
 * kind 8, the service's delayedUnlock: clears lockPending and incomingCall once a call is over, so
 * the next call is handled again.
 */
public final class UnlockTask implements Runnable {
    public final int kind;
    public final LockNotificationListening service;

    public UnlockTask(int kind, LockNotificationListening service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        service.lockPending = false;
        LockNotificationListening.incomingCall = false;
    }
}
