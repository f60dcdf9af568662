/*
 * Keeps the latest match and score reported through BasicScoreOutput and, while active, posts them
 * to the remote tableau endpoint through HTTPPostScoreTask. The resulting status code is mapped to
 * a ScoreSendResult. Every report call, and setActive, goes through sendIfActive, which waits on
 * the task's result and so blocks the calling thread. The stored fields persist between calls and
 * are never cleared, so a reason or matchResult set earlier is sent again with later updates.
 * Deleting a score and building the live link use the same ID as posting.
 */
package com.caldeto.services.remote.tableau;

import android.util.Log;

import com.google.inject.Inject;
import com.caldeto.MatchInfo;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.enums.MatchResult;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.ServerURIService;
import com.caldeto.services.match.status.MatchStatus;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.BasicScoreOutput;

import java.net.URI;
import java.util.concurrent.ExecutionException;

import net.zalvanor.common.LinkUtils;

public class HTTPScoreSender implements BasicScoreOutput {
    public enum ScoreSendResult {
        OK, ERROR, ERROR_UNAUTHORIZED
    }

    private static final String TAG = "HTTPScoreSender";

    @Inject
    UserProfileService profileService;

    @Inject
    ServerURIService uriService;

    private boolean active = false;

    private MatchInfo matchInfo;
    private MatchScoreSnapshot scoreSnapshot;
    private String reason;
    private MatchResult matchResult;


    /**
     * Activating sends the stored score at once. Deactivating sends nothing and returns ERROR,
     * because sendIfActive requires active.
     */
    public ScoreSendResult setActive(boolean active) {
        this.active = active;
        return sendIfActive();
    }

    public boolean isActive() {
        return active;
    }

    /**
     * The delete runs asynchronously and its result is not examined.
     */
    public void deleteScore(MatchInfo matchInfo) {
        String id = getTableauMatchID(matchInfo);
        URI u = uriService.getRemoteScoreTableauEndpointURI(id);
        HTTPDeleteScoreTask task = new HTTPDeleteScoreTask();
        task.execute(u);
    }

    public URI getLiveScoreLink(MatchInfo matchInfo) {
        String id = getTableauMatchID(matchInfo);
        return uriService.getRemoteTableauEndpointUI(id);
    }

    /**
     * The signed-in user ID and the encoded match ID joined by an underscore; for example, user
     * "42" and encoded ID "abc" give "42_abc".
     */
    public String getTableauMatchID(MatchInfo matchInfo) {
        return profileService.getSignedInUserId() + "_" + LinkUtils.encodeEntityID(matchInfo.id);
    }

    @Override
    public void sendScoreInProgress(MatchInfo m, MatchScoreSnapshot scoreSnapshot) {
        this.matchInfo = m;
        this.scoreSnapshot = scoreSnapshot;
        sendIfActive();
    }

    @Override
    public void sendScoreMatchAbandoned(MatchInfo m, MatchScoreSnapshot scoreSnapshot, String reason, MatchResult matchResult) {
        this.matchInfo = m;
        this.scoreSnapshot = scoreSnapshot;
        this.reason = reason;
        this.matchResult = matchResult;
        sendIfActive();
    }

    /**
     * Only the match and reason are updated; the previous scoreSnapshot is reused. If no snapshot
     * was recorded before, nothing is sent.
     */
    @Override
    public void sendScoreMatchPostponed(MatchInfo m, MatchScoreSnapshot scoreSnapshot, String reason) {
        this.matchInfo = m;
        this.reason = reason;
        sendIfActive();
    }

    private ScoreSendResult sendIfActive() {
        ScoreSendResult result = ScoreSendResult.ERROR;
        // ERROR is returned without any request when inactive or before both a match and a
        // snapshot have been recorded.
        if (active && matchInfo != null && scoreSnapshot != null) {
            if (!profileService.isSignedIn()) {
                Log.w(TAG, "Won't send score: only available for signed in users.");
                return result;
            } else {
                String id = getTableauMatchID(matchInfo);
                URI u = uriService.getRemoteScoreTableauEndpointURI(id);
                MatchStatus ms = MatchStatus.getMatchStatus(this.matchInfo, scoreSnapshot);
                // A report link is sent only for server-side entities; otherwise reportURI is
                // null.
                URI reportURL = EntityUtils.isServerEntity(matchInfo.id) ? uriService.getMatchReportURI(matchInfo.id) : null;

                try {
                    HTTPPostScoreTask postScoreTask = new HTTPPostScoreTask(ms, this.matchInfo, scoreSnapshot, profileService.getUserProfile(), reportURL, reason, matchResult);
                    // get() blocks until doInBackground finishes, which can take up to the connect
                    // and read timeouts.
                    int returnCode = postScoreTask.execute(u).get();
                    // 402 maps to ERROR_UNAUTHORIZED and codes up to and including 400 map to OK.
                    // Every other code, including the Integer.MAX_VALUE I/O-failure value, maps to
                    // ERROR; for example, 200 gives OK and 500 gives ERROR.
                    if (402 == returnCode) {
                        result = ScoreSendResult.ERROR_UNAUTHORIZED;
                    } else if (returnCode <= 400) {
                        result = ScoreSendResult.OK;
                    } else {
                        result = ScoreSendResult.ERROR;
                    }
                } catch (InterruptedException | ExecutionException e) {
                    result = ScoreSendResult.ERROR;
                }
                return result;
            }
        } else {
            return result;
        }
    }

}
