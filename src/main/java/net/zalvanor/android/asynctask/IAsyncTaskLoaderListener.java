/*
 * Callbacks a caller receives when a progress-supported load completes, is canceled or fails.
 */
package net.zalvanor.android.asynctask;

public interface IAsyncTaskLoaderListener<E> {

	void onLoadComplete(E data);

	void onLoadCanceled();

	void onLoadException(Exception ex);

}
