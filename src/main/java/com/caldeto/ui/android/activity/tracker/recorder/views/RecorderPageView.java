package com.caldeto.ui.android.activity.tracker.recorder.views;

import android.content.Context;
import android.widget.FrameLayout;

import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.ui.android.activity.tracker.RecorderListener;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderPageModel;

/**
 * A page of the recorder. It hosts tracking views and hands them the page model and the recorder
 * listener.
 */
public abstract class RecorderPageView extends FrameLayout {

    public RecorderPageView(Context context) {
        super(context);
    }

    public abstract void setRecorderListener(RecorderListener recorderListener);
    
    public abstract void setModel(RecorderPageModel pageModel);
    
    /**
     * The tracking view the user is currently working in.
     */
    public abstract AbstractTrackingView<?> getCurrentTrackingView();

    /**
     * @return The tracking view for an event, if it is tracked by this page view. Null otherwise
     */
    public abstract AbstractTrackingView<?> getTrackingViewForEvent(AbstractTennisEvent event);
}
