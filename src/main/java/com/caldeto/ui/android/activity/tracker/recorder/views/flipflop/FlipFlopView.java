/*
 * Two-sided tracking view: the flip side is an input view supplied by the subclass, the flop side
 * a FlopView showing the recorded result with an edit button and an extra-info view. Both sit in
 * one container, and setModel picks the side, showing flip while no event exists or the entry is
 * undone and flop otherwise, with Swapper animating each change. Model and listener calls are
 * forwarded to the inner views, and getCurrent and isContinueVisible answer for whichever side is
 * visible.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.RecorderListener;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;

import net.zalvanor.android.trace.TraceUtils;

public abstract class FlipFlopView<E extends AbstractTennisEvent> extends AbstractTrackingView<E> {
    
    private final Swapper swapper;
    
    protected AbstractTrackingView<E> flipView;
    protected FlopView<E> flopView;
    
    
    public FlipFlopView(Context context) {
        super(context);
        
        swapper = new Swapper(context);
        
        inflate(getContext(), R.layout.abstract_view_flip_flop, this);
        
        // Both factory methods are called from this constructor, before the subclass constructor
        // body and field initializers run, so they must not rely on subclass fields.
        flipView = createFlipView();
        flopView = new FlopView<E>(context);
        FlopExtraInfoView<E> flopExtraInfoView = createExtraInfoView();
        flopView.setViewExtraInfo(flopExtraInfoView);
        
        final ViewGroup container = (FrameLayout)findViewById(R.id.viewContainer);
        container.addView(flipView);
        container.addView(flopView);
        
        flopView.setOnEditClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TraceUtils.trace("flip_flop", "->> click UNDO");
                // recorderListener must have been set before the edit button is tapped; the flip
                // side returns only when the listener accepts the edit.
                if (recorderListener.onEditRequested()) {
                    showFlipSide();
                }
            }
	    });
        
    }
    
    
    @Override
    public final void setModel(RecorderViewModel<E> model) {
        // super.setModel runs configureView on this outer view before the inner views receive the
        // model.
        super.setModel(model);
        flipView.setModel(model);
        flopView.viewExtraInfo.setModel(model);
     
        // A null model hides both sides, so neither input nor result is shown.
        if(model == null) {
            flopView.setVisibility(INVISIBLE);
            flipView.setVisibility(INVISIBLE);
        } else {
            displayCurrentSide();
        }
    }
    
    
    private void displayCurrentSide() {
        if(!model.uiEvent.event.isPresent() || model.uiEvent.entry.isUndone()) {
            showFlipSide();
        } else {
            showFlopSide();
        }
    }
    
    
    public final void showFlipSide() {
        flopView.setVisibility(INVISIBLE);
        flipView.setVisibility(VISIBLE);
        swapper.swap(flopView, flipView, false);
    }
    
    public final void showFlopSide() {
        flipView.setVisibility(INVISIBLE);
        flopView.setVisibility(VISIBLE);
        swapper.swap(flipView, flopView, true);
    }
    
    @Override
    public final void setRecorderListener(RecorderListener recorderListener) {
        super.setRecorderListener(recorderListener);
        flipView.setRecorderListener(recorderListener);
        flopView.getViewExtraInfo().setRecorderListener(this.recorderListener);
    }
    
    /**
     * @return the current enabled tracking view (flip-Point view, or flop-result view)
     */
    public AbstractTrackingView<E> getCurrent(){
    	// The side is judged by the flip view's visibility, which showFlipSide and showFlopSide
    	// set before handing over to the swapper.
    	if(isFlip()){
    		return this.flipView;
    	} else {
    		return this.flopView.getViewExtraInfo();
    	}
    }
    
    /**  
     * @return true if the flip view is the active one,and false if the result view is the active one
     */
    private boolean isFlip(){
    	return this.flipView.getVisibility()==View.VISIBLE;
    }
    
    
    /**
     * @return whether the continue button is visible on the currently shown side
     */
    public boolean isContinueVisible() {
    	 if (isFlip()){
             return this.flipView.isContinueVisible();
         } else {
             // On the flop side the inherited answer applies, which returns true.
             return super.isContinueVisible();
         }
    }
    
    
    public abstract FlopExtraInfoView<E> createExtraInfoView();

    public abstract AbstractTrackingView<E> createFlipView();
}
