// Stand-in for a library dispatcher behind WallpaperSetRunnable's mode 1: hands a result to its receiver.
package dispatch;

public final class ResultDispatcher {
    public final Receiver receiver;

    public ResultDispatcher(Receiver receiver) {
        this.receiver = receiver;
    }

    public interface Receiver {
        void onResult(int code, Object value);
    }
}
