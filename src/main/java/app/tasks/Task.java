package app.tasks;

import java.util.concurrent.Executor;

/**
 * Represents an asynchronous operation. A Task can be awaited by adding a Listener or getting the Result directly.
 * Task Listeners may be added to run on a given Executor.
 */
public abstract class Task<TResult>  {

  /** Adds {@link OnCompleteListener}. */
  public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

  /** Adds {@link OnCompleteListener} to the task on the given {@link Executor}. */
  public abstract Task<TResult> addOnCompleteListenerOn(Executor executor, OnCompleteListener<TResult> listener);

  /** Returns the result of the operation. */
  public abstract TResult getResult();

  /** True if the operation has completed successfully, false otherwise. */
  public abstract boolean isSuccessful();

}
