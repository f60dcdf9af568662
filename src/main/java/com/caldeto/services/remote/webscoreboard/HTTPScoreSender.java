/*
 * Keeps the latest match state and pushes it to the web scoreboard through HTTPPostScoreTask
 * whenever the score, players' flags or registered panels change. Sending happens only while
 * broadcasting is active or at least one panel is registered. setActive also reports a single
 * broadcast start and finish to analytics. The scoreboard match id joins the signed-in user id and
 * the encoded match id, and the same id serves the score endpoint, deletion and the ticker link.
 */
package com.caldeto.services.remote.webscoreboard;

import com.caldeto.MatchInfo;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.enums.MatchResult;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.ServerURIService;
import com.caldeto.services.match.status.MatchStatus;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.BasicScoreOutput;
import com.caldeto.ui.android.CaldeToUI;
import com.caldeto.ui.android.activity.plan.Plan;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.zalvanor.common.LinkUtils;

public class HTTPScoreSender implements BasicScoreOutput {

    private static final String TAG = "HTTPScoreSender";

    private boolean active = false;
    /**
     * Generated once per instance, so every post from this sender carries the same client id.
     */
    private final String clientId = UUID.randomUUID().toString();
    private MatchInfo matchInfo;
    private MatchScoreSnapshot scoreSnapshot;
    /**
     * Panel ids sent as target panels. A non-empty set makes sends happen even when not active,
     * and a duplicate registration adds nothing.
     */
    private final Set<String> registeredPanels = new HashSet<>();
    private Boolean t1Serves;
    private MatchResult matchResult;
    private String t1p1Flag = "", t1p2Flag = "", t2p1Flag = "", t2p2Flag = "";
    private String reason;
    private boolean hideServiceIndicator;

    /**
     * Ensures broadcastStart and broadcastFinish are each reported once per transition.
     */
    private boolean isBroadcasting = false;

    /**
     * These services are dereferenced while sending, so they must be assigned before any send.
     */
    UserProfileService profileService;
    BillingDataRepository billingDataRepository;

    ServerURIService uriService;
    AnalyticsService analyticsService;

    public void setActive(boolean active) {
        this.active = active;
        if (active) {
            // A status below 400 counts as a started broadcast; the Integer.MAX_VALUE failure
            // sentinel does not. The callback runs on the task's worker thread.
            sendIfActive(rc -> {
                if (rc<400) {
                    if (!isBroadcasting){
                        isBroadcasting = true;
                        analyticsService.broadcastStart(AnalyticsService.BroadcastMedium.WEB);
                    }
                }
            });
        } else {
            // Deactivating sends no request; it only closes an analytics broadcast that was
            // started.
            if (isBroadcasting) {
                isBroadcasting = false;
                analyticsService.broadcastFinish(AnalyticsService.BroadcastMedium.WEB);
            }
        }

    }

    public boolean isActive() {
        return active;
    }

    @Override
    public void sendScoreInProgress(MatchInfo matchInfo, MatchScoreSnapshot matchScoreSnapshot, Boolean t1Serves, boolean matchSaved, boolean hideServiceIndicator) {
        this.matchInfo = matchInfo;
        this.scoreSnapshot = matchScoreSnapshot;
        this.t1Serves = t1Serves;
        // Defaults to NO_RESULT when no snapshot is given, although nothing is sent until a
        // snapshot exists.
        this.matchResult = matchScoreSnapshot != null ? matchScoreSnapshot.matchResult : MatchResult.NO_RESULT;
        this.hideServiceIndicator = hideServiceIndicator;
        sendIfActive();
    }

    @Override
    public void sendScoreMatchAbandoned(MatchInfo matchInfo, MatchScoreSnapshot matchScoreSnapshot, String reason, MatchResult matchResult) {
        this.matchInfo = matchInfo;
        this.scoreSnapshot = matchScoreSnapshot;
        this.reason = reason;
        this.matchResult = matchResult;
        sendIfActive();
    }

    @Override
    public void sendScoreMatchPostponed(MatchInfo matchInfo, MatchScoreSnapshot matchScoreSnapshot, String reason) {
        // The passed snapshot is not stored, so the previously kept snapshot is sent with the new
        // reason.
        this.matchInfo = matchInfo;
        this.reason = reason;
        sendIfActive();
    }

    private void sendIfActive() {
        sendIfActive(null);
    }

    private void sendIfActive(HTTPPostScoreTask.OnCompleteCallback onCompleteCallback) {
        // Nothing is sent while inactive with no registered panels.
        if (!active && registeredPanels.isEmpty()) {
                // we are not active and not sending to panels
        } else {
            // No request is sent until both a match and a score snapshot have been received.
            if (matchInfo == null || scoreSnapshot == null)
                return;

            profileService.isSignedIn();
            String webScoreboardMatchID = getWebScoreboardMatchID(matchInfo);
            URI sURI = uriService.getTableauScoreEndpointURI(webScoreboardMatchID);
            MatchStatus matchStatus = MatchStatus.getMatchStatus(matchInfo, scoreSnapshot);
            URI reportURI = null;
            // A report link is included only for matches that are server entities.
            if (EntityUtils.isServerEntity(matchInfo.id)) {
                reportURI = uriService.getMatchWebReportURI(matchInfo.id);
            }
            // "###" is sent as the plan when no active plan value is present.
            Plan userPlan = billingDataRepository.getActivePlan().getValue();

            new HTTPPostScoreTask(matchStatus, matchInfo, scoreSnapshot, t1Serves, profileService.getUserProfile(), reportURI, reason, matchResult,
                    CaldeToUI.packageInfo.versionName,
                    userPlan != null ? userPlan.toShortString() : "###",
                    clientId,
                    registeredPanels,
                    t1p1Flag, t1p2Flag, t2p1Flag, t2p2Flag,
                    hideServiceIndicator
            ).execute(onCompleteCallback, sURI);
        }
    }

    @Override
    public void animateScoreIncrement(MatchScoreSnapshot matchScoreSnapshot) {
        // not implemented
    }

    /**
     * Targets the same score endpoint id as the posts, so the delete reaches the score this sender
     * published.
     */
    public void deleteScore(MatchInfo matchInfo) {
        String webScoreboardMatchID = getWebScoreboardMatchID(matchInfo);
        URI sURI = uriService.getTableauScoreEndpointURI(webScoreboardMatchID);
        new HTTPDeleteScoreTask().execute(sURI);
    }

    public URI getWebScoreboardLink(MatchInfo match) {
        String webScoreboardMatchID = getWebScoreboardMatchID(match);
        return uriService.getTableauWebTickerEndpointURI(webScoreboardMatchID);
    }

    /**
     * For user id "u1", the result is "u1_" followed by the encoded match id.
     */
    public String getWebScoreboardMatchID(MatchInfo match) {
        return profileService.getSignedInUserId() + "_" + LinkUtils.encodeEntityID(match.id);
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * Registering pushes the current state at once so the new panel gets a score; unregistering
     * sends nothing.
     */
    public void registerPanel(String panelId) {
        registeredPanels.add(panelId);
        sendIfActive();
    }

    public void unregisterPanel(String panelId) {
        registeredPanels.remove(panelId);
    }

    /**
     * The flags are stored for every later post and sent right away if sending is enabled.
     */
    public void setPlayerFlags(String flagT1P1, String flagT1P2, String flagT2P1, String flagT2P2) {
        this.t1p1Flag = flagT1P1;
        this.t1p2Flag = flagT1P2;
        this.t2p1Flag = flagT2P1;
        this.t2p2Flag = flagT2P2;
        sendIfActive();
    }


}
