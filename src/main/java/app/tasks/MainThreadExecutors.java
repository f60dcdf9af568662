/*
 * Exposes one shared Executor that posts each runnable to a Handler on the main looper, so
 * submitted work runs later on the main thread.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutors {

  public static final Executor mainThreadExecutor = new MainThreadHandlerExecutor();

  private static final class MainThreadHandlerExecutor implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadHandlerExecutor() {}

    @Override
    public final void execute(Runnable checkNotNull) {
      handler.post(checkNotNull);
    }

  }

}
