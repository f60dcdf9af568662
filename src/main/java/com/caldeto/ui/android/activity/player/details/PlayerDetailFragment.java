/*
 * Shows one player either in a read-only viewer or in an editor, chosen by the model's read-only
 * flag, with a placeholder shown when no player is set. Menu items are split into editor, viewer
 * and general groups. configureOptionsMenu shows delete only when no matches reference the player,
 * and merge only when matches exist and the player is not a server entity. Toggling the favorite
 * flips the model flag, persists it for saved players through PlayersManager, and refreshes both
 * the menu icon and the visible view. Leaving with unsaved changes asks whether to save, discard
 * or cancel, and a save first checks the editor's validation.
 */
package com.caldeto.ui.android.activity.player.details;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.caldeto.Player;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.player.PlayerModel;
import com.caldeto.ui.android.activity.player.PlayersManager;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailEditorView;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailViewerView;
import com.caldeto.ui.android.activity.player.list.PlayerListActivity;
import com.caldeto.ui.util.TeamRenderer;

import java.util.concurrent.ExecutionException;

import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.RunnableUtils;

public class PlayerDetailFragment extends
		Hilt_PlayerDetailFragment<PlayerEnumerationEntry> {

	/**
	 * Package-private so PlayerDetailFragment_MembersInjector can assign it.
	 */
	PlayersManager playersManager;

	private PlayerDetailViewerView viewContentViewer;

	private PlayerDetailEditorView viewContentEditor;

	private View viewNoContent;

	private MenuItem menuItemDeletePlayer;

	private MenuItem menuItemMergePlayer;

	private MenuItem menuItemToggleFavorite;
	
	/**
	 * One listener is shared by the viewer and the editor; any failure to persist is passed to the
	 * error reporter instead of escaping the click handler.
	 */
	private final OnFavoriteClickListener onToggleFavoriteClickListener = () -> {
		try {
			toggleFavorite();
		} catch (Exception e) {
			errorReporter.report(e);
		}
	};

	private PlayerModel getPlayerModel() {
		// The cast of a null model yields null, so callers must handle the case where no player is
		// selected.
		return (PlayerModel) model;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("i_entityModel", model);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View fragView = inflater.inflate(R.layout.fragment_player_details,
				container, false);

		viewContentViewer = (PlayerDetailViewerView) fragView
				.findViewById(R.id.contentViewer);
		viewContentEditor = (PlayerDetailEditorView) fragView
				.findViewById(R.id.contentEditor);
		viewNoContent = fragView.findViewById(R.id.no_content);

		return fragView;
	}


	@Override
	public void setModel(AbstractEntityModel<PlayerEnumerationEntry> model) {
		super.setModel(model);
		// A null model shows only the no-content view; otherwise exactly one of the viewer or the
		// editor is visible, and that one receives the model and the listener. INVISIBLE keeps the
		// hidden views' layout space.
		if (this.model != null) {
			PlayerModel playerModel = getPlayerModel();

			if (playerModel.isReadOnly()) {
				viewContentViewer.setVisibility(View.VISIBLE);
				viewContentViewer.setModel(playerModel);
				viewContentViewer.setFavoritListener(onToggleFavoriteClickListener);
				viewContentEditor.setVisibility(View.INVISIBLE);
			} else {
				viewContentViewer.setVisibility(View.INVISIBLE);
				viewContentEditor.setVisibility(View.VISIBLE);
				viewContentEditor.setModel(playerModel);
				viewContentEditor.setFavoritListener(onToggleFavoriteClickListener);
			}
			viewNoContent.setVisibility(View.INVISIBLE);

		} else {
			viewContentViewer.setVisibility(View.INVISIBLE);
			viewContentEditor.setVisibility(View.INVISIBLE);
			viewNoContent.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public String getActionBarTitle() {

		PlayerModel playerModel = getPlayerModel();
		if (playerModel != null) {
			Player player = playerModel.getEntity().player;

			// An id of Integer.MIN_VALUE marks a player not yet saved, for example -2147483648
			// gives the "new player" title.
			if (playerModel.id.longValue() != Integer.MIN_VALUE) {
				// existing player

				return TeamRenderer.fullName(player);
			} else {
				// new player
				return requireActivity().getString(R.string.pe_New_player);
			}
		} else {
			// no player selected
			return requireActivity().getString(R.string._Players);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Each group is cleared before items are added, so recreating the menu leaves no stale
		// references.
		inflater.inflate(R.menu.player_fragment_detail, menu);
		// editor menu
		clearMenuEditor();
		menuItemSave = menu.findItem(R.id.menuSavePlayer);
		addMenuEditorItem(menuItemSave);
		// viewer menu
		clearMenuViewer();
		menuItemEdit = menu.findItem(R.id.menuEditPlayer);
		addMenuViewerItem(menuItemEdit);
		menuItemMergePlayer = menu.findItem(R.id.menuMergePlayer);
		addMenuViewerItem(menuItemMergePlayer);
		menuItemDeletePlayer = menu.findItem(R.id.menuDeletePlayer);
		addMenuViewerItem(menuItemDeletePlayer);
		// general menu
		clearMenuGeneral();
		menuItemToggleFavorite = menu.findItem(R.id.menuFavorite);		
		addMenuGeneralItem(menuItemToggleFavorite);
	}

	@Override
	public void configureOptionsMenu(boolean editorVisible,
			boolean saveOptionVisible, boolean createNewOptionVisible) {

		// viewer menu
		boolean relatedMatchesExist;
		try {
			relatedMatchesExist = playersManager.isRelatedMatchesExist(model.id);
		} catch (Exception e) {
			// A failed lookup is treated as if matches exist: delete is hidden, and merge may
			// appear instead.
			errorReporter.report(e);
			// avoid deleting players with matches
			relatedMatchesExist = true;
		}

		boolean serverEntity = EntityUtils.isServerEntity(model.id);

		if (menuItemDeletePlayer != null) {
			// Example: with saveOptionVisible true and no related matches, delete is shown and
			// merge is hidden; with matches and a non-server id, merge is shown instead. When
			// saveOptionVisible is false, both are hidden.
			menuItemDeletePlayer.setEnabled(!relatedMatchesExist
					&& saveOptionVisible);
			menuItemDeletePlayer.setVisible(!relatedMatchesExist
					&& saveOptionVisible);
		}

		if (menuItemMergePlayer != null) {
			menuItemMergePlayer.setEnabled(relatedMatchesExist && !serverEntity
					&& saveOptionVisible);
			menuItemMergePlayer
					.setVisible(relatedMatchesExist && !serverEntity
							&& saveOptionVisible);
		}

		// to do not show action bar favourite icon, remove the following line
		refreshFavouriteMenuItem();
	}


	private void refreshFavouriteMenuItem() {
		// The item is null until onCreateOptionsMenu has run. A null model shows the off icon.
		if (menuItemToggleFavorite != null) {
			PlayerModel model = getPlayerModel();
			if (model != null && model.favorite) {
				menuItemToggleFavorite.setIcon(R.drawable.ic_action_favorite_on);
			} else {
				menuItemToggleFavorite.setIcon(R.drawable.ic_action_favorite_off);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try {
			int itemId = item.getItemId();

			if (itemId == R.id.menuDeletePlayer) {
				playersManager.tryToDeleteEntry(model.id);
				return true;
			}

			if (itemId == R.id.menuMergePlayer) {
				playersManager.mergePlayer(model.id);

				return true;
			}

			if (itemId == R.id.menuFavorite) {
				toggleFavorite();
				return true;
			}
			// Items this fragment does not handle fall through to the base class.
			return super.onOptionsItemSelected(item);

		} catch (Exception e) {
			errorReporter.report(e);
			// After reporting the error, the event is returned as unhandled.
			return false;
		}
	}

	private void toggleFavorite() throws InterruptedException, ExecutionException {
		PlayerModel model = getPlayerModel();
		model.favorite = !model.favorite;
		// For a new player, the change stays only in the model. For an existing one it is written
		// through PlayersManager, with the first argument true when the model is editable.
		if (!model.isNew()) {
			playersManager.markFavourite(!model.isReadOnly(), model.id,
					model.favorite);
		}
		refreshFavouriteMenuItem();
		// Only the visible view is refreshed; the viewer is checked first.
		if (viewContentViewer.getVisibility() == View.VISIBLE) {
			viewContentViewer.refreshFavoritView();
		} else if (viewContentEditor.getVisibility() == View.VISIBLE) {
			viewContentEditor.refreshFavoritView();
		}
	}

	@Override
	public void askIfToSave(final Runnable onCancel) {
		// show a dialog with three buttons saying "save" (call doSave method),
		// "don't save"
		// and "cancel".

		if (isModelDirty()) {

			// For a new player the title uses the "new player" string instead of a name.
			Player player = getPlayerModel().getEntity().player;

			String playerName = (!model.isNew()) ? TeamRenderer
					.fullName(player) : requireActivity().getString(
					R.string.pe_New_player);

			String title = requireActivity().getString(R.string.pe_Player_X_is_not_saved,
					playerName);

			String message = requireActivity().getString(
					R.string.pe_Do_you_want_to_save_this_player);

			// setCancelable(false) blocks dismissal by the back key, so only the three buttons
			// close the dialog; Cancel runs nothing and leaves the user on the screen.
			new AlertDialog.Builder(getActivity())
					.setTitle(title)
					.setMessage(message)
					.setPositiveButton(R.string._Save,
							(d, w) -> {
                                try {
									// onCancel is passed as both the success and the cancel
									// callback, so the pending action runs whichever way the save
									// ends.
									doSave(onCancel, onCancel);
								} catch (Exception e) {
									errorReporter.report(e);
								}
							})
					.setNeutralButton(android.R.string.cancel, (d, w) -> {})
					.setNegativeButton(R.string._Don_t_save,
							(d, w) -> {
                                // Discarding removes the unsaved player from view before the
                                // pending action runs.
                                clearActivityFromModel();
                                RunnableUtils.run(onCancel);
                            })
					.setCancelable(false) // prevent canceling wrt Android
											// back key.
					.create().show();

		} else {
			// With no unsaved changes, the pending action runs at once without a dialog.
			RunnableUtils.run(onCancel);
		}
	}

	private void clearActivityFromModel() {
		// model should be shown according to activity:
		Activity activity = requireActivity();
		// Inside the list activity the selection is cleared and the detail pane is emptied; any
		// other host activity is closed.
		if (activity instanceof PlayerListActivity) {
			((PlayerListActivity) activity).selectNone();
			setModel(null); // graphic stuff
		} else {
			activity.finish();
		}
	}

	@Override
	public void doSave(final Runnable onSuccess, final Runnable onCancel) throws InterruptedException, ExecutionException {
		// An invalid editor shows only a "fill in name" message: nothing is saved and neither
		// callback runs.
		if (viewContentEditor.isValid()) {
			playersManager.tryToSaveEntity(getPlayerModel(), onSuccess,
					onCancel);
		} else {

			new AlertDialog.Builder(activity)
					.setMessage(R.string.pe_Fill_in_name)
					.setPositiveButton(android.R.string.ok, (d, w) -> {})
					.create().show();
		}
	}

}
