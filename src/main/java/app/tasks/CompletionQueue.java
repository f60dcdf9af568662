package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

final class CompletionQueue<TResult> {

  /** Lock for accessing the queue. */
  private final Object lock = new Object();

  /** Lock-protected queue of pending listeners. */
  @GuardedBy("mLock" )
  private Queue<OnCompleteCallback<TResult>> pendingListeners;

  /** Lock-protected flag to track if a listener is dispatching, to disallow re-entrance while dispatching. */
  @GuardedBy("mLock" )
  private boolean dispatching;

  /** Dispatch the result to any pending listeners. */
  public final void dispatchResult(Task<TResult> task) {
    // Only one thread drains at a time. A call made mid-drain returns at once, and the running
    // loop still reaches listeners added meanwhile because it polls until the queue is empty.
    OnCompleteCallback<TResult> nextListener;
    synchronized (lock) {
      if (pendingListeners == null || dispatching) {
        return;
      }
      dispatching = true;
    }
    do {
      // Poll under the lock, but call the listener outside it to avoid nested locks.
      synchronized (lock) {
        nextListener = pendingListeners.poll();
        if (nextListener == null) {
          dispatching = false;
          return;
        }
      }
      nextListener.onComplete(task);
    }
    while (true);
  }

  /** Add a listener callback. */
  public final void addListener(OnCompleteCallback<TResult> checkNotNull) {
    // Adding never dispatches; a listener added after a drain runs only at the next dispatchResult
    // call.
    synchronized (lock) {
      if (pendingListeners == null) {
        pendingListeners = new ArrayDeque();
      }
      pendingListeners.add(checkNotNull);
    }
  }

}
