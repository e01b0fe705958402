// Stand-in for the ads SDK (ad services are not rebuilt): runs the SDK's initialization on an executor.
package mobileads;

public final class InitRunnable implements Runnable {
    public final AdsSettingManager manager;
    public final int kind;

    public InitRunnable(AdsSettingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.runInitialization();
    }
}
