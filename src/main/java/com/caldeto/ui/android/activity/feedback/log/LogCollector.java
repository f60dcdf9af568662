package com.caldeto.ui.android.activity.feedback.log;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.services.SystemInfo;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.util.CharSequenceArrayList;
import com.caldeto.ui.android.util.LogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Collects the application log into a file and shares it by e-mail together with the system info,
 * or clears the log.
 */
public class LogCollector {
    private static final String TAG = LogUtils.logTag(LogCollector.class);

    private static final String LB = System.getProperty("line.separator");

    /**
     * -d dumps the current buffer and exits instead of following it, so the read loop ends.
     * -v time puts a timestamp in front of each line.
     */
    private static final String[] LOG_COLLECT_CMD = new String[]{"logcat", "-d", "-v", "time"};

    private static final String[] LOG_CLEAR_CMD = new String[]{"logcat", "-c"};

    private final Context context;

    /**
     * Set by field injection after the constructor has run.
     */
    SystemInfo sysinfo;

    IPathProvider pathProvider;

    public LogCollector(Context context) {
        this.context = context;
    }

    /**
     * Shows a progress dialog, reads and saves the log in the background, then shares the file.
     */
    public void collectAndSendLog() {
        final ProgressDialog progressDialog = showProgressDialog(context, context.getString(R.string.collectlogDlgProgress_Acquiring_log));
        final Handler handler = new Handler(Looper.getMainLooper());
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            final String log = getLog();
            Uri uri = null;
            String error = null;
            try {
                uri = writeLogToTmpFile(log);
            } catch (IOException e) {
                Log.e(TAG, "Cannot prepare log", e);
                error = context.getString(R.string.collectlogDlgMsgErr_Cannot_prepare_log) + e.getMessage();
            }
            final Uri logFileUri = uri;
            final String errorMessage = error;
            handler.post(() -> {
                dismissProgressDialog(progressDialog);
                if (errorMessage != null) {
                    showErrorDialog(context, errorMessage);
                } else {
                    shareLog(logFileUri);
                }
            });
        });
        executor.shutdown();
    }

    /**
     * Empties the log buffer in the background while a progress dialog is shown.
     */
    public void clearLogs() {
        final ProgressDialog progressDialog = showProgressDialog(context, context.getString(R.string.clearlogDlgProgress_Clearing_log__));
        final Handler handler = new Handler(Looper.getMainLooper());
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            String error = null;
            try {
                Runtime.getRuntime().exec(LOG_CLEAR_CMD).waitFor();
            } catch (IOException e) {
                Log.e(TAG, "Can't clear log", e);
                error = e.getMessage();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            final String errorMessage = error;
            handler.post(() -> {
                dismissProgressDialog(progressDialog);
                if (errorMessage != null) {
                    showErrorDialog(context, errorMessage);
                }
            });
        });
        executor.shutdown();
    }

    public static ProgressDialog showProgressDialog(Context context, String message) {
        return ProgressDialog.show(context, null, message, true, false);
    }

    public static void dismissProgressDialog(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void showErrorDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Never throws. A failure message is appended after whatever was already read, so the shared
     * file still shows the reason.
     */
    private String getLog() {
        StringBuilder log = new StringBuilder();
        try {
            Process process = Runtime.getRuntime().exec(LOG_COLLECT_CMD);
            try (final BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = br.readLine()) != null) {
                    log.append(line).append(LB);
                }
            }
        } catch (Exception e) {
            String errorMsg = "Cannot read log: " + e.getMessage();
            Log.e(TAG, errorMsg, e);
            log.append(errorMsg);
        }
        return log.toString();
    }

    private void shareLog(Uri logFileUri) {
        final Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"Support <support@feedback.example>"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Tennis Math log");

        final String text = "======" + LB + LB + sysinfo.getSystemInfo() + LB + "======";
        CharSequenceArrayList emailText = new CharSequenceArrayList();
        emailText.add(text);
        // ACTION_SEND_MULTIPLE takes its text as a list.
        emailIntent.putCharSequenceArrayListExtra(Intent.EXTRA_TEXT, emailText);

        ArrayList<Uri> files = new ArrayList<>();
        files.add(logFileUri);
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.startActivity(emailIntent);
    }

    /**
     * The file name is fixed, so each collection overwrites the previous file.
     */
    private Uri writeLogToTmpFile(String log) throws IOException {
        File logFile = new File(pathProvider.getTempDir(), "log.txt");
        File parentFile = logFile.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        try (
                FileWriter fw = new FileWriter(logFile, false);
                BufferedWriter bw = new BufferedWriter(fw)
        ) {
            bw.write(log);
        }
        // The authority must match the app's FileProvider and the temp directory must be within
        // its paths, otherwise this throws.
        return FileProvider.getUriForFile(context, "com.caldeto.ui.android.provider", logFile);
    }
}
