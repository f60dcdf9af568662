/*
 * Edits a free-text match comment. setModel loads the stored comment, or an empty string when
 * there is none, and create and update copy the field's text into a MatchCommentEvent.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.single;

import android.content.Context;
import android.widget.EditText;

import com.caldeto.tracking.ISingleEventCreator;
import com.caldeto.tracking.events.match.MatchCommentEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;

import net.zalvanor.tracking.IEventUpdater;

public class MatchCommentView extends AbstractTrackingView<MatchCommentEvent> implements IEventUpdater<MatchCommentEvent>,ISingleEventCreator<MatchCommentEvent> {

	private EditText txtComment;
	
	public MatchCommentView(Context context) {
		super(context);
		doInflate();
	}

	public void doInflate() {
		inflate(this.getContext(), R.layout.view_match_comment, this);
		
		txtComment = findViewById(R.id.txtComment);
	}

	@Override
	public void setModel(RecorderViewModel<MatchCommentEvent> model) {
		super.setModel(model);
		
		String comment = "";
		// The model must be non-null, since it is dereferenced directly.
		if(model.uiEvent.event.isPresent()) {
			comment = model.uiEvent.event.get().comment;
		}

		// The dirty watcher is removed around setText so that filling the field from the model is
		// not reported as a user edit.
		txtComment.removeTextChangedListener(textDirtyWatcher);
		txtComment.setText(comment);
		txtComment.addTextChangedListener(textDirtyWatcher);
	}
	
	private String getComment() {
		return txtComment.getText().toString();
	}
	
	@Override
	public MatchCommentEvent create() {
		String comment = getComment();
		return new MatchCommentEvent(comment);
	}
	
	@Override
	public void update(MatchCommentEvent event) {
		// The given event is changed in place instead of being replaced.
		event.comment = getComment();
	}

}
