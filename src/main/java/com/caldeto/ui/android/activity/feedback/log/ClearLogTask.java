/*
 * Clears the device log by running "logcat -c" in the background, with a progress dialog shown
 * before and dismissed after. An IOException from starting the command is logged and its message
 * kept in errorMessage, which onPostExecute turns into an error dialog.
 */
package com.caldeto.ui.android.activity.feedback.log;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.util.LogUtils;

import java.io.IOException;

/**
 * Clears the application log.
 */
public class ClearLogTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = LogUtils.logTag(ClearLogTask.class);

    private final Context context;

    private ProgressDialog progressDialog;

    private String errorMessage;

    public ClearLogTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = LogCollector.showProgressDialog(
                context,
                context.getString(R.string.clearlogDlgProgress_Clearing_log__)
        );
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // exec returns once the process is started; the task does not wait for logcat to
            // finish clearing.
            Runtime.getRuntime().exec(new String[]{"logcat", "-c"});
        } catch (IOException e) {
            Log.e(TAG, "Can't clear log", e);
            // A dialog can only be shown on the UI thread: onPostExecute shows it.
            errorMessage = e.getMessage();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        LogCollector.dismissProgressDialog(progressDialog);
        // Null here means the command started without an IOException, so only the progress dialog
        // is dismissed.
        if (errorMessage != null) {
            LogCollector.showErrorDialog(context, errorMessage);
        }
    }
}
