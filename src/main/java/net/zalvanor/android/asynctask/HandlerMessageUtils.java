/*
 * Packs loader progress text or an exception into an Android Message and unpacks them on the
 * handler side. The what field holds MESSAGE_CODE_MESSAGE or MESSAGE_CODE_ERROR, and the payload
 * sits in the bundle under the matching key.
 */
package net.zalvanor.android.asynctask;

import android.os.Bundle;
import android.os.Message;

import java.io.Serializable;

public class HandlerMessageUtils {

	static Message wrapMessage(String msg) {
		return HandlerMessageUtils.wrap(AsyncTaskLoaderWithProgressSupport.MESSAGE_CODE_MESSAGE,
				AsyncTaskLoaderWithProgressSupport.KEY_MESSAGE, msg);
	}

	static Message wrapException(Exception x) {
		return HandlerMessageUtils.wrap(AsyncTaskLoaderWithProgressSupport.MESSAGE_CODE_ERROR,
				AsyncTaskLoaderWithProgressSupport.KEY_EXCEPTION, x);
	}

	/**
	 * String and Exception are both Serializable, so one helper stores either payload.
	 */
	private static Message wrap(int what, String key, Serializable obj) {
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putSerializable(key, obj);
		msg.what = what;
		msg.setData(data);
		return msg;
	}

	/**
	 * Returns null when the bundle holds nothing under the exception key.
	 */
	public static Exception unwrapException(Message message) {
		return (Exception) message.getData().getSerializable(AsyncTaskLoaderWithProgressSupport.KEY_EXCEPTION);
	}

	public static String unwrapMessage(Message message) {
		return message.getData().getString(AsyncTaskLoaderWithProgressSupport.KEY_MESSAGE);
	}

}
