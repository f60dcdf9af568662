/*
 * Zips the lorvevan directory into a fixed file in the temp directory and returns an ACTION_SEND
 * intent with a subject from resources, the system info as body text and, if zipping worked, the
 * zip as a FileProvider content URI. The pathProvider and sysinfo fields are assigned after
 * construction by DatabaseBackup_MembersInjector, so createIntent needs both set before it runs.
 */
package com.caldeto.ui.android.activity.feedback;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.services.SystemInfo;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.util.ZipUtility;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * Builds a share intent that attaches a zip of the lorvevan directory and puts the system info
 * into the body text.
 */
public class DatabaseBackup {
    private static final String TAG = LogUtils.logTag(DatabaseBackup.class);

    private final Context ctx;

    IPathProvider pathProvider;
    SystemInfo sysinfo;

    public DatabaseBackup(Context ctx) {
        this.ctx = ctx;
    }

    public Intent createIntent() {
        File backup;
        try {
            String filename = "snapshots.zip";
            backup = new File(pathProvider.getTempDir(), filename);
            File parentFile = backup.getParentFile();
            // A null parent throws NullPointerException here, which the IOException handler below
            // does not catch.
            Objects.requireNonNull(parentFile);
            parentFile.mkdirs();
            // The boolean result is ignored, so a file left by an earlier call is still used as
            // the zip target.
            backup.createNewFile();

            ZipUtility.zipDirectory(pathProvider.getLorvevanDir(), backup);
        } catch (IOException e) {
            Log.e(TAG, "#sendDBDump: Can't create DB dump", e);
            backup = null;
        }

        String subject = ctx.getString(R.string.senddb_emailSubject);
        String body = sysinfo.getSystemInfo();

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/csv");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"App Support <support@mail.example>"});
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
        if (backup != null) {
            Uri csvURI = FileProvider.getUriForFile(ctx, "com.caldeto.ui.android.provider", backup);
            sendIntent.putExtra(Intent.EXTRA_STREAM, csvURI);
            // Grant flags apply to URIs in the intent's data and ClipData, so placing the URI here
            // lets the receiving app open the zip, labelled with an empty string.
            sendIntent.setClipData(ClipData.newRawUri("", csvURI));
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return sendIntent;
    }
}
