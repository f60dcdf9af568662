/*
 * Exports the app's locally stored rules, players, tracking depths and matches, with each match's
 * event data, into a ZIP archive written to a document the user picks. A caller builds the picker
 * intent with createSelectFileIntent, then passes the chosen URI to execute. execute runs the work
 * on one background thread: it writes each entity as a JSON file under a temporary cache
 * directory, zips that directory into a temporary file, truncates the destination and copies the
 * archive into it. Temporary files are removed afterwards, and a failed run deletes the
 * destination document. The outcome goes to analytics and to the callback stored by execute.
 */
package com.caldeto.services;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.annotation.Nullable;

import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.lorvevan.events.PrevaylentEventContainer;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.lorvevan.system.MatchInfoTrackingRaw;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.server.s11n.S11N;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.SerializeableEventContainer;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.util.ZipUtility;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.inject.Inject;

import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.tracking.AbstractTrackingDepth;

import org.apache.commons.io.FileUtils;
import org.lorvevan.Lorvevan;

public class DataExportTask {

    private static final String TAG = LogUtils.logTag(DataExportTask.class);

    /**
     * A destination whose display name equals this skips the whole export, so the run ends as a
     * failure and the picked document is deleted.
     */
    private static final String TEST_EXPORT_FILENAME = "test-export-failed.zip";

    /**
     * Builds an ACTION_CREATE_DOCUMENT intent for a ZIP. A null, empty or whitespace-only
     * suggestion such as "  " falls back to the default title; any other value is passed through
     * untrimmed.
     */
    public static Intent createSelectFileIntent(final String suggestedFileName) {
        var selectFileIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        selectFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        selectFileIntent.setType(BACKUP_FILE_MIME_TYPE);
        selectFileIntent.putExtra(Intent.EXTRA_TITLE,
                suggestedFileName == null || suggestedFileName.trim().isEmpty() ? "CaldeTo-backup.zip" : suggestedFileName);
        return selectFileIntent;
    }

    /**
     * Supplies the content resolver and the cache directories, and is read on the background
     * thread.
     */
    private final Context ctx;

    @Inject
    ErrorReporter errorReporter;

    @Inject
    IRuleLocalService ruleLocalService;

    @Inject
    IPlayerLocalService playerLocalService;

    @Inject
    ITrackingDepthLocalService trackingDepthLocalService;

    @Inject
    IMatchLocalService matchLocalService;

    @Inject
    ILorvevanService lorvevanService;

    @Inject
    AnalyticsService analyticsService;

    /**
     * Set anew by each execute call and read by notifyResult from the worker thread, so
     * overlapping runs both report to the callback passed last.
     */
    private OnCompleteCallback onCompleteCallback;

    public DataExportTask(Context context) {
        ctx = context;
    }

    /**
     * Must be called after the fields are injected, because analyticsService is used right away on
     * the calling thread; the export itself and the callback run on a new single-thread executor.
     */
    public void execute(final Uri destinationFileUri, final OnCompleteCallback onCompleteCallback) {

        this.onCompleteCallback = onCompleteCallback;

        analyticsService.dataExportStart();

        var executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {

            final var contentResolver = ctx.getContentResolver();

            boolean isTestExport = false;
            // Reads the destination's display name to detect the test file name; a provider that
            // returns no cursor or no row leaves isTestExport false.
            try (Cursor testCursor = contentResolver.query(destinationFileUri, null, null, null, null, null)) {
                if (testCursor != null && testCursor.moveToFirst()) {
                    isTestExport = TEST_EXPORT_FILENAME.equals(
                            testCursor.getString(testCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                }
            }

            boolean success = false;
            if (!isTestExport) {

                // Uses the external cache when external storage is mounted and the internal cache
                // otherwise; both the export directory and the ZIP file are created there.
                var cacheDir = Environment.getExternalStorageState()
                        .equals(Environment.MEDIA_MOUNTED) ? ctx.getExternalCacheDir() : ctx.getCacheDir();

                // Set up directory for data to be exported to
                var exportDir = createExportDir(cacheDir);
                // These early returns report failure without reaching the cleanup or
                // destination-deletion steps further down.
                if (exportDir == null) {
                    notifyResult(false);
                    return;
                }

                // Set up file for exported data directory to be zipped up into
                var exportFile = createExportFile(cacheDir);
                if (exportFile == null) {
                    notifyResult(false);
                    return;
                }

                try {

                    // Each step creates its own subdirectory and throws IOException on failure,
                    // which skips the remaining steps and lands in the outer catch.
                    exportRules(exportDir);
                    exportPlayers(exportDir);
                    exportDepths(exportDir);
                    exportMatches(exportDir);

                    try {
                        ZipUtility.zipDirectory(exportDir, exportFile);
                    } catch (IOException e) {
                        Log.e(TAG, "#execute: Failed to zip data export directory", e);
                        throw e;
                    }

                    // Opens the destination in write mode and truncates it to zero length first,
                    // so no bytes of earlier content can remain past the end of a shorter archive.
                    try (AssetFileDescriptor afd = contentResolver.openAssetFileDescriptor(destinationFileUri, "w")) {
                        try (FileOutputStream fos = Objects.requireNonNull(afd).createOutputStream()) {
                            try (FileChannel ignored = fos.getChannel()) {
                                ignored.truncate(0);
                                fos.flush();
                            }
                        }
                    } catch (IOException e) {
                        Log.e(TAG, "#execute: Failed to truncate export file", e);
                        throw e;
                    }

                    try (FileInputStream in = new FileInputStream(exportFile)) {
                        try (BufferedInputStream bin = new BufferedInputStream(in)) {
                            try (OutputStream out = contentResolver.openOutputStream(destinationFileUri)) {
                                try (BufferedOutputStream bout = new BufferedOutputStream(out)) {
                                    // Copies in 8192-byte chunks; read returns -1 at end of
                                    // stream, which ends the loop.
                                    byte[] buffer = new byte[8192];
                                    int len;
                                    while ((len = bin.read(buffer)) > 0) {
                                        bout.write(buffer, 0, len);
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        Log.e(TAG, "#execute: Failed to copy data export file to destination", e);
                        throw e;
                    }
                    // Reached only when the export steps, zipping, truncating and copying have all
                    // completed without an IOException.
                    success = true;

                } catch (IOException e) {
                    // Each inner catch has already logged its step and rethrown, so this reports
                    // the same exception to the error reporter.
                    errorReporter.report(e);
                    Log.e(TAG, "#execute: IOException", e);
                } finally {
                    // Runs on every path, including the failures above, so temporary files
                    // never outlive the run.
                    cleanUpAfterExport(exportDir, exportFile);
                }
            }

            try {
                // A failed or skipped export deletes the document the picker created, so no empty
                // or partial file is left behind; any exception from the provider is only logged.
                if (!success) {
                    if (!DocumentsContract.deleteDocument(contentResolver, destinationFileUri)) {
                        Log.e(TAG, "#execute: Failed to delete empty data export file");
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "#execute: Failed to locate empty data export file for deletion", e);
            }

            // Called on the worker thread, so the callback also runs there rather than on the
            // caller's thread.
            notifyResult(success);
        });
        // Accepts no further tasks but lets the submitted export finish, after which the
        // executor's thread ends.
        executor.shutdown();
    }

    public static final String BACKUP_FILE_MIME_TYPE = "application/zip";

    /**
     * Deletes the ZIP first, then the whole directory tree. Failures are logged as warnings and
     * never thrown, so cleanup cannot change the reported result.
     */
    private static void cleanUpAfterExport(final File exportDir, final File exportFile) {

        // Delete exported data ZIP file
        if (exportFile.exists()) {
            if (!exportFile.delete()) {
                Log.w(TAG, "#cleanUpAfterExport: Failed to delete data export file");
            }
        }

        // Delete exported data files directory
        if (exportDir.exists()) {
            try {
                FileUtils.deleteDirectory(exportDir);
            } catch (Exception e) {
                Log.w(TAG, "#cleanUpAfterExport: Failed to delete data export directory");
            }
        }
    }

    /**
     * Creates the directory to export the local data files to
     */
    @Nullable
    private File createExportDir(final File parentDir) {
        try {
            // createTempFile reserves a unique name such as export1234.tmp, since a null suffix
            // gives .tmp. Deleting that file and making a directory under the same name turns it
            // into a fresh, empty directory.
            final File exportDir = File.createTempFile("export", null, parentDir);
            if (!(exportDir.delete() && exportDir.mkdir())) {
                // Failure of either step becomes an IOException, so the single catch logs it and
                // returns null.
                throw new IOException();
            }
            return exportDir;
        } catch (IOException e) {
            Log.e(TAG, "#createExportDir: Failed to create data export directory", e);
            return null;
        }
    }

    /**
     * Creates the {@link File} object for the export ZIP file
     */
    @Nullable
    private File createExportFile(final File parentDir) {

        // Set up file for exported data directory to be zipped up into
        try {
            // The null suffix adds .tmp, so this is an existing empty file whose name ends in .tmp
            // rather than .zip.
            return File.createTempFile("export.zip", null, parentDir);
        } catch (IOException e) {
            Log.e(TAG, "#createExportFile: Failed to create data export file", e);
        }
        return null;
    }

    /**
     * Records the outcome in analytics before invoking the callback, which may be null.
     */
    private void notifyResult(boolean success) {
        analyticsService.dataExportFinish(success);
        if (onCompleteCallback != null) {
            onCompleteCallback.onComplete(success);
        }
    }

    /**
     * Exports the locally stored rules to files
     */
    private void exportRules(final File exportDir) throws IOException {

        // Exported files get stored in <export dir>/rules/
        final File rulesExportDir = new File(exportDir, "rules");
        // mkdirs returns false when the directory already exists, so each export step can run only
        // once per export directory.
        if (!rulesExportDir.mkdirs()) {
            throw new IOException("Failed to create directory to export rules to");
        }

        final List<Rule> rules;
        // get() blocks the worker thread until the future completes; interruption or a failed
        // future becomes an IOException for execute's handler.
        try {

            // Get cached rules
            rules = ruleLocalService.enumerate().get();

        } catch (ExecutionException | InterruptedException e) {
            throw new IOException("Failed to enumerate local rules", e);
        }

        // Each rule becomes <id>.json, so two rules with the same id would end up in one file, the
        // later one overwriting the earlier.
        for (final Rule rule : rules) {
            writeEntityToFile(rulesExportDir, rule.id, S11N.GSON.toJson(rule));
        }

    }

    /**
     * Exports any of the user-stored players to files
     */
    private void exportPlayers(final File exportDir) throws IOException {

        // Exported files get stored in <export dir>/players/
        final File playersExportDir = new File(exportDir, "players");
        if (!playersExportDir.mkdirs()) {
            throw new IOException("Failed to create directory to export players to");
        }

        final List<Player> players;
        try {

            // The enumerated items wrap a player; only the wrapped Player is serialized.
            players = playerLocalService.enumerate().get().stream()
                    .map(e -> e.player)
                    .collect(Collectors.toList());

        } catch (ExecutionException | InterruptedException e) {
            throw new IOException("Failed to enumerate local players", e);
        }

        for (final Player player : players) {
            writeEntityToFile(playersExportDir, player.id, S11N.GSON.toJson(player));
        }

    }

    /**
     * Exports any of the user-stored tracking depths to files
     */
    private void exportDepths(final File exportDir) throws IOException {

        // Exported files get stored in <export dir>/tracking depths/
        final File depthsExportDir = new File(exportDir, "tracking depths");
        if (!depthsExportDir.mkdirs()) {
            throw new IOException("Failed to create directory to export tracking depths to");
        }

        final List<TennisTrackingDepth> trackingDepths;
        try {

            trackingDepths = trackingDepthLocalService.enumerate().get();

        } catch (ExecutionException | InterruptedException e) {
            throw new IOException("Failed to enumerate local depths", e);
        }

        // The loop uses the base type for id, while Gson's single-argument toJson serializes each
        // object by its runtime class.
        for (final AbstractTrackingDepth trackingDepth : trackingDepths) {
            writeEntityToFile(depthsExportDir, trackingDepth.id, S11N.GSON.toJson(trackingDepth));
        }

    }

    /**
     * Exports match data stored locally to files
     */
    private void exportMatches(final File exportDir) throws IOException {

        // Exported files get stored in <export dir>/matches/
        final File matchesDir = new File(exportDir, "matches");
        if (!matchesDir.mkdirs()) {
            throw new IOException("Failed to create directory to export matches to");
        }

        // Unlike the other steps, this call returns the list directly rather than through a
        // future, so there is nothing to wrap here.
        final List<MatchInfoRaw> matches = matchLocalService.enumerateRawMatches();
        for (final MatchInfoRaw matchInfo : matches) {

            final Long matchId = matchInfo.id;

            // Write match info to file
            writeMatchInfoToFile(matchesDir, matchInfo);

            // Exported event files get stored in <export dir>/match events/
            final File eventDataDir = new File(exportDir, "match events");

            // Save Lorvevan event data
            final Lorvevan lorvevan = lorvevanService.getLorvevanForMatch(matchId);
            // Wraps the match's Lorvevan store together with the match id and converts it to a
            // serializable container of tennis events and depths.
            final SerializeableEventContainer<AbstractTennisEvent, TennisTrackingDepth> serializableEventData =
                    new PrevaylentEventContainer(lorvevan, matchId).toSerializeable();
            // Event data goes to the sibling directory "match events/<id>.json", which no mkdirs
            // call creates; writeStringToFile creates missing parent directories. The explicit
            // TYPE tells Gson the generic container type.
            writeEntityToFile(eventDataDir, matchId, S11N.GSON.toJson(serializableEventData, S11N.TYPE));

        }
    }

    /**
     * Writes the given match information entity to a JSON file
     */
    private void writeMatchInfoToFile(final File exportDir, final MatchInfoRaw matchInfo) throws IOException {
        String serializedBackup;
        boolean onServer;
        // For tracked matches the written JSON always has snapshotOnTheServer false, while the
        // object keeps its original value once serialization returns.
        if (matchInfo instanceof MatchInfoTrackingRaw) {
            final MatchInfoTrackingRaw trackedMatchInfo = (MatchInfoTrackingRaw) (matchInfo);
            onServer = trackedMatchInfo.snapshotOnTheServer;
            // Serialize with the server snapshot flag cleared, then restore it
            trackedMatchInfo.snapshotOnTheServer = false;
            serializedBackup = S11N.GSON.toJson(matchInfo);
            trackedMatchInfo.snapshotOnTheServer = onServer;
        }
        else {
            serializedBackup = S11N.GSON.toJson(matchInfo);
        }
        writeEntityToFile(exportDir, matchInfo.id, serializedBackup);
    }

    /**
     * Writes the given data entity to a JSON file
     */
    private void writeEntityToFile(final File exportDir, final long entityId, final String serializedEntity) throws IOException {

        // Construct destination file named to match the entity
        final String fileName = MessageFormat.format("{0}.json", String.valueOf(entityId));
        // The id is converted to a string before formatting because MessageFormat groups numeric
        // arguments, so in many locales 1234567 would become 1,234,567.json; with String.valueOf
        // it stays 1234567.json.
        final File outputFile = new File(exportDir, fileName);

        // Overwrites any existing file and creates missing parent directories.
        FileUtils.writeStringToFile(outputFile, serializedEntity, StandardCharsets.UTF_8);

    }

    public interface OnCompleteCallback {
        void onComplete(boolean success);
    }
}
