/*
 * Moves matches between the local store and the server through GatewayService under the "matches"
 * path. Before a match is created or updated remotely, its player and rule references are checked
 * against the server and replaced when the server no longer knows them, so the sent entity refers
 * to existing records. Event logs travel separately: downloads are parsed from JSON with S11N.GSON
 * and handed to Converters, while uploads first wrap the match's Lorvevan log in a
 * PrevaylentEventContainer. Deleting a tracking match also tries to remove its score through
 * HTTPScoreSender before the server delete.
 */
package com.caldeto.services.remote.sync;

import android.util.Log;

import com.google.common.base.Charsets;
import com.caldeto.MatchInfoTracking;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.lorvevan.events.PrevaylentEventContainer;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.lorvevan.system.MatchInfoTrackingRaw;
import com.caldeto.server.s11n.S11N;
import com.caldeto.services.match.Converters;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.SerializeableEventContainer;
import com.caldeto.ui.android.util.LogUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;

import javax.inject.Inject;

import org.apache.commons.lang.SerializationUtils;
import org.lorvevan.Lorvevan;

public class MatchSynchronizer {

    private static final String TAG = LogUtils.logTag(MatchSynchronizer.class);

    @Inject
    GatewayService gatewayService;

    @Inject
    ILorvevanService lorvevanService;

    @Inject
    IPathProvider pathProvider;

    @Inject
    IMatchLocalService matchLocalService;

    @Inject
    IRuleLocalService ruleLocalService;

    @Inject
    Converters converters;

    @Inject
    HTTPScoreSender httpScoreSender;

    /**
     * Create uses putEntity and update uses postEntity. Both first run the repair step, which
     * mutates the passed entity and may write it locally before any remote call.
     */
    public MatchInfoRaw createMatchInfo(MatchInfoRaw entity) throws GatewayServiceException {
        updateStaledMatchInfo(entity);
        return gatewayService.putEntity(entity, "matches");
    }

    public MatchInfoRaw getMatchById(Long id) throws GatewayServiceException {
        return gatewayService.getEntityById(MatchInfoRaw.class, "matches", id);
    }

    public MatchInfoRaw updateMatchInfo(MatchInfoRaw entity) throws GatewayServiceException {
        updateStaledMatchInfo(entity);
        return gatewayService.postEntity(entity, "matches");
    }

    /**
     * Score clean-up is best effort. Any failure while loading the match or deleting the score is
     * logged and swallowed, so the server delete below still runs.
     */
    public boolean deleteMatch(Long id) throws GatewayServiceException {
        try {
            MatchInfoRaw info = matchLocalService.getMatchInfoRaw(id).get();
            // Only MatchInfoTrackingRaw matches get a score delete. The full match is then loaded
            // because deleteScore takes a MatchInfoTracking, not the raw info.
            if (info instanceof MatchInfoTrackingRaw) {
                MatchInfoTracking infoT = matchLocalService.loadMatch(id).get().info;
                httpScoreSender.deleteScore(infoT);
            }
        } catch (Exception e) {
            Log.e(TAG, "#deleteMatch: Can't load match info to clean-up tableau", e);
        }

        return gatewayService.deleteEntityById("matches", id);
    }

    /**
     * Returns false and changes nothing locally when the gateway gives no stream; otherwise it
     * returns true after conversion.
     */
    public boolean downloadMatchEvents(Long id) throws GatewayServiceException {
        InputStream in = gatewayService.downloadMatchEvents(id);
        if (in != null) {
            Reader reader = new InputStreamReader(in, Charsets.UTF_8);
            // S11N.TYPE gives Gson the full generic target type, which a plain class literal for
            // the container could not carry.
            SerializeableEventContainer serializeableEventContainer = S11N.GSON.fromJson(reader, S11N.TYPE);
            converters.convertSerializableContainerToPrevaylent(serializeableEventContainer);
        }
        return in != null;
    }

    /**
     * Wraps the match's lorvevan event log into a serializable container and sends it.
     */
    public MatchInfoTrackingRaw uploadMatchEvents(Long id) throws GatewayServiceException {
        Lorvevan p1 = lorvevanService.getLorvevanForMatch(id);
        PrevaylentEventContainer peec = new PrevaylentEventContainer(p1, id);
        SerializeableEventContainer<AbstractTennisEvent, TennisTrackingDepth> toSerializeable = peec.toSerializeable();
        return gatewayService.uploadMatchEvents(id, toSerializeable);
    }

    // Replaces references to players and rules that no longer exist on the server.
    private void updateStaledMatchInfo(MatchInfoRaw entity) throws GatewayServiceException {
        // Each player slot is named by its field, and a deleted player is replaced by that slot's
        // own dummy; for example, a missing t2p1 becomes Player.DUMMY_T2_P1.id. The rule is
        // checked after all four players.
        rewireDeletedPlayerId(entity, "t1p1", Player.DUMMY_T1_P1.id);
        rewireDeletedPlayerId(entity, "t1p2", Player.DUMMY_T1_P2.id);
        rewireDeletedPlayerId(entity, "t2p1", Player.DUMMY_T2_P1.id);
        rewireDeletedPlayerId(entity, "t2p2", Player.DUMMY_T2_P2.id);
        rewireDeletedRuleId(entity);
    }

    // Points the named player field at the given dummy player if the server no longer knows the player.
    private void rewireDeletedPlayerId(MatchInfoRaw entity, String fieldName, Long id) throws GatewayServiceException {
        try {
            // getField finds only public fields, so the four player fields on MatchInfoRaw must
            // stay public under these names. A rename surfaces as NoSuchFieldException, wrapped
            // below.
            Field field = MatchInfoRaw.class.getField(fieldName);
            Long playerId = (Long) field.get(entity);
            // Ids that EntityUtils.isServerEntity rejects are left as they are, without a server
            // call.
            if (EntityUtils.isServerEntity(playerId)) {
                Player p = gatewayService.getEntityById(Player.class, "players", playerId);
                // A null result from the gateway is the only case treated as the player being
                // gone.
                if (p == null) {
                    field.set(entity, id);
                    // The local copy is rewritten only when entity.id is zero or more; otherwise
                    // the change stays in the passed entity alone.
                    if (entity.id >= 0) {
                        matchLocalService.updateLocalEntity(entity, entity);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here, whether from reflection, the gateway or the local write, aborts
            // the create or update by rethrowing it as GatewayServiceException.
            Log.w(TAG, "#rewireDeletedPlayerId: Cannot rewire deleted player id", e);
            throw new GatewayServiceException(e);
        }
    }

    // Re-creates the match rule locally and on the server if the server no longer knows it.
    private void rewireDeletedRuleId(MatchInfoRaw entity) throws GatewayServiceException {
        try {
            Long ruleId = entity.rule;
            if (EntityUtils.isServerEntity(ruleId)) {
                Rule rule = gatewayService.getEntityById(Rule.class, "rules", ruleId);
                if (rule == null) {
                    // The rule is restored in order. The local rule is cloned and its id cleared
                    // so the local create assigns a new one, and the old local record is pointed
                    // at it. That copy is sent with putRule, the local record is updated again to
                    // the server's version, and the match takes the server's id.
                    Rule ruleL = ruleLocalService.load(ruleId).get();
                    // Commons Lang's clone makes a deep copy through Java serialization, so Rule
                    // must be Serializable; ruleL stays unchanged for the updateLocalEntity call.
                    Rule ruleNL = (Rule) SerializationUtils.clone(ruleL);
                    ruleNL.id = null;
                    ruleNL = ruleLocalService.create(ruleNL).get();
                    ruleLocalService.updateLocalEntity(ruleL, ruleNL);
                    Rule ruleS = gatewayService.putRule(ruleNL);
                    ruleLocalService.updateLocalEntity(ruleNL, ruleS);
                    entity.rule = ruleS.id;
                }
            }
        } catch (Exception e) {
            // Same wrapping as for players: the create or update that triggered the check fails.
            Log.w(TAG, "#rewireDeletedRuleId: Cannot rewire deleted rule id", e);
            throw new GatewayServiceException(e);
        }
    }
}
