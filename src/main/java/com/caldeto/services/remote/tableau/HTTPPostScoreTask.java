/*
 * Posts the current match score, as JSON, to the URI passed to execute and returns the HTTP status
 * code. The constructor only stores the match state. doInBackground turns it into a
 * RemoteScoreSnapshot on the worker thread, so the snapshot's date is the send time. Gson
 * serializes the snapshot and the JSON is written as a UTF-8 chunked body. The response body is
 * read only to be logged. Integer.MAX_VALUE is returned when an I/O error happens before a status
 * is received.
 */
package com.caldeto.services.remote.tableau;

import android.os.AsyncTask;
import android.util.Log;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.caldeto.MatchInfo;
import com.caldeto.Team;
import com.caldeto.enums.MatchResult;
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
import java.util.List;

import net.zalvanor.android.trace.TraceUtils;
import net.zalvanor.common.IntegerPair;
import net.zalvanor.common.StringPair;

class HTTPPostScoreTask extends AsyncTask<URI, String, Integer> {
    private final static String TAG = LogUtils.logTag(HTTPPostScoreTask.class);

    private static final int CONNECTION_TIMEOUT_MS = 3000;
    private static final int SOCKET_TIMEOUT_MS = 7000;

    private final MatchStatus matchStatus;
    private final MatchInfo matchInfo;
    private final MatchScoreSnapshot scoreSnapshot;
    private final UserProfile userProfile;
    private final URI reportURI;
    private final String reason;
    private final MatchResult matchResult;

    /**
     * Maps the domain snapshot to the wire form. Team names are rendered once, and t1serves stays
     * null when the server is unknown or the match is finished. When the current game is complete,
     * the server flag is inverted: t1ServesNow true with a completed game reports false.
     */
    private static RemoteScoreSnapshot createTableauSnapshot(MatchStatus matchStatus, MatchInfo matchInfo, MatchScoreSnapshot scoreSnapshot, final UserProfile userProfile, URI reportURI, String reason, MatchResult matchResult) {
        Team t1 = matchInfo.t1;
        String t1name = TeamRenderer.teamName(t1, matchInfo.single, false);
        String t2name = TeamRenderer.teamName(matchInfo.t2, matchInfo.single, false);

        Boolean t1serves = null;
        if (scoreSnapshot.t1ServesNow.isPresent() && !scoreSnapshot.isMatchFinished()) {
            t1serves = (scoreSnapshot.gameScore != null && scoreSnapshot.gameScore.isComplete) ? !scoreSnapshot.t1ServesNow.get() : scoreSnapshot.t1ServesNow.get();
        }
        List<IntegerPair> setScores;
        StringPair gameScore;
        // If any set score or a game score exists, both are rendered. Otherwise a not-yet-scored
        // match is sent as a single 0–0 set, with a 0–0 game only when the server is known and
        // null otherwise.
        if ((scoreSnapshot.setScores != null && !scoreSnapshot.setScores.isEmpty()) || scoreSnapshot.gameScore != null) {
            gameScore = renderGameScore(scoreSnapshot);
            setScores = renderSetScores(scoreSnapshot);
        } else {
            setScores = Lists.newArrayList();
            setScores.add(new IntegerPair(0, 0));
            if (scoreSnapshot.t1ServesNow.isPresent()) {
                gameScore = new StringPair("0", "0");
            } else {
                gameScore = null;
            }
        }

        // date is the current wall-clock time in epoch milliseconds, while matchCreationDate comes
        // from matchInfo.date, which must be non-null.
        return new RemoteScoreSnapshot(new Date().getTime(), matchStatus, userProfile.fullName, t1name, t2name, t1serves, gameScore, setScores, reportURI, reason, matchResult, matchInfo.date.getTime());
    }

    /**
     * Copies each set score, in order, into an IntegerPair; a null set list gives an empty list
     * rather than null.
     */
    private static List<IntegerPair> renderSetScores(MatchScoreSnapshot scoreSnapshot) {
        List<IntegerPair> result = Lists.newArrayList();
        if (scoreSnapshot.setScores != null) {
            for (SetScoreSnapshot s : scoreSnapshot.setScores) {
                result.add(new IntegerPair(s.scoreT1, s.scoreT2));
            }
        }
        return result;
    }

    private static StringPair renderGameScore(MatchScoreSnapshot scoreSnapshot) {
        StringPair result;
        // A game score is shown only while the match is started and not finished. A completed game
        // shows as 0–0; otherwise ScoreRenderer renders the same game score once with true and
        // once with false for the two sides. In any other state both sides are empty strings.
        if (scoreSnapshot.gameScore != null && !scoreSnapshot.isMatchFinished() && scoreSnapshot.isMatchStarted()) {
            result = scoreSnapshot.gameScore.isComplete ? new StringPair("0", "0") : new StringPair(ScoreRenderer.render(scoreSnapshot.gameScore, true), ScoreRenderer.render(scoreSnapshot.gameScore, false));

        } else {
            result = new StringPair("", "");
        }
        return result;
    }

    public HTTPPostScoreTask(MatchStatus matchStatus, MatchInfo matchInfo, MatchScoreSnapshot scoreSnapshot, UserProfile userProfile, URI reportURI, String reason, MatchResult matchResult) {
        this.matchStatus = matchStatus;
        this.matchInfo = matchInfo;
        this.scoreSnapshot = scoreSnapshot;
        this.userProfile = userProfile;
        this.reportURI = reportURI;
        this.reason = reason;
        this.matchResult = matchResult;
        TraceUtils.trace(TAG, "SCORE={0}", scoreSnapshot);

    }

    @Override
    protected Integer doInBackground(URI... params) {
        URI u = params[0];
        final RemoteScoreSnapshot tableauSnapshot = createTableauSnapshot(matchStatus, matchInfo, scoreSnapshot, userProfile, reportURI, reason, matchResult);
        final Gson gson = new Gson();
        final String json = gson.toJson(tableauSnapshot);
        TraceUtils.trace(TAG, "SCORE JSON={0}", json);

        HttpURLConnection conn = null;
        // This value is kept if an IOException occurs before the status is read. HTTPScoreSender
        // then classes it as ERROR because it is above 400.
        int responseCode = Integer.MAX_VALUE;
        try {
            conn = (HttpURLConnection) new URL(u.toString()).openConnection();
            conn.setConnectTimeout(CONNECTION_TIMEOUT_MS);
            conn.setReadTimeout(SOCKET_TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("tm-app-version-name", CaldeToUI.packageInfo.versionName);
            conn.setRequestProperty("tm-app-version-code", String.valueOf(CaldeToUI.packageInfo.versionCode));
            // setDoOutput is required to send a body. Chunked mode with 0 uses the default chunk
            // length, so the JSON is streamed without a Content-Length.
            conn.setDoOutput(true);
            conn.setChunkedStreamingMode(0);
            conn.connect();

            // The body must be fully written and the streams closed before getResponseCode, which
            // completes the request and reads the status.
            try (OutputStream os = conn.getOutputStream()) {
                try (BufferedOutputStream bos = new BufferedOutputStream(os)) {
                    try (OutputStreamWriter osw = new OutputStreamWriter(bos, StandardCharsets.UTF_8)) {
                        try (BufferedWriter bw = new BufferedWriter(osw)) {
                            bw.write(json);
                            bw.flush();
                        }
                    }
                }
            }

            responseCode = conn.getResponseCode();
            // A non-200 status is returned as-is without reading the body; for example, a 402
            // reaches HTTPScoreSender as 402.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, MessageFormat.format("{0} -> {1}", u, responseCode));
                return responseCode;
            }

            try (InputStream in = conn.getInputStream()) {
                try (InputStreamReader isr = new InputStreamReader(in)) {
                    try (BufferedReader reader = new BufferedReader(isr)) {
                        StringBuilder builder = new StringBuilder();
                        for (String line = null; (line = reader.readLine()) != null; ) {
                            builder.append(line);
                        }
                        String data = builder.toString();
                        Log.d(TAG, MessageFormat.format("Response from {0} = {1}", u, data));
                    }
                }
            }


        } catch (IOException e) {
            // If reading the body of a 200 response fails, responseCode is already 200, and 200 is
            // what gets returned.
            Log.e(TAG, MessageFormat.format("Request to {0} : {1}", u, e.getMessage()), e);
            if (conn != null && conn.getErrorStream() != null) {
                try {
                    conn.getErrorStream().close();
                } catch (IOException ioe) {
                    // failure to close the error stream is ignored
                }
            }
        }
        return responseCode;
    }
}
