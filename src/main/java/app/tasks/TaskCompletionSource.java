/*
 * Wraps a TaskImpl so producers complete it while consumers only see the Task from getTask. Each
 * setter forwards to the TaskImpl method of the same name.
 */
package app.tasks;

/**
 * Provides a Task whose result or exception is set through this object.
 */
public class TaskCompletionSource<TResult> {

  private final TaskImpl<TResult> task;

  public TaskCompletionSource() {
    task = new TaskImpl<>();
  }

  public Task<TResult> getTask() {
    return task;
  }

  public void setException(Exception exception) {
    task.setException(exception);
  }

  public void setResult(TResult result) {
    task.setResult(result);
  }

  /**
   * The boolean comes straight from TaskImpl.
   */
  public boolean trySetException(Exception exception) {
    return task.trySetException(exception);
  }

  public boolean trySetResult(TResult result) {
    return task.trySetResult(result);
  }

}
