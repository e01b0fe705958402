// Stand-in for the ads SDK's executors (ad services are not rebuilt).
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor workerExecutor = Executors.newSingleThreadExecutor();
}
