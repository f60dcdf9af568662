/*
 * Logs each reported throwable, forwards it to the injected ErrorReporter and shows a long toast.
 * A RemoteException or SocketTimeoutException without a message gets a fixed connection text and
 * is forwarded wrapped in DiagRemoteException. Other throwables are forwarded as they are.
 * remoteReporter is field-injected after construction, so report needs injection done first.
 */
package net.zalvanor.android.diag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.google.common.base.MoreObjects;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.CaldeToUI;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

public class ToastReporterImpl implements UserErrorReporter {
    private static final String TAG = ToastReporterImpl.class.getSimpleName();

    private final Handler mainThreadHandler;

    private final Context context;

    @Inject
    ErrorReporter remoteReporter;

    public ToastReporterImpl(Context context) {
        this.context = context;
        this.mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void report(Throwable t) {
        Log.e(TAG, "#report: Unexpected exception", t);
        if ((t instanceof RemoteException || t instanceof SocketTimeoutException)
              && t.getMessage() == null) {
            showToast(context.getString(R.string.connection_is_wonky_please_try_again_later), true);

            remoteReporter.report(new DiagRemoteException(t));
        } else {
            remoteReporter.report(t);
            // Toast details appear only in development. When the message is null, the fallback
            // shows the class's simple name, so a message-less IOException shows IOException.
            showToast(MoreObjects.firstNonNull(t.getMessage(), t.getClass().getSimpleName()), CaldeToUI.env.isDevelopment());
        }
    }

    @Override
    public void show(String message) {
        Log.e(TAG, String.format("#show: %s", message));

        showToast(message, true);
    }

    private void showToast(String message, boolean withDetails) {
        // The fixed prefix always shows; with withDetails false the message is dropped and only
        // the prefix remains.
        String text = context.getString(R.string.oops_);
        if (withDetails) {
            text += "\n\n" + message;
        }

        final String finalText = text;

        Runnable showToastTask = () -> Toast.makeText(context,
                finalText,
                Toast.LENGTH_LONG).show();

        // Toasts have to be shown on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Posting defers the toast to the main looper, so a caller on a worker thread returns
            // before the toast appears.
            mainThreadHandler.post(showToastTask);
        } else {
            showToastTask.run();
        }

    }
}
