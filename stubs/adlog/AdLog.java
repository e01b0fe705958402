// Stand-in for the ads SDK's log (ad services are not rebuilt): writes to Android's log.
package adlog;

import adsutil.AdsLog;

public final class AdLog {
    public static void debug(String message) {
        AdsLog.debug(message);
    }

    public static void error(String message, Throwable error) {
        AdsLog.error(message, error);
    }
}
