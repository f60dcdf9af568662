/*
 * Starts the log tasks with the context given at construction and offers static helpers for a
 * blocking progress dialog and a plain error dialog that need no LogCollector instance.
 */
package com.caldeto.ui.android.activity.feedback.log;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.services.SystemInfo;

/**
 * Collects the application log and shares it by e-mail together with the system info
 * (CollectLogTask), or clears the log (ClearLogTask).
 */
public class LogCollector {

    private final Context context;

    /**
     * Set by field injection after the constructor has run.
     */
    SystemInfo sysinfo;

    IPathProvider pathProvider;

    public LogCollector(Context context) {
        this.context = context;
    }

    public void collectAndSendLog() {
        // The fields are read when this is called, so sysinfo and pathProvider must be set by
        // then; each call makes a new task.
        new CollectLogTask(context, pathProvider, sysinfo).execute();
    }

    public void clearLogs() {
        new ClearLogTask(context).execute();
    }

    public static ProgressDialog showProgressDialog(Context context, String message) {
        // No title, an indeterminate spinner and not cancelable, so only dismissProgressDialog
        // closes it.
        return ProgressDialog.show(context, null, message, true, false);
    }

    public static void dismissProgressDialog(ProgressDialog progressDialog) {
        // A null dialog or one already closed is skipped, so a second call does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void showErrorDialog(Context context, String message) {
        // The OK button has no listener; clicking it just closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
