// Stand-in for the ads SDK's log (ad services are not rebuilt): writes to Android's log.
package adlog;

import adsutil.AdsLog;

public final class AdLogger {
    public static void logError(String message, Throwable error) {
        AdsLog.error(message, error);
    }
}
