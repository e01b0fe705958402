// Stand-in for the ads SDK's settings manager (ad services are not rebuilt): setup only records that it ran.
package mobileads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.cb;
import com.google.android.gms.internal.ads.nm;

public final class AdsSettingManager {
    private static final AdsSettingManager INSTANCE = new AdsSettingManager();

    public final Object lock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public Service service;

    public static AdsSettingManager getInstance() {
        return INSTANCE;
    }

    public final void createService(Context context) throws RemoteException {
        if (service == null) {
            service = new Service();
        }
    }

    /**
     * Unlike the ads SDK, which initializes mediation adapters first, this only sets the flags and
     * calls any registered listener at once, on the calling thread.
     */
    public final void runInitialization() {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
        if (service != null && service.initListener != null) {
            service.initListener.onInitializationComplete();
        }
    }

    /** The SDK's service: it keeps what it is handed. */
    public static final class Service {
        public nm initListener;
        public cb adapterProvider;

        public void registerInitListener(nm listener) throws RemoteException {
            initListener = listener;
        }

        public void setAdapterProvider(cb provider) throws RemoteException {
            adapterProvider = provider;
        }
    }
}
