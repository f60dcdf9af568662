package net.zalvanor.android.asynctask;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.inject.Inject;

import net.zalvanor.android.diag.DiagException;
import net.zalvanor.android.diag.ErrorReporter;

/**
 * shows a progress dialog while the given loader runs in background and
 * passes the result to the given listener
 * 
 * @param <E>
 *            - data produced by the loader
 */
@SuppressLint("ValidFragment")
public final class ProgressDialogFragment<E> extends DialogFragment {

	private static final int ID_LOADER = 0;

	private AsyncTaskLoaderWithProgressSupport<E> loader;
	private String initialMessage;

	@Inject
	ErrorReporter errorReporter;

	private ProgressDialog dialog;

	private IAsyncTaskLoaderListener<E> listener;

	/**
	 * Framework constructor; it leaves loader and listener null, which is why the instance is
	 * retained.
	 */
	public ProgressDialogFragment() {
	}

	public ProgressDialogFragment(AsyncTaskLoaderWithProgressSupport<E> loader,
			String initialMessage, IAsyncTaskLoaderListener<E> listener,
			Boolean cancelable) {
		this.loader = loader;
		this.initialMessage = initialMessage;
		this.listener = listener;
		// Field initializers run before the constructor body, so the handler is already non-null
		// here.
		loader.setProgressDialogHandler(progressDialogHandler);
		setCancelable(cancelable);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// retain current instance by default
		setRetainInstance(true);
		LoaderManager loaderManager = getLoaderManager();
		try {
			loaderManager.initLoader(ID_LOADER, null, loaderCallbacks);
		} catch (NullPointerException ex) {
			errorReporter.report(new DiagException("diag TENNIS-1873", ex));
		}
	}

	@Override
	public void onDestroyView() {
		Dialog dialog = getDialog();
		// Clearing the dismiss listener stops a retained dialog from being dismissed while its
		// view is torn down.
		if ((dialog != null) && getRetainInstance()) {
			dialog.setOnDismissListener(null);
		}
		super.onDestroyView();
	}

	private final LoaderManager.LoaderCallbacks<E> loaderCallbacks = new LoaderManager.LoaderCallbacks<E>() {
		/**
		 * this callback is invoked when we're about to start loading data in
		 * background
		 */
		@Override
		public Loader<E> onCreateLoader(final int id, final Bundle bundle) {
			// forceLoad starts the work at once; the same loader instance is returned for any id.
			loader.forceLoad();
			return loader;
		}

		/**
		 * this callback is invoked when the loader has delivered its data
		 * 
		 * @param data
		 *            - the data produced by the loader
		 */
		@Override
		public void onLoadFinished(final Loader<E> loader, final E data) {
			// Dismissal is posted to the handler's queue, and the listener is skipped once the
			// fragment has no activity.
			progressDialogHandler.post(new Runnable() {

				@Override
				public void run() {
					// only if still attached to an activity
					if (getActivity() != null) {
						dismiss();
						listener.onLoadComplete(data);
					}
				}
			});
		}

		@Override
		public void onLoaderReset(Loader<E> resetLoader) {
			// nothing to reset
		}
	};

	@Override
	public ProgressDialog onCreateDialog(final Bundle savedInstanceState) {
		dialog = new ProgressDialog(getActivity());
		dialog.setMessage(initialMessage);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setOnCancelListener(this);
		dialog.show();
		return dialog;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		loader.cancelLoad();
		// The listener is told of cancellation even when no fragment manager is left to dismiss
		// the dialog.
		progressDialogHandler.post(new Runnable() {

			@Override
			public void run() {
				if (getFragmentManager() != null) {
					dismiss();
				}
				listener.onLoadCanceled();
			}
		});
	}

	/** this handler is used to handle results from {@link AsyncTaskLoaderWithProgressSupport} */
	private final Handler progressDialogHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Unknown codes are ignored. A text message replaces the dialog text. An error closes
			// the dialog and notifies the listener, while the loader's result can still arrive
			// later through onLoadFinished.
			switch (msg.what) {
			case AsyncTaskLoaderWithProgressSupport.MESSAGE_CODE_MESSAGE:
				dialog.setMessage(HandlerMessageUtils.unwrapMessage(msg));
				break;
			case AsyncTaskLoaderWithProgressSupport.MESSAGE_CODE_ERROR:
				Exception ex = HandlerMessageUtils.unwrapException(msg);
				dialog.dismiss();
				listener.onLoadException(ex);
				break;
			}
		}
	};

}
