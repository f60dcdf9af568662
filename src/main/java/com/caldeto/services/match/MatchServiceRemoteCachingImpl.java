/*
 * Implements IMatchService by keeping a local copy of each match and, when canDoRemoting() allows
 * it, sending changes to the server through MatchSynchronizer. Create, update, delete and
 * score-snapshot saves run on AbstractExecutorService.executorAsync and convert between MatchInfo
 * and MatchInfoRaw with Converters. EntityUtils.isServerEntity decides whether an id needs a
 * server call. Every other method passes straight to IMatchLocalService.
 */
package com.caldeto.services.match;

import android.os.RemoteException;
import android.util.Log;

import com.google.common.util.concurrent.ListenableFuture;
import com.caldeto.MatchInfo;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.AbstractExecutorService;
import com.caldeto.services.AbstractRemoteService;
import com.caldeto.services.remote.sync.GatewayServiceException;
import com.caldeto.services.remote.sync.MatchSynchronizer;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.util.LogUtils;

import java.util.Date;
import java.util.concurrent.ExecutionException;

public class MatchServiceRemoteCachingImpl extends AbstractRemoteService implements
    IMatchService {
  private static final String TAG = LogUtils.logTag(MatchServiceRemoteCachingImpl.class);

  /**
   * The three collaborators are package-visible so MatchServiceRemoteCachingImpl_MembersInjector
   * can set them after construction.
   */
  IMatchLocalService matchLocalService;

  MatchSynchronizer matchSynchronizer;

  Converters converters;

  @Override
  public <I extends MatchInfo> ListenableFuture createMatch(final I info) {
    // The future completes with the locally saved match, and that match's id is also copied back
    // onto the caller's info object.
    return AbstractExecutorService.executorAsync.submit(() -> {
      MatchInfoRaw raw = converters.info2raw(info).apply(info);
      if (canDoRemoting()) {
        try {
          // On success the server's record replaces raw. On GatewayServiceException raw keeps the
          // local conversion, so the match is still saved locally.
          raw = matchSynchronizer.createMatchInfo(raw);
        } catch (GatewayServiceException e) {
          Log.w(TAG, "#createMatch: Could not create a match on server, falling back to local save", e);
        }
      }

      // save
      MatchInfo resultInfo = converters.raw2info(raw).apply(raw);
      // get() blocks this executor thread until the local save finishes. The cast is unchecked and
      // relies on the local service returning the same subtype as I.
      @SuppressWarnings("unchecked") I resultSavedInfo = (I)matchLocalService.createMatch(resultInfo).get();

      // update id
      info.id = resultSavedInfo.id;

      //result
      return resultSavedInfo;
    });
  }

  @Override
  public <I extends MatchInfo> ListenableFuture updateMatch(final I info) {
    return AbstractExecutorService.executorAsync.submit(() -> {
      // The stored record is read first because its system data has to be combined with the
      // freshly converted fields in the next step.
      final MatchInfoRaw currentRaw = matchLocalService.getMatchInfoRaw(info.id).get();

      // update entity info + system data
      MatchInfoRaw updateRaw = converters.info2raw(info).apply(info);
      // Both records are passed in, so the system data of the stored record is combined with the
      // entity fields converted from info.
      converters.cloneSystemData(currentRaw, updateRaw);

      // For local-only ids resultRaw stays updateRaw, so the local update below receives the same
      // record twice.
      MatchInfoRaw resultRaw = updateRaw;

      if (EntityUtils.isServerEntity(info.id)) {
        /**
         * we have a server request here
         */
        if (!canDoRemoting()) {
          // Unlike createMatch, a server id with no remoting fails the future and does not save
          // locally.
          throw new RemoteException();
        }

        try {
          resultRaw = matchSynchronizer.updateMatchInfo(updateRaw);
        } catch (GatewayServiceException e) {
          Log.e(TAG, "#updateMatch: Could not POST a Match", e);
          // Rethrowing fails the future and skips the local update, which leaves the stored copy
          // unchanged.
          throw e;
        }
      }

      // resultRaw is null only when the synchronizer returned null. In that case nothing is
      // written locally and the future yields null.
      if (resultRaw != null) {
        // update local as we got hold of something
        matchLocalService.updateLocalEntity(updateRaw, resultRaw);

        /**
         * return result
         */
        return converters.raw2info(resultRaw).apply(resultRaw);
      } else {
        return null;
      }
    });
  }

  @Override
  public ListenableFuture deleteMatch(final Long id) {
    // The possible outcomes are: a local id gives the local delete result; a server id without
    // remoting gives FALSE; a failed server call gives FALSE; a server refusal gives null.
    return AbstractExecutorService.executorAsync.submit(() -> {
      /**
       * remove from remote
       */
      if (EntityUtils.isServerEntity(id)) {
        if (canDoRemoting()) {
          try {
            boolean didDeleteRemote = matchSynchronizer.deleteMatch(id);
            /**
             * remove locally only once the server copy is gone
             */
            if (didDeleteRemote) {
              return matchLocalService.deleteMatch(id).get();
            } else {
              // A server refusal yields null rather than Boolean.FALSE, so callers see two
              // different "not deleted" values.
              return null;
            }
          } catch (GatewayServiceException e) {
            Log.e(TAG, "#deleteMatch: Could not DELETE a Match", e);
            return Boolean.FALSE;
          }
        } else {
          return Boolean.FALSE;
        }
      } else {
        return matchLocalService.deleteMatch(id).get();
      }
    });
  }

  @Override
  public ListenableFuture deleteAll() {
    // This runs without the executor and returns the local service's own future.
    return matchLocalService.deleteAll();
  }

  @Override
  public long countFreeMatchesUsed() {
    // The free-match counts and limits are answered synchronously from local data only.
    return matchLocalService.countFreeMatchesUsed();
  }

  @Override
  public long countFreeMatchesLeft() {
    return matchLocalService.countFreeMatchesLeft();
  }

  @Override
  public boolean isFreeLimitReached() {
    return matchLocalService.isFreeLimitReached();
  }

  @Override
  public boolean isMatchDisabled(final Date date) {
    // Date checks are answered by the local service, with no server involved.
    return matchLocalService.isMatchDisabled(date);
  }

  @Override
  public boolean isAfterCutoffDate(final Date date) {
    return matchLocalService.isAfterCutoffDate(date);
  }

  @Override
  public ListenableFuture enumerateMatches() {
    // Enumeration and loading read only the local copy.
    return matchLocalService.enumerateMatches();
  }

  @Override
  public ListenableFuture loadMatchEnumerationEntry(Long id) {
    return matchLocalService.loadMatchEnumerationEntry(id);
  }

  @Override
  public ListenableFuture loadMatch(Long id) {
    return matchLocalService.loadMatch(id);
  }

  @Override
  public ListenableFuture saveScoreSnapshot(final Long id, final MatchScoreSnapshot scoreSnapshot) {
    return AbstractExecutorService.executorAsync.submit(() -> {
      try {
        // The stored record is loaded, and the new snapshot is placed on it before any branching.
        MatchInfoRaw updatedRaw = matchLocalService.getMatchInfoRaw(id).get();
        updatedRaw.scoreSnapshot = scoreSnapshot;

        MatchInfoRaw resultRaw;
        if (!EntityUtils.isServerEntity(id)) {
          // Local-only ids skip the server and report the local save result.
          return (Boolean)matchLocalService.saveScoreSnapshot(id, scoreSnapshot).get();
        } else {
          if (!canDoRemoting()) {
            return Boolean.FALSE;
          } else {
            // The server is updated first. The local snapshot is written only after the server
            // returns a record.
            resultRaw = matchSynchronizer.updateMatchInfo(updatedRaw);
            if (resultRaw != null) {
              // The local snapshot is saved before updateLocalEntity applies the server result,
              // and the result of the snapshot save is what gets returned.
              Boolean didSavedLocal = (Boolean)matchLocalService.saveScoreSnapshot(id, scoreSnapshot).get();
              matchLocalService.updateLocalEntity(updatedRaw, resultRaw);
              return didSavedLocal;
            } else {
              return Boolean.FALSE;
            }
          }
        }
      } catch (InterruptedException | ExecutionException | GatewayServiceException e) {
        // Interrupts, failed local futures and gateway errors are logged and fall through to
        // FALSE.
        Log.e(TAG, "#saveScoreSnapshot: Could not update score snapshot", e);
      }
      return Boolean.FALSE;
    });
  }

  @Override
  public ListenableFuture enumerateByPlayer(Long playerId) {
    // Player and rule queries, as well as player merges, act only on the local store.
    return matchLocalService.enumerateByPlayer(playerId);
  }

  @Override
  public ListenableFuture hasMatches(Long playerId) {
    return matchLocalService.hasMatches(playerId);
  }

  @Override
  public ListenableFuture mergePlayers(Long fromPlayerId, Long toPlayerId) {
    return matchLocalService.mergePlayers(fromPlayerId, toPlayerId);
  }

  @Override
  public ListenableFuture getMatchesCountForRule(Long ruleId) {
    return matchLocalService.getMatchesCountForRule(ruleId);
  }

  @Override
  public ListenableFuture enumerateByRule(Long ruleId) {
    return matchLocalService.enumerateByRule(ruleId);
  }

  @Override
  public boolean isTrackingDepthSet(final Long matchId) {
    return matchLocalService.isTrackingDepthSet(matchId);
  }

  @Override
  public void setInitialTrackingDepth(final Long matchId, final TennisTrackingDepth trackingDepth) {
    // The tracking depth is set only locally, even when the match has a server id.
    matchLocalService.setInitialTrackingDepth(matchId, trackingDepth);
  }
}
