/*
 * Drives the match screens: it opens the match-type chooser, the editor, the viewer, the
 * statistics, sharing and tracker screens, and saves or deletes matches through the match service.
 * Each service call returns a future that is awaited with get() on the calling thread, so failures
 * arrive as exceptions; these are wrapped with the entity id and passed to the inherited
 * userErrorReporter. Before the editor, the viewer or the tracker opens, the local service is
 * asked whether the match's creation date disables it, and if so the limited-matches dialog is
 * shown instead. The service fields are only filled after construction, by MatchManager_Factory or
 * MatchManager_MembersInjector, so the methods that use them need injection to have happened
 * first.
 */
package com.caldeto.ui.android.activity.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.common.collect.Lists;
import com.caldeto.MatchInfoFinalScore;
import com.caldeto.MatchInfoTracking;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.LimitedMatchesDialog;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity;
import com.caldeto.ui.android.activity.match.details.views.dialogs.MatchTypeChooserDialogFragment;
import com.caldeto.ui.android.activity.stats.StatisticsActivity;
import com.caldeto.ui.android.activity.tracker.TrackerActivity;
import com.caldeto.ui.android.activity.tracker.model.SavedUITrackingState;
import com.caldeto.ui.android.activity.tracker.util.TrackerPreferenceUtils;
import com.caldeto.ui.android.service.sharing.StatsSharingManager;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.LogUtils;

import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.ExecutionException;

import net.zalvanor.android.diag.DiagMgmtException;
import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.AbstractUIManager;
import net.zalvanor.android.entitymanager.RunnableUtils;
import net.zalvanor.android.entitymanager.RequestCode;

public class MatchManager extends AbstractUIManager<MatchEnumerationEntry> implements IMatchManager {
	private static final String TAG = LogUtils.logTag(MatchManager.class);

	/**
	 * These fields are package-private so MatchManager_MembersInjector can assign them directly;
	 * each stays null until injection.
	 */
	IMatchService matchService;
	IMatchLocalService matchServiceLocal;
	IPlayerService playerService;
	IRuleService ruleService;
	StatsSharingManager mgrSharing;
	LimitedMatchesDialog limitedMatchesDialog;
	AnalyticsService analyticsService;

	public MatchManager(Context context) {
		super(context);
	}

	@Override
	public void addEntity() {
		// The chooser decides the kind of match: the trackable choice builds MatchModel(false) and
		// the final-score choice builds MatchModel(true). Both close the dialog first and then
		// reach the editor with RequestCode.ADD.
		MatchTypeChooserDialogFragment.openFragmentDialog(getActivity(),
				new MatchTypeChooserDialogFragment.MatchTypeChooserDialogFragmentListener() {

			private static final long serialVersionUID = 1L;

			@Override
			public void onTrackableClick(MatchTypeChooserDialogFragment dialog) {
				dialog.dismiss();
				MatchManager.this.addEntity(new MatchModel(false));
			}

			@Override
			public void onFinalScoreClick(MatchTypeChooserDialogFragment dialog) {
				dialog.dismiss();
				MatchManager.this.addEntity(new MatchModel(true));
			}
		});
	}

	@Override
	public void addEntity(AbstractEntityModel<? extends MatchEnumerationEntry> entityModel) {
		openMatchEditor((MatchModel) entityModel, RequestCode.ADD);
	}

	private void openMatchEditor(MatchModel matchModel, int requestCode) {
		// The check uses the model's created date, which for a new model is its construction time,
		// so even a fresh match can be blocked here.
		if (matchServiceLocal.isMatchDisabled(matchModel.created)) {
			limitedMatchesDialog.show();
		} else {
			Bundle bundle = new Bundle();
			// The model travels as a Serializable extra under "i_entityModel", the same key
			// viewEntity uses.
			bundle.putSerializable("i_entityModel", matchModel);
			ActivityUtils.startActivityForResult(getActivity(), MatchDetailActivity.class, bundle, requestCode);
		}
	}

	@Override
	public void tryToSaveEntity(AbstractEntityModel<? extends MatchEnumerationEntry> entityModel,
			final Runnable backRunnable, final Runnable failureRunnable) {
		// createdByExtension is passed as false, so a new match saved through this path is
		// reported to the listener as created, not saved.
		tryToSave((MatchModel) entityModel, backRunnable, false);
	}

	/**
	 * @param createdByExtension if set, a newly created match is reported as saved instead of created
	 */
	public void tryToSave(MatchModel matchModel, final Runnable backRunnable, boolean createdByExtension) {
		final MatchEnumerationEntry matchEntity = matchModel.getEntity();

		try {
			if (matchModel.isNew()) {
				// The id returned by the service is written back into the model, so the model
				// counts as stored after this save.
				matchModel.id = matchService.createMatch(matchEntity.info).get().id;

				// Only final-score matches have a snapshot to persist, and the stored snapshot
				// replaces the model's own scoreSnapshot.
				if (matchModel.isFinalScoreMatch()) {
					matchModel.scoreSnapshot = saveScoreSnapshot(matchEntity);
				}

				if (!createdByExtension) {
					getActivity().getEntityListener().onEntityCreated(matchEntity);
				} else {
					getActivity().getEntityListener().onEntitySaved(matchEntity);
				}
			} else {
				matchService.updateMatch(matchEntity.info).get();

				if (matchModel.isFinalScoreMatch()) {
					matchModel.scoreSnapshot = saveScoreSnapshot(matchEntity);
				}
				getActivity().getEntityListener().onEntitySaved(matchEntity);
			}

			// The dirty flag is cleared and backRunnable is run only after every save step has
			// finished; any exception skips both, which leaves the model dirty.
			matchModel.setDirty(false);
			RunnableUtils.run(backRunnable);
		} catch (Exception e) {
			userErrorReporter.report(new DiagMgmtException(diagInfo(matchModel.id), e));
		}
	}

	/**
	 * The cast to MatchInfoFinalScore only holds for entries that getEntity built with
	 * createForFinalScore, which is why both callers check isFinalScoreMatch first. The snapshot
	 * is also set on the entity, so listeners receive the entity with its score.
	 */
	private MatchScoreSnapshot saveScoreSnapshot(MatchEnumerationEntry matchEntity)
			throws InterruptedException, ExecutionException {
		MatchScoreSnapshot snapshot = ((MatchInfoFinalScore) matchEntity.info).finalScore;
		matchEntity.scoreSnapshot = snapshot;

		matchService.saveScoreSnapshot(matchEntity.info.id, snapshot).get();
		return snapshot;
	}

	@Override
	public void viewEntity(long entityId) {
		try {
			MatchModel matchModel = loadModel(entityId);
			if (matchServiceLocal.isMatchDisabled(matchModel.created)) {
				limitedMatchesDialog.show();
			} else {
				Bundle bundle = new Bundle();
				bundle.putSerializable("i_entityModel", matchModel);
				// With FLAG_ACTIVITY_CLEAR_TOP, an existing detail activity in the task is brought
				// to the front and the activities above it are removed, instead of another copy
				// being stacked.
				ActivityUtils.startActivityForResult(getActivity(), MatchDetailActivity.class, bundle,
						RequestCode.VIEW, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		} catch(Exception e) {
			userErrorReporter.report(new DiagMgmtException(diagInfo(entityId), e));
		}
	}

	@Override
	public void tryToEditEntity(long entityId) {
		try {
			MatchModel matchModel = loadModel(entityId);
			// Only the edit path clears the read-only flag; viewEntity opens the model exactly as
			// it was loaded.
			matchModel.setReadOnly(false);
	
			openMatchEditor(matchModel, RequestCode.EDIT);
		} catch(Exception e) {
			userErrorReporter.report(new DiagMgmtException(diagInfo(entityId), e));
		}
	}

	/**
	 * This blocks until the service answers. A service failure arrives as an ExecutionException,
	 * which its callers either report or ignore.
	 */
	public MatchModel loadModel(long matchId) throws InterruptedException, ExecutionException {
		MatchEnumerationEntry loadedMatch = matchService.loadMatchEnumerationEntry(matchId).get();

		MatchModel result = new MatchModel(matchId, loadedMatch);
		return result;
	}

	@Override
	public void tryToDeleteEntry(long entityId) {
		matchServiceLocal.showMatchDeletionDialog(context, entityId, onDeleted -> {
			try {
				// The match is loaded before it is deleted because its info is still needed
				// afterwards, for analytics and for the listener.
				MatchEnumerationEntry loadedMatch = matchService.loadMatchEnumerationEntry(entityId).get();

				if (matchService.deleteMatch(entityId).get()) {
					Log.d(TAG, "deleted");
					boolean isTracking = (loadedMatch.info instanceof MatchInfoTracking);
					boolean isMatchLimitation = matchService.isFreeLimitReached();
					boolean isDateCutoff = matchService.isAfterCutoffDate(loadedMatch.info.created);
					// The third flag is the negation of isTracking, so it is true for final-score
					// matches.
					analyticsService.matchDelete(isMatchLimitation, isDateCutoff, !isTracking, Integer.MIN_VALUE);

					// The dialog's onDeleted callback runs before the entity listener hears about
					// the deletion.
					onDeleted.run();
					getActivity().getEntityListener().onEntityDeleted(loadedMatch);
				} else {
					// A delete that returns false is not an exception, so the user gets the
					// localized retry text instead of a diagnostic report.
					String diagInfo = context.getResources().getText(R.string._Cannot_delete_try_again).toString();
					userErrorReporter.show(diagInfo);
				}
			} catch(Exception e) {
				String diagInfo = "diag TENNIS-1986 - " + diagInfo(entityId) + " matchService=" + matchService;
				userErrorReporter.report(new DiagMgmtException(diagInfo, e));
			}
		});
	}

	@Override
	public void viewMatchStatistic(long matchId) {
		// Statistics and tracking both need an operable events container; without one only a long
		// toast is shown.
		if (!matchServiceLocal.hasOperableEventsContainer(matchId)) {
			Toast.makeText(context, context.getString(R.string._Match_data_NA), Toast.LENGTH_LONG).show();
		} else {
			Intent i = new Intent();
			i.setClass(context, StatisticsActivity.class);
			i.putExtra("matchId", matchId);
			getActivity().startActivityForResult(i, StatisticsActivity.ACTIVITY_REQUEST_VIEW_STATS);
		}
	}

	@Override
	public void shareMatchReport(long matchId) {
		try {
			MatchEnumerationEntry loadedMatch = matchService.loadMatchEnumerationEntry(matchId).get();
			// Sharing needs an id that EntityUtils.isServerEntity accepts; for any other match the
			// user is asked to sign in.
			if (EntityUtils.isServerEntity(matchId)) {
				mgrSharing.shareMatchReport(loadedMatch.info, loadedMatch.scoreSnapshot);
			} else {
				Toast.makeText(context, context.getString(R.string._Sign_in_to_share), Toast.LENGTH_SHORT).show();
			}
		} catch(Exception e) {
			// MessageFormat formats a number with grouping, so matchId 12345 appears as <12,345>
			// in an English locale.
			String diagInfo = MessageFormat.format("Match not found: matchId=<{0}>", matchId);
			userErrorReporter.report(new DiagMgmtException(diagInfo, e));
		}
	}

	@Override
	public void duplicateEntry(long entityId) {
	}

	@Override
	public List<Rule> enumerateRules() {
		try {
			return ruleService.enumerate().get();
		} catch (Exception e) {
			userErrorReporter.report(new DiagMgmtException(e));
			// On failure the error is reported and an empty list is returned, so callers get no
			// exception from here.
			return Lists.newArrayList();
		}
	}

	@Override
	public Player createPlayer(Player player) throws InterruptedException, ExecutionException {
		// Unlike the other methods, this one lets service exceptions reach the caller.
		return playerService.create(player).get();
	}

	@Override
	public void openMatchForTracking(long matchId, boolean bShowCurrentMatch) {
		if (!matchServiceLocal.hasOperableEventsContainer(matchId)) {
			Toast.makeText(context, context.getString(R.string._Match_data_NA), Toast.LENGTH_LONG).show();
		} else {
			// Disabled matches open the limit dialog instead of the tracker;
			// if the match can't be loaded, tracking is opened anyway.
			try {
				MatchModel matchModel = loadModel(matchId);
				if (matchServiceLocal.isMatchDisabled(matchModel.created)) {
					limitedMatchesDialog.show();
					return;
				}
			} catch (InterruptedException | ExecutionException e) {
			}

			// Match can be tracked now:
			Intent intent = new Intent(context, TrackerActivity.class);
			// The tracker's saved UI state for this match is restored from preferences. The
			// selected event to scroll from is used only when bShowCurrentMatch is set and is null
			// otherwise.
			Class<?> dummyEventClass = TrackerPreferenceUtils.restoreDummyEventClass(context, matchId);
			Long eventIdThatLastRowIsPointingAt = TrackerPreferenceUtils.restoreNextPersistedEventId(context, matchId);
			Long eventIdWithFocusFromWhichScrollStarts = (bShowCurrentMatch)
					? TrackerPreferenceUtils.restoreSelectedEventId(context, matchId)
					: null;

			Bundle extras = new Bundle();
			// The match id and the three restored values travel together in one Bundle attached to
			// the intent.
			SavedUITrackingState.ADAPTER.to(extras,
					matchId, eventIdWithFocusFromWhichScrollStarts, eventIdThatLastRowIsPointingAt, dummyEventClass);
			intent.putExtras(extras);

			getActivity().startActivityForResult(intent, TrackerActivity.REQUEST_CODE_DISPLAY_TRACKED_MATCH);
		}
	}

	private static String diagInfo(Long entityId) {
		// A Long goes through MessageFormat's number format, so 1234567 prints as
		// EntityId=<1,234,567> in an English locale, while a null id prints the literal text null.
		return MessageFormat.format("EntityId=<{0}>", entityId != null ? entityId : "null");
	}
}
