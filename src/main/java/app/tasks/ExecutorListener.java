package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

final class ExecutorListener<TResult> implements OnCompleteCallback<TResult> {

  /** Executor to call {@code listener} on. */
  private final Executor executor;

  /** Lock syncing access to {@code listener}. */
  final Object lock = new Object();

  /** Listener to invoke on completion. */
  @GuardedBy("mLock")
  OnCompleteListener<TResult> listener;

  public ExecutorListener(Executor executor, OnCompleteListener<TResult> listener) {
    this.executor = executor;
    this.listener = listener;
  }

  /**
   * The lock is held only for the null check, and execute runs outside it. ListenerRunnable checks
   * again, so a listener cleared before the runnable runs is skipped.
   */
  @Override
  public final void onComplete(Task<TResult> task) {
    // Only dispatch if the listener is still set.
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }
    executor.execute(new ListenerRunnable(this, task));
  }

}
