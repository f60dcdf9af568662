/*
 * Wraps another RecorderListener so a match can be browsed but not changed. Selection changes and
 * continue requests are passed through to the wrapped listener. Each of the other seven callbacks
 * (create, point create, edit, redo, update, point update and delete) only shows a short toast
 * with the read-only message and touches no model state.
 */
package com.caldeto.ui.android.activity.tracker;

import android.content.Context;
import android.widget.Toast;

import com.caldeto.tracking.IPointEventCreator;
import com.caldeto.tracking.ISingleEventCreator;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.model.entries.UI_Event;

import net.zalvanor.tracking.IEventUpdater;

/**
 * A {@link RecorderListener} that implements "no modification" functionality.
 */
public class RecorderListenerReadOnly implements RecorderListener {

	/**
	 * Receives only navigation calls; no create, update or delete request ever reaches it from
	 * this class.
	 */
	private final RecorderListener recorderListener;
	/**
	 * Used both to resolve the read-only message string and as the toast's context.
	 */
	private final Context context;

	public RecorderListenerReadOnly(RecorderListener recorderListener, Context context) {
		this.recorderListener = recorderListener;
		this.context = context;
	}

	@Override
	public boolean onCurrentEventChange(UI_Event<?> currentEvent) {
		return recorderListener.onCurrentEventChange(currentEvent);
	}

	@Override
	public void onContinueRequested() {
		recorderListener.onContinueRequested();
	}

	@Override
	public void onCreateRequested(ISingleEventCreator<? extends AbstractTennisEvent> creator) {
		Toast.makeText(context, context.getString(R.string.mrMsg_Match_is_RO),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCreatePointEventRequested(IPointEventCreator creator) {
		Toast.makeText(context, context.getString(R.string.mrMsg_Match_is_RO),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onEditRequested() {
		Toast.makeText(context, context.getString(R.string.mrMsg_Match_is_RO),
				Toast.LENGTH_SHORT).show();
		// False tells the caller no edit began, whereas the regular listener marks the current
		// event edited and returns true.
		return false;
	}

	@Override
	public void onRedo() {
		Toast.makeText(context, context.getString(R.string.mrMsg_Match_is_RO),
				Toast.LENGTH_SHORT).show();
	}

	/*
	 * Update events
	 */

	@Override
	public <E extends AbstractTennisEvent> void onUpdateRequested(IEventUpdater<E> updater) {
		Toast.makeText(context, context.getString(R.string.mrMsg_Match_is_RO),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onUpdatePointEventRequested(IPointEventCreator creator) {
		Toast.makeText(context, context.getString(R.string.mrMsg_Match_is_RO),
				Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onDeletePointRequested() {
		Toast.makeText(context, context.getString(R.string.mrMsg_Match_is_RO),
				Toast.LENGTH_SHORT).show();
	}
}
