// Stand-in for the consent SDK (not served): one per application, holding the manager's provider
// and the executor that runs consent tasks (posted to the main thread).
package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ConsentLoader {
    private static ConsentLoader instance;

    public final Object managerProvider;
    public final Object executor;

    private ConsentLoader() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.executor = (Executor) mainHandler::post;
        this.managerProvider = new ConsentProvider(new ConsentManager(this));
    }

    public static synchronized ConsentLoader from(Context context) {
        if (instance == null) {
            instance = new ConsentLoader();
        }
        return instance;
    }
}
