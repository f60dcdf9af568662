/*
 * Runs on the wrapper's executor and calls its listener with the task, re-checking under the
 * wrapper's lock in case it was cleared.
 */
package app.tasks;

final class ListenerRunnable implements Runnable {

  private final ExecutorListener wrapper;

  private final Task task;

  ListenerRunnable(ExecutorListener wrapper, Task task) {
    this.wrapper = wrapper;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (wrapper.lock) {
      if (wrapper.listener != null) {
        wrapper.listener.onComplete(task);
      }
    }
  }

}
