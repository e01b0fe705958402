/*
 * Executor that posts each command to a Handler instead of running it inline. The HandlerWrapper
 * form posts to the Handler held by that wrapper. The no-argument form builds a LooperHandler on
 * the main looper and posts to it.
 */
package concurrent;

import android.os.Handler;
import android.os.Looper;

import handlers.HandlerWrapper;
import messaging.LooperHandler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
  public final Object target;
  public final int kind;

  public MainThreadExecutor(HandlerWrapper target) {
    this.kind = 0;
    this.target = target;
  }

  public MainThreadExecutor() {
    this.kind = 1;
    LooperHandler modernHandler =
        new LooperHandler(Looper.getMainLooper(), 3, false);
    this.target = modernHandler;
    Looper.getMainLooper();
  }

  @Override
  public final void execute(Runnable command) {
    switch (this.kind) {
      case 0:
        ((Handler) ((HandlerWrapper) this.target).handler).post(command);
        return;
      default:
        ((LooperHandler) this.target).post(command);
        return;
    }
  }
}
