/*
 * Resolves and creates the app's storage directories. These are a base folder under internal
 * files, a matches folder beneath it with one subfolder per match, a backup folder on external
 * storage and a temp folder under a cache directory. The base, matches and temp paths are cached
 * in fields on first use. clean deletes the on-disk tree and resets the base and matches fields so
 * later calls rebuild them. Per-match paths feed snapshot file naming and a check for whether a
 * match has stored files.
 */
package com.caldeto.services;

import android.app.Application;
import android.os.Environment;
import android.util.Log;

import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.ui.android.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;

import javax.inject.Inject;

import net.zalvanor.android.diag.DiagException;
import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.trace.TraceUtils;

import org.apache.commons.io.FileUtils;
import org.prevayler.implementation.PrevaylerDirectory;

public class AppPathProvider implements IPathProvider {

    @Inject
    Application application;

    public AppPathProvider() {
    }

    /**
     * Lazily filled caches where null means not yet resolved; clean sets only the first two back
     * to null.
     */
    private File dirBase, dirMatchesBase, dirTMP;


    @Inject
    UserErrorReporter errorReporter;

    private final String TAG = LogUtils.logTag(AppPathProvider.class);

    @Override
    public File getLorvevanDir() {
        // Resolved only on first use, and the path stays cached even if creation fails, so the
        // report fires at most once until clean resets it.
        if (dirBase == null) {
            dirBase = new File(application.getApplicationContext().getFilesDir(), "lorvevan");
            if (!dirBase.exists()) {
                if (!dirBase.mkdirs()) {
                    errorReporter.report(new DiagException("(!) TENNIS-1987 can not create dir: " + dirBase));
                }
            }
        }

        return dirBase;
    }

    @Override
    public boolean isPrevalerDirExists() {
        // Checks the same path as getLorvevanDir without creating or caching it.
        return new File(application.getApplicationContext().getFilesDir(), "lorvevan").exists();
    }

    @Override
    public File getSystemDir() {
        // Only builds the path; the system folder itself is not created here.
        return new File(this.getLorvevanDir(), "system");
    }

    private File getMatchesDir() {
        if (dirMatchesBase == null) {
            dirMatchesBase = new File(getLorvevanDir(), "matches");
            // mkdirs also returns false when the folder already exists, so this warning appears on
            // the first call whenever the folder was made earlier.
            if (!dirMatchesBase.mkdirs()) {
                Log.w(TAG, "#getMatchesDir: failed to create dirs");
            }
        }

        return dirMatchesBase;
    }

    @Override
    public File getMatchDir(Long matchId) {
        // For matchId 42 the folder name is m42; a null id gives mnull.
        final String matchDirName = String.format("m%s", matchId);
        return new File(getMatchesDir(), matchDirName);
    }

    @Override
    public void clean() {

        try {
            // Deletes the matches folder before the base folder that holds it, and clears each
            // cache only after its delete succeeds; an IOException skips the remaining steps.
            FileUtils.forceDelete(getMatchesDir());
            dirMatchesBase = null;
            FileUtils.forceDelete(getLorvevanDir());
            dirBase = null;

        } catch (IOException e) {
            LogUtils.e(TAG, e, "Cannot clean lorvevan directory");
        }
    }

    @Override
    public File getBackupDir() {
        final File lorvevanBackupParent = application.getApplicationContext().getExternalFilesDir(null);
        final File ret = new File(lorvevanBackupParent, "CaldeTo.backup");
        // Not cached, so every call retries mkdirs, which returns false and logs a warning
        // whenever the folder already exists.
        if (!ret.mkdirs()) {
            Log.w(TAG, "#getBackupDir: failed to create dirs");
        }

        return ret;
    }

    @Override
    public File getTempDir() {
        if (dirTMP == null) {
            // Fall back from external cache to internal cache to download cache
            File dir = application.getApplicationContext().getExternalCacheDir();

            if (dir == null) {
                dir = application.getApplicationContext().getCacheDir();
            }

            if (dir == null) {
                dir = Environment.getDownloadCacheDirectory();
            }

            // Cached even if creation fails below, so later calls return this path without
            // retrying.
            dirTMP = new File(dir, "tmp");
            // mkdirs runs only when the folder is missing; on success the folder's current size is
            // traced.
            if (!dirTMP.exists() && !dirTMP.mkdirs()) {
                IOException e = new IOException("Cannot create temp directory");
                LogUtils.e(TAG, e, "Cannot create temp directory");
                errorReporter.report(e);
            } else {
                String spaceInfo = MessageFormat.format(
                    "Space taken by tmp: {0} bytes",
                    FileUtils.sizeOfDirectory(dirTMP));
                TraceUtils.trace(AppPathProvider.class.getSimpleName(), spaceInfo);
            }
        }

        return dirTMP;
    }

    @Override
    public File getEventsSnapshotFile(Long matchId) {
        final PrevaylerDirectory lorvevanDir = new PrevaylerDirectory(this.getMatchDir(matchId));

        // Stays 0 when there is no snapshot or listing throws, so the first snapshot gets version
        // 1.
        long latestSnapshotVersion = 0;
        try {
            final File localSnap = lorvevanDir.latestSnapshot();
            if (localSnap != null) {
                latestSnapshotVersion = PrevaylerDirectory.snapshotVersion(localSnap);
            }
        } catch (IOException e) {
            TraceUtils.trace(TAG, "fyi: no local events snapshot for match id={0,number,#}", matchId);
        }

        // Names the next snapshot one past the latest, so if the latest version is 5 the result is
        // the file for version 6.
        return lorvevanDir.snapshotFile(latestSnapshotVersion + 1, "snapshot");
    }

    @Override
    public boolean hasFiles(Long matchId) {
        final File matchDir = this.getMatchDir(matchId);
        // True only for an existing directory holding at least one entry, whether a file or a
        // subfolder.
        if (matchDir.isDirectory() && matchDir.exists() && matchDir.listFiles().length > 0) {
            return true;
        } else {
            return false;
        }
    }
}
