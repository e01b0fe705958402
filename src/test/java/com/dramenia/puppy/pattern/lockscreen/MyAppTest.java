/*
 * Checks MyApp's interstitial preload retry schedule in simulated looper time. Each "Failed to
 * preload" line under the tag "MyApp" counts as one attempt. The first load must fail at once,
 * then retry after 2, 5 and 10 seconds, and never again.
 */
package com.dramenia.puppy.pattern.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    private static long failedLoads() {
        return ShadowLog.getLogsForTag("MyApp").stream().filter(log -> log.msg.startsWith("Failed to preload")).count();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void rewardedPreloadIsRetriedAfterTwoFiveAndTenSecondsOnly() {
        // Start-up's own preload runs out first; earlier tests in this JVM may have left a load
        // marked in flight: the preload below starts from a fresh process's state.
        idleFor(60000);
        // These static fields and the log are cleared by hand, since a fresh process would start
        // with them empty.
        MyApp.interstitialLoading = false;
        MyApp.adLoadAttempts = 0;
        ShadowLog.clear();
        MyApp.loadInterstitial(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failedLoads());

        long[] delays = {2000, 5000, 10000};
        for (int retry = 0; retry < delays.length; retry++) {
            // One millisecond short of each delay the count is unchanged, and the last millisecond
            // adds exactly one attempt, so each delay runs from the previous failure. For the
            // first retry, 1999 ms gives 1 failure and 2000 ms gives 2.
            idleFor(delays[retry] - 1);
            assertEquals(retry + 1, failedLoads());
            idleFor(1);
            assertEquals(retry + 2, failedLoads());
        }
        // A further minute leaves the total at 4: the first attempt plus three retries.
        idleFor(60000);
        assertEquals(4, failedLoads());
    }
}
