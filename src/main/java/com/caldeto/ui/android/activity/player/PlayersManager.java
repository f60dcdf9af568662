/*
 * Drives the player screens: it opens the detail activity for adding, viewing and editing, checks
 * uniqueness before saving, and guards deletion and merging with dialogs. Data comes from the
 * injected player and match services, and their futures are awaited with get(), so each call
 * blocks the calling thread until the service answers. Work started from dialog buttons runs later
 * in callbacks, where failures go to the user error reporter instead of being thrown. Changes are
 * passed on to the current activity's entity listener.
 */
package com.caldeto.ui.android.activity.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import com.caldeto.Player;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.player.details.PlayerDetailActivity;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.util.TeamRenderer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import net.zalvanor.android.diag.DiagMgmtException;
import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.AbstractUIManager;
import net.zalvanor.android.entitymanager.IEntityListener;
import net.zalvanor.android.entitymanager.RunnableUtils;
import net.zalvanor.android.entitymanager.list.TeMaEntityListActivity;
import net.zalvanor.android.entitymanager.RequestCode;

public class PlayersManager extends AbstractUIManager<PlayerEnumerationEntry>
	implements IPlayerManager
{
	/**
	 * Both services are set by field injection after construction, so they are still null inside
	 * the constructor.
	 */
	@Inject IPlayerService servicePlayers;
	@Inject IMatchService serviceMatches;

	//---------------------------------------------------
	//	Constructor
	//---------------------------------------------------
	public PlayersManager(Context context)
	{
		super(context);
	}

	@Override
	public void duplicateEntry(long entryId)
	{
	}

	//---------------------------------------------------
	//	Add player
	//---------------------------------------------------	
	@Override
	public void addEntity()
	{
		// Starts the add flow with the blank defaults from PlayerModel's no-argument constructor.
		addEntity(new PlayerModel());
	}

	@Override
	public void addEntity(AbstractEntityModel<? extends PlayerEnumerationEntry> entityModel)
	{
		// The cast is unchecked, so any model other than a PlayerModel throws ClassCastException.
		PlayerModel teamModel = (PlayerModel)entityModel;

		Bundle bundle = new Bundle();
		bundle.putSerializable("i_entityModel", teamModel);

		// The detail screen reads the model under "i_entityModel". View and edit both use RequestCode.VIEW, so
		// results from adding arrive under a separate request code.
		ActivityUtils.startActivityForResult(getActivity(), PlayerDetailActivity.class, bundle, RequestCode.ADD);
	}

	//---------------------------------------------------
	//	Save player
	//---------------------------------------------------	
	@Override
	public void tryToSaveEntity(AbstractEntityModel<? extends PlayerEnumerationEntry> model,
		Runnable saveAction,
		Runnable notSaveAction) throws InterruptedException, ExecutionException
	{
		PlayerModel entityModel = (PlayerModel)model;

		// Builds a Player from the model and asks the service for a stored player that matches it,
		// blocking until the future completes.
		Player samePlayer = servicePlayers.findSamePlayer(entityModel.getEntity().player).get();
		// A match counts as a conflict only when its id differs from the model's, so re-saving an
		// existing player that finds only itself goes straight to saving.
		boolean anotherPlayerFound = samePlayer != null && !samePlayer.id.equals(entityModel.id);
		if (anotherPlayerFound)
		{
			String title = getActivity().getString(R.string.pe_Player_is_not_unique, TeamRenderer.fullName(entityModel.getEntity().player));
			String message = getActivity().getResources().getString(R.string.pe_There_is_already_the_same_player, TeamRenderer.fullName(samePlayer));

			// The method returns as soon as the dialog is shown, so saveAction or notSaveAction
			// runs later from the chosen button, never before this method returns.
			new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(R.string._Save, (dialog, id) -> 
				{
					try
					{
						doSave(entityModel);
						RunnableUtils.run(saveAction);
					}
					catch (Exception e)
					{
						// Errors in the button callback cannot reach the caller, so they are
						// reported with the entity id; saveAction is skipped when doSave fails.
						userErrorReporter.report(new DiagMgmtException(diagInfo(model.id), e));
					}
				})
				.setNegativeButton(R.string._Don_t_save, (dialog, id) -> RunnableUtils.run(notSaveAction))
				.create().show();
			return;
		}

		// With no conflicting player, the save runs synchronously and saveAction runs before this
		// method returns.
		doSave(entityModel);
		RunnableUtils.run(saveAction);
	}

	/**
	 * Chooses create or update from isNew. After a create, the model takes the id the service
	 * assigned. Listeners receive an entry built from the player the service returned, not from
	 * the model. The model is marked clean only after the service call succeeds, so an exception
	 * leaves it dirty.
	 */
	private void doSave(PlayerModel entityModel) throws InterruptedException, ExecutionException
	{
		if (entityModel.isNew())
		{
			Player savedPlayer = servicePlayers.create(entityModel.getEntity().player).get();
			entityModel.id = savedPlayer.id;
			PlayerEnumerationEntry teamEntry = new PlayerEnumerationEntry(savedPlayer);
			getActivity().getEntityListener().onEntityCreated(teamEntry);
		}
		else
		{
			Player savedPlayer = servicePlayers.update(entityModel.getEntity().player).get();
			PlayerEnumerationEntry teamEntry = new PlayerEnumerationEntry(savedPlayer);
			getActivity().getEntityListener().onEntitySaved(teamEntry);
		}
		entityModel.setDirty(false);
	}

	
	//---------------------------------------------------
	//	View player
	//---------------------------------------------------	
	@Override
	public void viewEntity(long id) throws InterruptedException, ExecutionException
	{
		// Loads fresh data from the service instead of reusing a list entry, so the detail screen
		// shows the stored state.
		PlayerModel model = loadModel(id);

		Bundle bundle = new Bundle();
		bundle.putSerializable("i_entityModel", model);

		// With FLAG_ACTIVITY_CLEAR_TOP, if a detail activity is already in the task, the
		// activities above it are cleared rather than another copy being stacked on top.
		ActivityUtils.startActivityForResult(getActivity(),
			PlayerDetailActivity.class,
			bundle,
			RequestCode.VIEW,
			Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	//---------------------------------------------------
	//	Update player
	//---------------------------------------------------	
	@Override
	public void tryToEditEntity(long id) throws InterruptedException, ExecutionException
	{
		PlayerModel model = loadModel(id);
		// Unlike viewEntity, this switches the model out of read-only before the screen opens and
		// does not pass CLEAR_TOP.
		model.setReadOnly(false);

		Bundle bundle = new Bundle();
		bundle.putSerializable("i_entityModel", model);

		ActivityUtils.startActivityForResult(getActivity(),
			PlayerDetailActivity.class,
			bundle,
			RequestCode.VIEW);
	}

	//---------------------------------------------------
	//	Get player model
	//---------------------------------------------------	
	public PlayerModel loadModel(long id) throws InterruptedException, ExecutionException
	{
		Player player;
		// player.id is dereferenced below, so a load that yields null throws NullPointerException.
		player = servicePlayers.load(id).get();

		PlayerEnumerationEntry teamEntry = new PlayerEnumerationEntry(player);

		// The model takes its id from the loaded record, not from the argument.
		return new PlayerModel(player.id, teamEntry);
	}

	//---------------------------------------------------
	//	Delete player
	//---------------------------------------------------	
	@Override
	public void tryToDeleteEntry(long entityId) throws InterruptedException, ExecutionException
	{
		// Players referenced by any match cannot be deleted; the check comes before the
		// confirmation so the user sees the reason instead of a failed delete.
		if (isRelatedMatchesExist(entityId))
		{
			showUndeletableTrackingDepthDialog();
			return;
		}

		// The player is loaded only to put its full name into the dialog title.
		Player player = servicePlayers.load(entityId).get();
		Resources resources = context.getResources();
		new AlertDialog.Builder(context)
			.setMessage(resources.getText(R.string.pe_Are_you_sure))
			.setTitle(resources.getString(R.string.pe_Delete_X, TeamRenderer.fullName(player)))
			.setPositiveButton(resources.getText(android.R.string.yes), (dialog, id) ->
			{
				try
				{
					// Loaded before the delete because the listener needs this entry once the
					// record has been removed.
					PlayerEnumerationEntry playerEntry = servicePlayers.loadPlayerEnumerationEntry(entityId).get();

					Boolean isSucceded = servicePlayers.delete(entityId).get();
					// isSucceded is a Boolean that gets unboxed here, so a null result would throw
					// and be reported by the catch below.
					if (isSucceded)
						getActivity().getEntityListener().onEntityDeleted(playerEntry);
					else
					{
						String message = resources.getText(R.string._Cannot_delete_try_again).toString();
						userErrorReporter.show(message);
					}
				}
				catch (Exception e)
				{
					userErrorReporter.report(new DiagMgmtException("Cannot delete player " + diagInfo(entityId), e));
				}
			})
			.setNegativeButton(resources.getText(android.R.string.no), (dialog, id) ->
			{
				// nothing
			})
			.create()
			.show();
	}

	/**
	 * Shows an information dialog whose only button closes it; nothing else changes.
	 */
	public void showUndeletableTrackingDepthDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.pe_Can_not_delete_player_with_matches);

		builder.setNegativeButton(android.R.string.ok, (dialog, id) ->
		{
			// nothing
		});
		builder.create().show();
	}

	//---------------------------------------------------
	//	Merge player
	//---------------------------------------------------	
	@Override
	public void mergePlayer(long playerId) throws InterruptedException, ExecutionException
	{
		// Server-side players are rejected before any service call is made.
		if (EntityUtils.isServerEntity(playerId))
		{
			Toast.makeText(context, R.string.pe_Player_cannot_be_merged_due_to_the_fact_that_is_a_server_entity, Toast.LENGTH_SHORT).show();
			return;
		}

		// Merging is offered only for players that appear in at least one match; otherwise an
		// explanatory dialog is shown.
		if (!isRelatedMatchesExist(playerId))
		{
			showUnmergeableTrackingDepthDialog();
			return;
		}

		Player player = servicePlayers.load(playerId).get();
		// The dialog callbacks share this mutable holder because lambdas can capture only
		// effectively final locals. fromId is fixed here, and toId is filled in when a row is
		// selected.
		MergePair playerPair = new MergePair(player.id);
		
		List<Player> mergePlayerList = new ArrayList<>();
		// Every other player is a candidate target; the source is filtered out by comparing long
		// values, not Long references.
		List<PlayerEnumerationEntry> players = servicePlayers.enumerate().get();
		players.forEach(p -> 
		{ 
			if (playerId != p.player.id.longValue())
				mergePlayerList.add(p.player);
		});

		List<CharSequence> listItems = new ArrayList<>();
		// listItems is built in the same order as mergePlayerList, so the row index the dialog
		// reports selects the matching player.
		mergePlayerList.forEach(p -> listItems.add(TeamRenderer.fullName(p)) );
		
		Resources resources = context.getResources();
		AlertDialog alert = new AlertDialog.Builder(context)
			.setTitle(resources.getString(R.string.pe_Select_a_player_to_merge_X_to, TeamRenderer.fullName(player)))
	    	.setSingleChoiceItems(listItems.toArray(new CharSequence[0]), -1, 
	    		(dialog, item) ->
	    		{
		    		// Selecting a row records the target and enables the Merge button, which
		    		// starts out disabled.
		    		playerPair.toId = mergePlayerList.get(item).id;
	    			((AlertDialog)dialog).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
	    		})
	    	.setPositiveButton(R.string.peBtn_Merge, new DialogInterface.OnClickListener() 
	    	{
	    		@Override
	    		public void onClick(DialogInterface dialog, int which) 
	    		{
	    			// Checked again here because the target chosen from the list may itself be a
	    			// server entity.
	    			if (EntityUtils.isServerEntity(playerPair.fromId) || EntityUtils.isServerEntity(playerPair.toId))
	    			{
	    				Toast.makeText(context, R.string.pe_Player_cannot_be_merged_due_to_the_fact_that_is_a_server_entity, Toast.LENGTH_SHORT).show();
	    				return;
	    			}

	    			try
	    			{
						// Order matters: matches are merged first, then both entries are loaded
						// while the source still exists, and only then is the source offered for
						// deletion.
						serviceMatches.mergePlayers(playerPair.fromId, playerPair.toId).get();

						PlayerEnumerationEntry fromEntry = load(playerPair.fromId);
						PlayerEnumerationEntry toEntry = load(playerPair.toId);

                        // tryToDeleteEntry re-checks related matches, so it shows the
                        // cannot-delete dialog if matches still reference the source; otherwise it
                        // asks for confirmation in a second dialog.
                        tryToDeleteEntry(playerPair.fromId);
						
	    				IEntityListener listener = getActivity().getEntityListener();
						if (toEntry != null)
							listener.onEntitySelectionRequested(toEntry);
						
						listener.onEntityUpdated(fromEntry);
						listener.onEntityUpdated(toEntry);
					}
					catch (Exception e)
					{
						userErrorReporter.report(new DiagMgmtException(diagInfo(playerId), e));
					}
	    		}

				// Blocks on the service to read one enumeration entry by id.
				private PlayerEnumerationEntry load(Long player) throws InterruptedException, ExecutionException 
				{
					return servicePlayers.loadPlayerEnumerationEntry(player).get();
				}	
	        })
	    	.setNegativeButton(resources.getText(android.R.string.cancel), (dialog, id) ->
	    	{
				// nothing
			})
			.create();
		
		// force the Button to start out as gray, the click listener will need to explicitly reinstate it
		alert.show();
		// The button is disabled only after show() because AlertDialog's buttons are created when
		// the dialog is shown.
		alert.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
	}

	/**
	 * toId stays null until a list row is chosen, and the Merge button stays disabled until then.
	 */
	public static class MergePair
	{
		public final Long fromId;
		public Long toId;

		public MergePair(Long fromId)
		{
			this.fromId = fromId;
		}
	}

	/**
	 * Shows an information dialog whose only button closes it; nothing else changes.
	 */
	public void showUnmergeableTrackingDepthDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.pe_Player_has_no_matches_and_cannot_be_merged);

		builder.setNegativeButton(android.R.string.ok, (dialog, id) ->
		{
			// nothing
		});
		builder.create().show();
	}
		
	//---------------------------------------------------	
	//	AUXILIARY
	//---------------------------------------------------	
	@Override
	public boolean isRelatedMatchesExist(long teamId) throws InterruptedException, ExecutionException
	{
		// Fetches the player's full match list and returns true when it holds at least one entry.
		return serviceMatches.enumerateByPlayer(teamId).get().size() != 0;
	}

	@Override
	public List<MatchEnumerationEntry> enumerateByPlayer(long playerId) throws InterruptedException, ExecutionException 
	{
		return serviceMatches.enumerateByPlayer(playerId).get();
	}

	@Override
	public void markFavourite(boolean isTwoPane, long id, boolean favorite) throws InterruptedException, ExecutionException
	{
		// Loads the player, sets the flag and writes it back, blocking on each future. The
		// listener is notified only when the current activity is a TeMaEntityListActivity, and
		// isTwoPane is passed through to onEntityIsEdited.
		Player player = servicePlayers.load(id).get();
		player.favorite = favorite;
		servicePlayers.update(player).get();
		
		if (getActivity() instanceof TeMaEntityListActivity)
		{
			PlayerEnumerationEntry entry = new PlayerEnumerationEntry(player);
			getActivity().getEntityListener().onEntitySaved(entry);
			getActivity().getEntityListener().onEntityIsEdited(isTwoPane);
		}
	}
	
	//---------------------------------------------------	
	//	DIAG INFO
	//---------------------------------------------------	
	private static String diagInfo(Long entityId)
	{
		// Id 42 gives diag EntityId=<42>, and null gives diag EntityId=<null>. MessageFormat
		// groups larger numbers by locale, so 1234 becomes 1,234 in English.
		return MessageFormat.format("diag EntityId=<{0}>", entityId == null ? "null" : entityId);
	}
}
