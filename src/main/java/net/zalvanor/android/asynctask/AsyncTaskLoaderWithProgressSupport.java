/*
 * Loader base that lets background work push progress text and errors to a Handler, normally one
 * owned by a progress dialog. HandlerMessageUtils wraps each message with a what code and bundle
 * key, and the handler unpacks it using the same constants. Without a handler every dispatch does
 * nothing, except that dispatchMessage still stores its text.
 */
package net.zalvanor.android.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.loader.content.AsyncTaskLoader;

import java.text.MessageFormat;

/**
 * Subclasses ensure that Exceptions from {@link AsyncTaskLoaderWithProgressSupport#loadInBackground()} are dispatched
 * to handler.
 * 
 */
public abstract class AsyncTaskLoaderWithProgressSupport<E> extends AsyncTaskLoader<E> {

	private Handler progressDialogHandler;
	/**
	 * The last main message, kept so sub-messages can be shown beneath it.
	 */
	private String msg = "";

	public static final int MESSAGE_CODE_MESSAGE = 1;
	public static final int MESSAGE_CODE_ERROR = 2;

	static final String KEY_MESSAGE = "m_message";
	static final String KEY_EXCEPTION = "m_exception";

	public void setProgressDialogHandler(final Handler progressDialogHandler) {
		this.progressDialogHandler = progressDialogHandler;
	}

	public AsyncTaskLoaderWithProgressSupport(final Context context) {
		super(context);
	}

	protected void dispatchMessage(String msg) {
		this.msg = msg;
		if (progressDialogHandler != null) {
			Message message = HandlerMessageUtils.wrapMessage(msg + "\n");
			progressDialogHandler.sendMessage(message);
		}
	}

	/**
	 * Formats the arguments with MessageFormat and sends "main\nsub", e.g. main "Checking" with
	 * pattern "{0} done" and argument 3 gives "Checking\n3 done".
	 */
	protected void dispatchSubMessage(String msg, Object... args) {
		if (progressDialogHandler != null) {
			msg = MessageFormat.format(msg, args);
			Message message = HandlerMessageUtils.wrapMessage(this.msg + "\n" + msg);
			progressDialogHandler.sendMessage(message);
		}
	}

	protected void dispatchException(Exception ex) {
		if (progressDialogHandler != null) {
			Message message = HandlerMessageUtils.wrapException(ex);
			progressDialogHandler.sendMessage(message);
		}
	}

}
