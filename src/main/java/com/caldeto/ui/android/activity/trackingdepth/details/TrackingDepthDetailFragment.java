/*
 * Detail pane for one tracking depth, showing a TrackingDepthModel, or a placeholder view when no
 * model is set. The options menu offers save in edit mode and edit, delete and duplicate in view
 * mode. Edit and delete are hidden for depths that the manager reports as system depths. Deleting,
 * duplicating and saving are all passed to the injected TrackingDepthManager. Before leaving with
 * unsaved changes, askIfToSave asks the user whether to save, discard or stay; discarding either
 * clears the list selection or finishes the hosting activity.
 */
package com.caldeto.ui.android.activity.trackingdepth.details;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthManager;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthModel;
import com.caldeto.ui.android.activity.trackingdepth.details.views.TrackingDepthDetailView;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListActivity;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.RunnableUtils;

@AndroidEntryPoint
public class TrackingDepthDetailFragment extends Hilt_TrackingDepthDetailFragment<TennisTrackingDepth> {
	
	private TrackingDepthDetailView viewContent;
	private View viewNoContent;

	@Inject TrackingDepthManager trackingDepthManager; 

	private TrackingDepthModel getTrackingDepthModel() {
		// Casts the inherited model field, so this returns null when no model is set and throws if
		// the model is a different entity model type.
		return (TrackingDepthModel) model;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stores the current model object in the saved state bundle.
		outState.putSerializable("i_entityModel", model);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View result = inflater.inflate(R.layout.fragment_tracking_depth_details, container, false);
		// setModel uses both views without null checks, so it must not run before onCreateView has
		// found them.
		viewContent = (TrackingDepthDetailView) result.findViewById(R.id.content);
		viewNoContent = (View) result.findViewById(R.id.no_content);
		return result;
	}
	
	@Override
	public void setModel(AbstractEntityModel<TennisTrackingDepth> preModel) {
		super.setModel(preModel);

		final TrackingDepthModel trackingDepth = getTrackingDepthModel();
		// The view receives the model even when it is null, before the visibility is switched.
		viewContent.setModel(trackingDepth);
		// Exactly one of the two views is visible: the content when there is a model, the
		// placeholder when there is none. INVISIBLE keeps the hidden view's space in the layout.
		if (model != null) {
			viewContent.setVisibility(View.VISIBLE);
			viewNoContent.setVisibility(View.INVISIBLE);
		} else {
			viewContent.setVisibility(View.INVISIBLE);
			viewNoContent.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public String getActionBarTitle() {
		final TrackingDepthModel trackingDepth = getTrackingDepthModel();
		// Falls back to the generic title string when no model is set.
		return trackingDepth != null ? trackingDepth.name : requireActivity().getString(R.string._Tracking_depths);
	}
	
	private MenuItem menuItemDeleteTrackingDepth;
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.tracking_depth_fragment_detail, menu);
		clearMenuEditor();
		// Save is registered as an editor item, and edit, delete and duplicate are registered as
		// viewer items.
		addMenuEditorItem(menuItemSave = menu.findItem(R.id.menuSaveTrackingDepth));
		
		clearMenuViewer();
		addMenuViewerItem(menuItemEdit = menu.findItem(R.id.menuEditTrackingDepth));
		addMenuViewerItem(menuItemDeleteTrackingDepth = menu.findItem(R.id.menuDeleteTrackingDepth));
		// Not kept in a field, so configureOptionsMenu never changes the duplicate item.
		addMenuViewerItem(menu.findItem(R.id.menuDuplicateTrackingDepth));
	}

	@Override
	public void configureOptionsMenu(boolean isViewer, boolean isEditor, boolean isCreator) {
		// A system depth is read-only, so edit and delete are both disabled and hidden for it;
		// only isEditor is used of the three flags.
		boolean readonly = trackingDepthManager.isTrackingDepthSystem(model.id);
		// The null checks cover calls made before onCreateOptionsMenu has found the items.
		if(menuItemDeleteTrackingDepth != null) {
			menuItemDeleteTrackingDepth.setEnabled(!readonly && isEditor);
			menuItemDeleteTrackingDepth.setVisible(!readonly && isEditor);
		}
		
		if(menuItemEdit != null) {
			menuItemEdit.setEnabled(!readonly && isEditor);
			menuItemEdit.setVisible(!readonly && isEditor);
		}
	}
	@Override
	// Handle option selection
	public boolean onOptionsItemSelected(MenuItem item) {
	    int itemId = item.getItemId();
		if (itemId == R.id.menuDeleteTrackingDepth) {
			// Returns true right after the call; any confirmation or error handling is left to
			// tryToDeleteEntry.
			trackingDepthManager.tryToDeleteEntry(model.id);
			return true;
		} else if (itemId == R.id.menuDuplicateTrackingDepth) {
			try {
				// A failed duplicate is reported, and the method returns false, so the selection
				// counts as not handled.
				trackingDepthManager.duplicateEntry(model.id);
			} catch (Exception e) {
				errorReporter.report(e);
				return false;
			}
			return true;
		} else if (itemId == R.id.menuEditTrackingDepth) {
			// For a system depth the dialog is shown instead of entering edit mode; otherwise the
			// base class handles the edit item.
			if (trackingDepthManager.isTrackingDepthSystem(model.id)) {
				trackingDepthManager.showUndeletableTrackingDepthDialog();
				return true;
			} else {
				return super.onOptionsItemSelected(item);
			}
		} else {
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void askIfToSave(final Runnable next) {
		// If nothing has changed, next runs straight away without a dialog.
		if (isModelDirty()) {
			final String title = requireActivity().getString(R.string.dvDlgDeleteTitle_Trackingdepth_X_is_not_saved, getTrackingDepthModel().name);
			final String msg = requireActivity().getString(R.string.dvDlgDeleteMsg_Do_you_want_to_save_this_tracking_depth);
			
			// The dialog is not cancelable, so it closes only through a button; Cancel leaves the
			// user in the editor and next is never run.
			new AlertDialog.Builder(getActivity())
			.setTitle(title)
			.setMessage(msg)
			.setPositiveButton(R.string._Save, (dialog, which) -> {
					try {
						// The same runnable is passed as both the save and the error callback; an
						// exception thrown here is only reported, and this code does not run next.
						doSave(next, next);
					} catch (Exception e) {
						errorReporter.report(e);
					}
			})
			.setNeutralButton(android.R.string.cancel, (dialog, which) -> {
					// do nothing.
			})
			.setNegativeButton(R.string._Don_t_save, (dialog, which) -> {
					// Discarding drops the model before next runs, so the unsaved edits are not
					// shown again.
					clearActivityFromModel();
					RunnableUtils.run(next);
			})
			.setCancelable(false)
			.create()
			.show();
		} else {
			RunnableUtils.run(next);
		}
	}

	private void clearActivityFromModel() {
		final Activity activity = requireActivity();
		
		// When the list activity is the host, the selection is cleared and setModel(null) switches
		// to the placeholder; any other host activity is finished.
		if (activity instanceof TrackingDepthListActivity) {
			final TrackingDepthListActivity trackingDepthListActivity 
				= (TrackingDepthListActivity) activity;
			
			trackingDepthListActivity.selectNone();
			setModel(null);
		} else {
			activity.finish();
		}
	}
	
	@Override
	public void doSave(Runnable onSave, Runnable onError) throws InterruptedException, ExecutionException {
		// Saves the model as it is now, read through the cast of the inherited field.
		this.trackingDepthManager.tryToSaveEntity(getTrackingDepthModel(), onSave, onError);
	}

	
}
