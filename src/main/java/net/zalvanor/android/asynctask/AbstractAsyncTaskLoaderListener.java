/*
 * Listener base that leaves only onLoadComplete to implement; the cancel and exception callbacks
 * do nothing unless overridden.
 */
package net.zalvanor.android.asynctask;

public abstract class AbstractAsyncTaskLoaderListener<E> implements IAsyncTaskLoaderListener<E> {

	@Override
	public abstract void onLoadComplete(E data);

	@Override
	public void onLoadCanceled() {
	}

	@Override
	public void onLoadException(Exception ex) {
	}

}
