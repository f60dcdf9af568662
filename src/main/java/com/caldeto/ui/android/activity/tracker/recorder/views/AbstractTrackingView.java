package com.caldeto.ui.android.activity.tracker.recorder.views;

import android.content.Context;

import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.ui.android.activity.tracker.RecorderListener;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.util.AbstractTextWatcher;

import net.zalvanor.android.segmented.SegmentedView;

/**
 * This class represents a view which is used to track a Point, Serve, Stroke...
 * It holds a reference to a RecorderViewModel and marks the edited event as dirty when its inputs change.
 */
public abstract class AbstractTrackingView<E extends AbstractTennisEvent> extends ConfigurableView<E> {

	/**
	 * Null until setModel is called. markDirty reads it, so the dirty listeners must not fire
	 * before a model is set.
	 */
	protected RecorderViewModel<E> model;
	protected RecorderListener recorderListener;
	
	public AbstractTrackingView(Context context) {
		super(context);
	}

	/**
	 * A null model is stored as is, and configureView is skipped.
	 */
	public void setModel(RecorderViewModel<E> model) {
		this.model = model;
		if(model != null) {
		    configureView(model);
		}
	}
	
	/**
	 * Attach to text inputs whose edits should count as a change to the edited event.
	 */
	protected AbstractTextWatcher textDirtyWatcher = new AbstractTextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            markDirty();
        }
	};
	
	protected SegmentedView.OnCheckedChangeListener svDirtyListener = new   SegmentedView.OnCheckedChangeListener() {
        public void onCheckedChanged(SegmentedView<?> view, int checkedItemNumber, int checkedIndex, int id, int oldId) {
            markDirty();
        }
        public void onDisabled(SegmentedView<?> view) {
        }
	};
	
	/**
	 * Only an existing event is flagged. Input typed before the event exists leaves dirty
	 * unchanged.
	 */
	private void markDirty() {
	    if(model.uiEvent.event.isPresent()) {
            model.uiEvent.dirty = true;
        }
    }
	
	public void setRecorderListener(RecorderListener recorderListener) {
        this.recorderListener = recorderListener;
    }
	
	/**
	 * @return if the continue button is visible in this Tracking view
	 */
	public boolean isContinueVisible() {
        return true;
    }
	
}
