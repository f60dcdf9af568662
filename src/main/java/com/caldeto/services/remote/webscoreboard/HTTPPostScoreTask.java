/*
 * Builds a JSON snapshot of the current match score and POSTs it to a web scoreboard endpoint on a
 * background thread. The constructor only captures its inputs. execute() turns them into a
 * RemoteScoreSnapshot through createWebScoreboardSnapshot, which uses renderSetScores and
 * renderGameScore to flatten sets, tie-breaks and the current game into pairs. It then adds the
 * target panels and client id, streams the body, logs the reply and passes the status code to an
 * optional callback.
 */
package com.caldeto.services.remote.webscoreboard;

import android.util.Log;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.caldeto.MatchInfo;
import com.caldeto.enums.MatchResult;
import com.caldeto.enums.scoring.MatchType;
import com.caldeto.profile.UserProfile;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.score.snapshot.SetScoreSnapshot;
import com.caldeto.services.match.status.MatchStatus;
import com.caldeto.ui.android.CaldeToUI;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.ui.util.ScoreRenderer;
import com.caldeto.ui.util.TeamRenderer;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.zalvanor.android.trace.TraceUtils;
import net.zalvanor.common.IntegerPair;
import net.zalvanor.common.StringPair;

import org.apache.commons.lang.StringUtils;

class HTTPPostScoreTask {

    /**
     * Read timeout for the response, in milliseconds, passed to setReadTimeout.
     */
    private static final int SOCKET_TIMEOUT_MS = 7000;

    /**
     * Connect timeout in milliseconds, kept shorter than the read timeout.
     */
    private static final int CONNECTION_TIMEOUT_MS = 3000;

    private final MatchInfo matchInfo;

    private final MatchScoreSnapshot scoreSnapshot;

    private final MatchStatus matchStatus;

    private final UserProfile userProfile;

    private final String appVersion;

    private final String userPlan;

    private final Set<String> httpPanels;

    private final String clientId;

    private final URI reportURI;

    private final Boolean t1Serves;

    private final String reason;

    private final MatchResult matchResult;

    private final String t1p1Flag, t1p2Flag, t2p1Flag, t2p2Flag;
    private final boolean hideServiceIndicator;
    private static final String TAG = LogUtils.logTag(HTTPPostScoreTask.class);

    public HTTPPostScoreTask(MatchStatus matchStatus, MatchInfo matchInfo, MatchScoreSnapshot scoreSnapshot, Boolean t1Serves, UserProfile userProfile, URI reportURI, String reason, MatchResult matchResult, String appVersion, String userPlan, String clientId, Set<String> httpPanelID, String t1p1Flag, String t1p2Flag, String t2p1Flag, String t2p2Flag, boolean hideServiceIndicator) {
        this.matchStatus = matchStatus;
        this.matchInfo = matchInfo;
        this.scoreSnapshot = scoreSnapshot;
        this.t1Serves = t1Serves;
        this.userProfile = userProfile;
        this.reportURI = reportURI;
        this.reason = reason;
        this.matchResult = matchResult;
        this.appVersion = appVersion;
        this.userPlan = userPlan;
        this.clientId = clientId;
        this.httpPanels = httpPanelID;
        this.t1p1Flag = t1p1Flag;
        this.t1p2Flag = t1p2Flag;
        this.t2p1Flag = t2p1Flag;
        this.t2p2Flag = t2p2Flag;
        this.hideServiceIndicator = hideServiceIndicator;

        TraceUtils.trace( TAG,"SCORE={0}", scoreSnapshot);
    }

    /**
     * Receives the HTTP status, or Integer.MAX_VALUE when an IOException struck before a status
     * was read.
     */
    public interface OnCompleteCallback {
        void onComplete(int responseCode);
    }

    /**
     * Only uris[0] is used. Each call gets its own single-thread executor. Calling shutdown right
     * after submitting still lets the queued task run, and the thread ends once it finishes.
     */
    public void execute(final OnCompleteCallback onCompleteCallback, final URI... uris) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            java.net.URI uri = uris[0];
            HttpURLConnection conn = null;
            // Sentinel kept when no response code is obtained, so callers can tell a transport
            // failure from a real status.
            int responseCode = Integer.MAX_VALUE;
            try {
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                RemoteScoreSnapshot snapshot = createWebScoreboardSnapshot(matchStatus, matchInfo, scoreSnapshot, t1Serves, t1p1Flag, t1p2Flag, t2p1Flag, t2p2Flag, userProfile, reportURI, reason, matchResult, appVersion, userPlan, hideServiceIndicator);
                // The snapshot serializes to a JSON object, so the cast allows extra top-level
                // keys to be added beside its fields.
                JsonObject data = (JsonObject) gson.toJsonTree(snapshot);
                // The panel ids become a JSON array under "target-panels".
                data.add("target-panels", gson.toJsonTree(httpPanels));
                data.add("client-id", gson.toJsonTree(clientId));
                String json = gson.toJson(data);

                TraceUtils.trace( TAG,"SCORE JSON={0}", json);

                conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
                conn.setConnectTimeout(CONNECTION_TIMEOUT_MS);
                conn.setReadTimeout(SOCKET_TIMEOUT_MS);
                conn.setRequestMethod("POST");
                // Both headers come from the app's package info, so the server sees the app
                // version name and version code.
                conn.setRequestProperty("tm-app-version-name", CaldeToUI.packageInfo.versionName);
                conn.setRequestProperty("tm-app-version-code", String.valueOf(CaldeToUI.packageInfo.versionCode));
                conn.setDoOutput(true);
                // Zero selects the default chunk length; the body is streamed without a
                // Content-Length header.
                conn.setChunkedStreamingMode(0);
                conn.connect();


                // Closing this writer chain flushes and closes the request body, which must happen
                // before getResponseCode is called.
                try (OutputStream os = conn.getOutputStream();
                     BufferedOutputStream bos = new BufferedOutputStream(os);
                     OutputStreamWriter osw = new OutputStreamWriter(bos, StandardCharsets.UTF_8);
                     BufferedWriter writer = new BufferedWriter(osw)
                ) {
                    writer.write(json);
                    writer.flush();
                }

                // getResponseCode blocks until the server replies or the read timeout expires; an
                // IOException here keeps the sentinel value.
                responseCode = conn.getResponseCode();
                Log.d(TAG, MessageFormat.format("#http POST {0} {1}", responseCode, uri));

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // The body is read only for 200 and only to be logged; lines are joined
                    // without separators.
                    try (InputStream in = conn.getInputStream();
                         InputStreamReader isr = new InputStreamReader(in);
                         BufferedReader reader = new BufferedReader(isr)
                    ) {
                        StringBuilder result = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            result.append(line);
                        }

                        Log.d(TAG, MessageFormat.format("#http body {0}\n{1}", uri, result.toString()));
                    }
                } else {
                    // Other statuses are logged as a warning, and their body is not read.
                    Log.w(TAG, MessageFormat.format("{0} -> {1}", uri, responseCode));
                }

            } catch (IOException e) {
                Log.e(TAG, MessageFormat.format("Request to {0} failed with IOException: {1}", uri, e.getMessage()));
                // The error stream is closed only when the connection exists and has one.
                if (conn != null && conn.getErrorStream() != null) {
                    try { // make sure to close stream
                        conn.getErrorStream().close();
                    } catch (IOException ignored) {
                        // nothing left to do
                    }
                }
            }
            // Runs on the worker thread, after both the normal path and the IOException path.
            if (onCompleteCallback != null) {
                onCompleteCallback.onComplete(responseCode);
            }
        });
        executor.shutdown();
    }

    /**
     * Creates a {@link RemoteScoreSnapshot} which contains the complete match logical snapshot
     * plus some additional data needed by the web scoreboard.
     */
    private static RemoteScoreSnapshot createWebScoreboardSnapshot(MatchStatus matchStatus, MatchInfo matchInfo, MatchScoreSnapshot matchScoreSnapshot,
                                                                   Boolean t1Serves,
                                                                   String t1p1Flag, String t1p2Flag, String t2p1Flag, String t2p2Flag,
                                                                   UserProfile userProfile,
                                                                   URI reportURI,
                                                                   String reason,
                                                                   MatchResult matchResult,
                                                                   String version,
                                                                   String userPlan,
                                                                   boolean hideServiceIndicator) {
        String t1EventName;
        String t2EventName;
        String eventHeader;
        // Team events use the raw team names and build a "T1 vs. T2" header. The " - " separator
        // is added only when a note will follow it.
        if (matchInfo.isTeamEvent) {
            t1EventName = matchInfo.t1.name;
            t2EventName = matchInfo.t2.name;
            eventHeader = TeamRenderer.teamName(true, matchInfo.t1, matchInfo.single, false) + " vs. " + TeamRenderer.teamName(true, matchInfo.t2, matchInfo.single, false);
            if (StringUtils.isNotBlank(matchInfo.note)) {
                eventHeader += " - ";
            }
        } else {
            t1EventName = TeamRenderer.teamName(false, matchInfo.t1, matchInfo.single, true);
            t2EventName = TeamRenderer.teamName(false, matchInfo.t2, matchInfo.single, true);
            eventHeader = "";
        }
        // For non-team events the header is just the note.
        eventHeader += matchInfo.note;
        List<IntegerPair> scores;
        StringPair gameScores;

        // Score lists are built when there are recorded sets or a current game score. Otherwise
        // the else branch reports a single 0-0 set.
        if ((matchScoreSnapshot.setScores != null && !matchScoreSnapshot.setScores.isEmpty()) || (matchScoreSnapshot.gameScore != null)) {
            gameScores = renderGameScore(matchScoreSnapshot);
            List<SetScoreSnapshot> setsToRender = new LinkedList<>();
            List<IntegerPair> tbScores = new LinkedList<>();
            if (matchScoreSnapshot.setScores != null && !matchScoreSnapshot.setScores.isEmpty()) {
                // The last set is the one currently being played.
                SetScoreSnapshot currentSet = matchScoreSnapshot.setScores.getLast();
                // In a tie-breaks-only match, setsToRender stays empty and every earlier set
                // contributes its game score as a tie-break pair. With three sets, the first two
                // become tie-break pairs; the current one is added below only once it is complete.
                if (matchInfo.rule.matchType == MatchType.TIE_BREAKS) {
                    // tie break sets
                    for (SetScoreSnapshot set : matchScoreSnapshot.setScores.subList(0, matchScoreSnapshot.setScores.size() - 1)) {
                        tbScores.add(new IntegerPair(set.gameScore.scoreT1, set.gameScore.scoreT2));
                    }
                    // add current tie-break score if any, don't render current tie-break as a set
                    if (matchScoreSnapshot.gameScore.isComplete) {
                        tbScores.add(new IntegerPair(matchScoreSnapshot.gameScore.scoreT1, matchScoreSnapshot.gameScore.scoreT2));
                    }


                } else if (currentSet.isMatchTieBreak) {
                    // match tie break as set(s) + tie break
                    if (matchScoreSnapshot.isMatchFinished()) {
                        setsToRender = matchScoreSnapshot.setScores.subList(0, matchScoreSnapshot.setScores.size() - 1);
                        tbScores.add(new IntegerPair(matchScoreSnapshot.gameScore.scoreT1, matchScoreSnapshot.gameScore.scoreT2));
                    } else {
                        setsToRender = matchScoreSnapshot.setScores;
                    }
                } else {
                    // normal sets
                    setsToRender = matchScoreSnapshot.setScores;
                }


            }
            // Sets come first and tie-breaks are appended. For sets 6-4 and 3-6 and a finished
            // match tie-break of 10-7, scores is [(6,4), (3,6), (10,7)].
            scores = renderSetScores(setsToRender);
            scores.addAll(tbScores);
        } else {
            scores = Lists.newArrayList();
            scores.add(new IntegerPair(0, 0));
            // A 0-0 game score is sent only when the serving side is already known; otherwise the
            // game score is null.
            gameScores = matchScoreSnapshot.t1ServesNow.isPresent() ? new StringPair("0", "0") : null;
        }

        // Fallback display name when no user profile is available.
        String userName = userProfile != null ? userProfile.fullName : "Tennis Math - not signed in";

        // The snapshot is stamped with the current time in epoch milliseconds.
        return new RemoteScoreSnapshot(matchInfo, new Date().getTime(), matchStatus, userName, t1EventName, t2EventName,
                                        t1Serves, t1p1Flag, t1p2Flag, t2p1Flag, t2p2Flag,
                                        gameScores, scores,
                                        reportURI, reason, matchResult, eventHeader,
                version, userPlan, hideServiceIndicator);
    }

    /**
     * Returns one pair per set, in order, in a new mutable list so the caller can append tie-break
     * pairs.
     */
    private static List<IntegerPair> renderSetScores(List<SetScoreSnapshot> scoreSnapshots) {
        List<IntegerPair> scores = Lists.newArrayList();
        for (SetScoreSnapshot setScoreSnapshot : scoreSnapshots) {
            scores.add(new IntegerPair(setScoreSnapshot.scoreT1, setScoreSnapshot.scoreT2));
        }
        return scores;
    }

    /**
     * Returns empty strings when there is no game score, or when the match is finished or not
     * started. It returns "0"/"0" when the current game is complete, because the next game has not
     * begun. Otherwise ScoreRenderer renders the game once with true and once with false for the
     * two entries.
     */
    private static StringPair renderGameScore(MatchScoreSnapshot matchScoreSnapshot) {
        if (matchScoreSnapshot.gameScore == null || matchScoreSnapshot.isMatchFinished() || !matchScoreSnapshot.isMatchStarted()) {
            return new StringPair("", "");
        }
        if (matchScoreSnapshot.gameScore.isComplete) {
            return new StringPair("0", "0");
        }
        return new StringPair(ScoreRenderer.render(matchScoreSnapshot.gameScore, true), ScoreRenderer.render(matchScoreSnapshot.gameScore, false));
    }
}
