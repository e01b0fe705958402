// Stand-in for the store's in-app review library (not rebuilt): a task that completes once, with a
// result (f) or an error (e); listeners (a) hear of it on the main thread.
package h2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    private final List<b_2> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception error;

    /** isSuccessful */
    public synchronized boolean d() {
        return complete && error == null;
    }

    /** getResult */
    public synchronized Object c() {
        return result;
    }

    /** setResult */
    public void f(Object value) {
        finish(value, null);
    }

    /** setException */
    public void e(Exception exception) {
        finish(null, exception);
    }

    /** addOnCompleteListener */
    public synchronized j_2 a(b_2 listener) {
        listeners.add(listener);
        if (complete) {
            notifyListeners();
        }
        return this;
    }

    private synchronized void finish(Object value, Exception exception) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
        error = exception;
        notifyListeners();
    }

    private void notifyListeners() {
        List<b_2> toNotify = new ArrayList<>(listeners);
        listeners.clear();
        Handler main = new Handler(Looper.getMainLooper());
        for (b_2 listener : toNotify) {
            main.post(() -> listener.c(this));
        }
    }
}
