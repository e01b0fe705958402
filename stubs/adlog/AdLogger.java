// Stand-in for the ads SDK's log (not served): writes to Android's log.
package adlog;

import adsutil.AdsLog;

public final class AdLogger {
    public static void logError(String message, Throwable error) {
        AdsLog.error(message, error);
    }
}
