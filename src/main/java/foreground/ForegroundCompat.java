/*
 * Promotes a service to the foreground with notification id 127 and the special-use type. On API
 * 34 and above the manifest must declare that same type, or the call throws.
 */
package foreground;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * From API 34 a foreground service names its type, the one the manifest declares.
 */
public final class ForegroundCompat {
    public static void startForegroundCompat(Service service, Notification notification) {
        service.startForeground(127, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }
}
