/*
 * Collects the device log with "logcat -d -v time", writes it to log.txt in the path provider's
 * temp dir and starts a send intent carrying the file as a FileProvider URI plus system info as
 * text. execute() shows a progress dialog, reads the log on a single-thread executor, then posts
 * to the main looper to dismiss the dialog, write the file and share it. A failure while reading
 * does not stop the flow, since the error text becomes the log content. A failure while writing
 * shows an error dialog and nothing is shared.
 */
package com.caldeto.ui.android.activity.feedback.log;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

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
 * Collects application log, sets default e-mail subject, adds System info and sends it via e-mail intent
 */
public class CollectLogTask {
    private static final String TAG = LogUtils.logTag(CollectLogTask.class);

    /**
     * Platform line separator, used both to re-terminate log lines and to frame the system info
     * block.
     */
    private static final String LB = System.getProperty("line.separator");

    /**
     * -d dumps the current buffer and exits, so the read loop in getLog ends; -v time prefixes
     * each line with a timestamp.
     */
    private static final String[] LOG_COLLECT_CMD = new String[]{"logcat", "-d", "-v", "time"};

    private final Context context;

    private final IPathProvider pathProvider;

    private final SystemInfo sysinfo;

    public CollectLogTask(Context context, IPathProvider pathProvider, SystemInfo sysinfo) {
        this.context = context;
        this.pathProvider = pathProvider;
        this.sysinfo = sysinfo;
    }

    public void execute() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        ProgressDialog progressDialog = LogCollector.showProgressDialog(context, context.getString(R.string.collectlogDlgProgress_Acquiring_log));
        executor.execute(() -> {
            // The log is read on the executor's thread; handler.post() - runs on the main thread
            String log = getLog();
            handler.post(() -> {
                LogCollector.dismissProgressDialog(progressDialog);

                Uri uri;
                try {
                    uri = writeLogToTmpFile(log);
                } catch (IOException e) {
                    Log.e(TAG, "Cannot prepare log", e);
                    // The exception message is appended directly after the localized prefix.
                    LogCollector.showErrorDialog(context, context.getString(R.string.collectlogDlgMsgErr_Cannot_prepare_log) + e.getMessage());
                    return;
                }

                shareLog(uri);
            });
        });
    }

    private String getLog() {
        StringBuilder log = new StringBuilder();
        try {
            Process process = Runtime.getRuntime().exec(LOG_COLLECT_CMD);
            try (final BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = br.readLine()) != null) {
                    // readLine strips line terminators, so each line gets LB added back.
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
        // SEND_MULTIPLE lets EXTRA_STREAM and EXTRA_TEXT be passed as lists.
        final Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL,
                new String[]{"Support <support@feedback.example>"}
        );
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Tennis Math log");

        String sysinfoStr = sysinfo.getSystemInfo();

        // For system info "S" and separator "\n" this yields "======\n\nS\n======".
        final String text = "======" + LB + LB + sysinfoStr + LB + "======";

        CharSequenceArrayList emailText = new CharSequenceArrayList();
        emailText.add(text);
        emailIntent.putCharSequenceArrayListExtra(Intent.EXTRA_TEXT, emailText);

        ArrayList<Uri> files = new ArrayList<>();
        files.add(logFileUri);
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        // Lets the receiving app read the content URI built by writeLogToTmpFile.
        emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.startActivity(emailIntent);
    }

    // Write log collected previously by getLog() to file in the temp dir.
    // Return: URI to log file
    private Uri writeLogToTmpFile(String log) throws IOException {
        // The fixed name means every collection reuses the same file.
        File logFile = new File(pathProvider.getTempDir(), "log.txt");
        // False only means the file already exists; the FileWriter below opens with append false,
        // so old content is replaced either way.
        if (logFile.createNewFile() == false) {
            Log.d(TAG, "log file already exists, overwriting");
        }
        try (
                FileWriter fw = new FileWriter(logFile, false);
                BufferedWriter bw = new BufferedWriter(fw)
        ) {
            bw.write(log);
        }
        // The authority must match a FileProvider declared for this app and the file must lie in
        // one of its configured paths.
        return FileProvider.getUriForFile(
                context,
                "com.caldeto.ui.android.provider",
                logFile
        );
    }

}
