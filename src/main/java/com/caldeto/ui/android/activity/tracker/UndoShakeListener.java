/*
 * Turns a shake into a confirmation dialog for deleting the current entry; isDialogShown stops
 * further shakes from opening more dialogs until the open one is answered or cancelled.
 */
package com.caldeto.ui.android.activity.tracker;

import android.app.AlertDialog;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.util.IShakeCallback;

import net.zalvanor.android.trace.TraceUtils;

class UndoShakeListener implements IShakeCallback {

	private boolean isDialogShown;
	final TrackerController trackerController;
	
	public UndoShakeListener(TrackerController trackerController) {
		super();
		this.trackerController = trackerController;
		this.isDialogShown = false;
	}
	
	@Override
	public void onShake() {
		// A shake with no current selection is ignored.
		if (!isDialogShown && trackerController.m.current != null) {
			// delete current one.
			TraceUtils.trace("shake", "->> DELETE");
			String entryName = trackerController.m.current.entry.isPoint() 
				? trackerController.activity.getString(R.string._point)
				: trackerController.activity.getString(R.string._event);
			
			String yesButton = trackerController.activity.getString(R.string.mrDlgInsertEventBtn_Yes_delete_and_continue);
			String noButton = trackerController.activity.getString(android.R.string.cancel);
			String message = trackerController.activity.getString(R.string.mrDlgDeleteEventMsg_Confirmation, entryName);

			// Set before the dialog is shown; the yes, no and cancel paths each clear it.
			isDialogShown = true;
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(trackerController.activity);
			alertDialog.setMessage(message);
			UndoShakeListener outerThis = this;
			alertDialog.setPositiveButton(yesButton, (d, w) -> {
				// Deletes the entry that is current when the button is pressed, which may differ
				// from the one named in the message.
				trackerController.deleteEntry(trackerController.m.current.entry);
				outerThis.isDialogShown = false;
			});
			alertDialog.setNegativeButton(noButton, 
					(dialog, which) -> outerThis.isDialogShown = false);

			alertDialog.setOnCancelListener(dialog -> outerThis.isDialogShown = false);
			
			alertDialog.create().show();
		}
	}
}
