/*
 * Imports a zipped data export from a content Uri into local storage on a loader background
 * thread. loadInBackground copies the Uri stream into a temporary zip in the cache directory and
 * unzips it into a temporary directory. When merge is false, it clears existing data but keeps the
 * signed-in profile. It then imports rules, players, tracking depths and matches in that order.
 * The rule and player steps return maps from exported id to local id, which the match step uses to
 * rewrite references before storing each match and its events. Any failure is logged and the
 * loader returns false.
 */
package com.caldeto.services;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.google.common.collect.Maps;
import com.google.inject.Inject;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.profile.UserProfile;
import com.caldeto.server.s11n.S11N;
import com.caldeto.services.match.Converters;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.SerializeableEventContainer;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.util.ZipUtility;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.zalvanor.android.asynctask.AsyncTaskLoaderWithProgressSupport;

import org.apache.commons.io.FileUtils;

import roboguice.RoboGuice;

/**
 * Returns true only when every step from copying through importing match events succeeds; each
 * failure path logs and returns false instead of throwing.
 */
public class DataImportTask extends AsyncTaskLoaderWithProgressSupport<Boolean> {
    private static final String TAG = LogUtils.logTag(DataImportTask.class);

    private final Context ctx;
    private final Uri uri;
    /**
     * When false, existing data is wiped before importing. In both modes each imported rule,
     * player and tracking depth is first matched against existing records with the findSame
     * lookups.
     */
    private final boolean merge;

    /**
     * These injected fields stay null until the constructor calls injectMembersWithoutViews, so
     * the task must be built through its constructor before loadInBackground runs.
     */
    @Inject
    SystemInfo sysinfo;
    @Inject
    private IRuleLocalService ruleLocalService;
    @Inject
    private IPlayerLocalService playerLocalService;
    @Inject
    IPathProvider pathProvider;
    @Inject
    private ITrackingDepthLocalService trackingDepthLocalService;
    @Inject
    private IMatchLocalService matchLocalService;
    @Inject
    Converters converters;
    @Inject
    private ILorvevanService lorvevanService;
    @Inject
    UserProfileService userProfileService;

    public DataImportTask(Context ctx, Uri uri, boolean merge) {
        super(ctx);

        this.ctx = ctx;
        this.uri = uri;
        this.merge = merge;

        // Injection happens here rather than lazily, so every service is set before the loader
        // framework calls loadInBackground.
        RoboGuice.getInjector(ctx).injectMembersWithoutViews(this);
    }

    @Override
    public Boolean loadInBackground() {
        // The external cache is used only when external storage is mounted; otherwise the app's
        // internal cache holds the temporary zip and extraction directory.
        File cacheDir = (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                ctx.getExternalCacheDir() : ctx.getCacheDir());

        File dir;

        try {
            // createTempFile reserves a unique name; deleting that file and recreating it as a
            // directory yields a unique extraction directory.
            dir = File.createTempFile("import", null, cacheDir);

            // A failed delete or mkdir is turned into an IOException so it takes the same
            // log-and-return-false path as a failed createTempFile.
            if (!dir.delete() || !dir.mkdir()) throw new IOException();
        } catch (IOException e) {
            Log.e(TAG, "Error when creating data import directory", e);

            return false;
        }

        File file;

        try {
            // With a null suffix, createTempFile appends ".tmp", so the copy gets a name such as
            // import.zip123.tmp; the name does not need a .zip ending to be unzipped.
            file = File.createTempFile("import.zip", null, cacheDir);
        } catch (IOException e) {
            Log.e(TAG, "Error when creating data import file", e);

            return false;
        }

        try (FileOutputStream fos = new FileOutputStream(file);
             InputStream is = ctx.getContentResolver().openInputStream(uri);
             BufferedInputStream bis = new BufferedInputStream(is))
        {
            // Copies the Uri's content in 8 KB chunks into the temporary file, because unzipping
            // works on a File rather than a stream.
            byte[] buffer = new byte[8192];
            int bytesRead = 0;

            while ((bytesRead = bis.read(buffer)) > 0) {
                fos.write(buffer, 0, bytesRead);
            }

            try {
                // Extracts into dir, whose subfolders "rules", "players", "tracking depths",
                // "matches" and "match events" are read by the import methods below.
                ZipUtility.unzip(file, dir);
            } catch (IOException e) {
                Log.e(TAG, "Error when unzipping data import file", e);

                return false;
            }

            try {
                UserProfile userProfile = null;

                // Replacing existing data: keep the signed-in profile across the wipe
                if (!merge) {
                    // If nobody is signed in, userProfile stays null and the sign-in after the
                    // wipe is skipped.
                    if (userProfileService.isSignedIn()) userProfile = userProfileService.getUserProfile();

                    // In replace mode the service is closed before pathProvider.clean() runs, and
                    // only then is the saved profile signed back in.
                    lorvevanService.close(false);
                    pathProvider.clean();

                    if (userProfile != null) userProfileService.signIn(userProfile);
                }
            } catch (Exception e) {
                Log.e(TAG, "Error when closing lorvevan", e);

                return false;
            }

            try {
                // Rules and players must be imported before matches, because importMatches needs
                // both id maps; tracking depths are not referenced by matches here.
                Map<Long, Long> ruleIds = importRules(dir);
                Map<Long, Long> playerIds = importPlayers(dir);

                importDepths(dir);
                importMatches(dir, ruleIds, playerIds);
            } catch (Exception e) {
                // The message is the one from the outermost wrapping IOException, for example
                // "Error when importing match"; the inner causes were already logged by the import
                // methods.
                Log.e(TAG, e.getMessage(), e);

                return false;
            }

            return true;
        } catch (IOException e) {
            Log.e(TAG, "Error when copying data import file to destination", e);

            return false;
        } finally {
            // This finally block runs for every return inside the try, success included. Cleanup
            // failures are only logged as warnings and never change the result.
            if (file.exists() && !FileUtils.deleteQuietly(file)) {
                Log.w(TAG, "Error when deleting data import file");
            }

            if (dir.exists()) {
                try {
                    FileUtils.deleteDirectory(dir);
                } catch (Exception e) {
                    Log.w(TAG, "Error when deleting data import directory", e);
                }
            }
        }
    }

    /**
     * Builds a map from each exported rule id to a local id. For example, if exported rule 7 has
     * no match, create assigns a new id such as 12 and 7 maps to 12; if the existing rule 3 is
     * found, 7 maps to 3. A missing "rules" folder makes listFiles return null, which gives an
     * empty map.
     */
    private Map<Long, Long> importRules(File dir) throws IOException {
        Map<Long, Long> result = Maps.newHashMap();
        File[] files = new File(dir, "rules").listFiles();

        if (files != null) {
            for (File file : files) {
                try (FileReader reader = new FileReader(file)) {
                    Rule ruleNew;
                    long ruleNewId;

                    try {
                        ruleNew = S11N.GSON.fromJson(reader, Rule.class);
                        // Unboxing into a long throws if the JSON has no id; the catch below
                        // treats that as unreadable JSON.
                        ruleNewId = ruleNew.id;
                    } catch (Exception e) {
                        Log.e(TAG, "Error when reading rule from JSON", e);

                        throw new IOException("Error when reading rule from JSON");
                    }

                    Rule ruleOld;

                    try {
                        ruleOld = ruleLocalService.findSameRule(ruleNew).get();
                    } catch (Exception e) {
                        Log.e(TAG, "Error when searching for same existing rule", e);

                        throw new IOException("Error when searching for same existing rule");
                    }

                    if (ruleOld == null) {
                        // The exported id is cleared so that create assigns a fresh local id
                        // instead of reusing one that may clash with existing rows.
                        ruleNew.id = null;

                        try {
                            ruleNew = ruleLocalService.create(ruleNew).get();

                            result.put(ruleNewId, ruleNew.id);
                        } catch (Exception e) {
                            Log.e(TAG, "Error when creating new rule", e);

                            throw new IOException("Error when creating new rule");
                        }
                    } else {
                        result.put(ruleNewId, ruleOld.id);
                    }
                } catch (IOException e) {
                    // Every failure for a file, including FileNotFoundException from FileReader,
                    // is rethrown with this generic message, so the first bad file stops the whole
                    // import.
                    Log.e(TAG, "Error when importing rule", e);

                    throw new IOException("Error when importing rule");
                }
            }
        }

        return result;
    }

    /**
     * Same flow as importRules, applied to the "players" folder: a missing id or a failed lookup
     * or create aborts the import, and the returned map sends each exported player id to a reused
     * or newly created local id.
     */
    private Map<Long, Long> importPlayers(File dir) throws IOException {
        Map<Long, Long> result = Maps.newHashMap();
        File[] files = new File(dir, "players").listFiles();

        if (files != null) {
            for (File file : files) {
                try (FileReader reader = new FileReader(file)) {
                    Player playerNew;
                    long playerNewId;

                    try {
                        playerNew = S11N.GSON.fromJson(reader, Player.class);
                        playerNewId = playerNew.id;
                    } catch (Exception e) {
                        Log.e(TAG, "Error when reading player from JSON", e);

                        throw new IOException("Error when reading player from JSON");
                    }

                    Player playerOld;

                    try {
                        playerOld = playerLocalService.findSamePlayer(playerNew).get();
                    } catch (Exception e) {
                        Log.e(TAG, "Error when searching for same existing player", e);

                        throw new IOException("Error when searching for same existing player");
                    }

                    if (playerOld == null) {
                        playerNew.id = null;

                        try {
                            playerNew = playerLocalService.create(playerNew).get();

                            result.put(playerNewId, playerNew.id);
                        } catch (Exception e) {
                            Log.e(TAG, "Error when creating new player", e);

                            throw new IOException("Error when creating new player");
                        }
                    } else {
                        result.put(playerNewId, playerOld.id);
                    }
                } catch (IOException e) {
                    Log.e(TAG, "Error when importing player", e);

                    throw new IOException("Error when importing player");
                }
            }
        }

        return result;
    }

    /**
     * Imports tracking depths without building an id map, because no later step looks them up by
     * exported id. A depth that matches an existing one is skipped.
     */
    private void importDepths(File dir) throws IOException {
        File[] files = new File(dir, "tracking depths").listFiles();

        if (files != null) {
            for (File file : files) {
                try (FileReader reader = new FileReader(file)) {
                    TennisTrackingDepth depthNew;

                    try {
                        depthNew = S11N.GSON.fromJson(reader, TennisTrackingDepth.class);
                    } catch (Exception e) {
                        Log.e(TAG, "Error when reading tracking depth from JSON", e);

                        throw new IOException("Error when reading tracking depth from JSON");
                    }

                    TennisTrackingDepth depthOld;

                    try {
                        depthOld = trackingDepthLocalService.findSameTrackingDepth(depthNew).get();
                    } catch (Exception e) {
                        Log.e(TAG, "Error when searching for same existing tracking depth", e);

                        throw new IOException("Error when searching for same existing tracking depth");
                    }

                    if (depthOld == null) {
                        // The id is cleared so that create gives the depth a new local id.
                        depthNew.id = null;

                        try {
                            trackingDepthLocalService.create(depthNew);
                        } catch (Exception e) {
                            Log.e(TAG, "Error when creating new tracking depth", e);

                            throw new IOException("Error when creating new tracking depth");
                        }
                    }
                } catch (IOException e) {
                    Log.e(TAG, "Error when importing tracking depth", e);

                    throw new IOException("Error when importing tracking depth");
                }
            }
        }
    }

    /**
     * Each match is stored under a new id and then its event file is imported. Matches therefore
     * depend on ruleIds and playerIds covering every referenced id.
     */
    private void importMatches(File dir, Map<Long, Long> ruleIds, Map<Long, Long> playerIds) throws IOException {
        File[] files = new File(dir, "matches").listFiles();

        if (files != null) {
            for (File file : files) {
                try (FileReader reader = new FileReader(file)) {
                    MatchInfoRaw matchInfoRawNew;
                    long matchInfoRawNewId;

                    try {
                        matchInfoRawNew = S11N.GSON.fromJson(reader, MatchInfoRaw.class);
                        matchInfoRawNewId = matchInfoRawNew.id;
                    } catch (Exception e) {
                        Log.e(TAG, "Error when reading match from JSON", e);

                        throw new IOException("Error when reading match from JSON");
                    }

                    // Remap rule and player references to the ids they received on import
                    matchInfoRawNew.id = null;
                    // A rule id missing from ruleIds becomes null here, because Map.get returns
                    // null for an unknown key.
                    matchInfoRawNew.rule = ruleIds.get(matchInfoRawNew.rule);
                    // Only non-null, non-negative player slots are remapped. For example, with
                    // playerIds {5→9}, a slot of 5 becomes 9, while -1 or null is left unchanged.
                    if (matchInfoRawNew.t1p1 != null && matchInfoRawNew.t1p1 >= 0)
                        matchInfoRawNew.t1p1 = playerIds.get(matchInfoRawNew.t1p1);
                    if (matchInfoRawNew.t1p2 != null && matchInfoRawNew.t1p2 >= 0)
                        matchInfoRawNew.t1p2 = playerIds.get(matchInfoRawNew.t1p2);
                    if (matchInfoRawNew.t2p1 != null && matchInfoRawNew.t2p1 >= 0)
                        matchInfoRawNew.t2p1 = playerIds.get(matchInfoRawNew.t2p1);
                    if (matchInfoRawNew.t2p2 != null && matchInfoRawNew.t2p2 >= 0)
                        matchInfoRawNew.t2p2 = playerIds.get(matchInfoRawNew.t2p2);

                    try {
                        // The returned match carries the newly assigned id, which links the event
                        // file to it below.
                        matchInfoRawNew = matchLocalService.importMatch(matchInfoRawNew).get();
                    } catch (Exception e) {
                        Log.e(TAG, "Error when creating new tracking depth", e);

                        throw new IOException("Error when creating new tracking depth");
                    }

                    // The old id locates the exported event file, and the new id is the one the
                    // events are attached to.
                    importMatchEvents(dir, matchInfoRawNewId, matchInfoRawNew.id);
                } catch (IOException e) {
                    Log.e(TAG, "Error when importing match", e);

                    throw new IOException("Error when importing match");
                }
            }
        }
    }

    private void importMatchEvents(File dir, long matchIdOld, long matchIdNew) throws IOException {
        // The file path is built from the exported match id; for example, old id 42 gives "match
        // events/42.json". A missing file throws FileNotFoundException, which fails the whole
        // import.
        File file = new File(dir, "match events" + File.separator + matchIdOld + ".json");

        try (FileInputStream fis = new FileInputStream(file);
             InputStreamReader reader = new InputStreamReader(fis, StandardCharsets.UTF_8);
             BufferedReader bufferedReader = new BufferedReader(reader)) {
            // Events are read as UTF-8 through S11N.TYPE, unlike the other JSON files, which use
            // FileReader with the platform default charset.
            SerializeableEventContainer serializableContainer =
                    S11N.GSON.fromJson(bufferedReader, S11N.TYPE);

            // The container's id is overwritten with the imported match's id before conversion, so
            // the events belong to the new match rather than the exported one.
            serializableContainer.id = matchIdNew;

            converters.convertSerializableContainerToPrevaylent(serializableContainer);
        } catch (IOException e) {
            Log.e(TAG, "Error when importing match events", e);

            // The original IOException is rethrown unchanged; importMatches then wraps it as
            // "Error when importing match".
            throw e;
        }
    }
}
