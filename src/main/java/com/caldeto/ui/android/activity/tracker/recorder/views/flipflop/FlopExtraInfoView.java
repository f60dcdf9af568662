package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop;

import android.content.Context;

import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.ExtraEventInfoKey;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;

import java.io.Serializable;

import net.zalvanor.tracking.ExtraEventInfo;

public abstract class FlopExtraInfoView<E extends AbstractTennisEvent> extends AbstractTrackingView<E> {

    public DirtyAwareEventInfo info;

    protected final FlopView<E> flopView;
    
    public FlopExtraInfoView(Context context, FlopView<E> flopView) {
        super(context);
        this.flopView = flopView;
    }
    
    @Override
    public void setModel(RecorderViewModel<E> model) {
        super.setModel(model);
        
        // A null model clears info. With no event present, info keeps what it held before.
        if(model == null) {
            info = null;
            return;
        }
        
        if(model.uiEvent.event.isPresent()) {
            info = new DirtyAwareEventInfo(model.uiEvent.event.get().extraInfo);
        }
    }
  
   /**
    * An extended ExtraEventInfo where the put()-function is overridden to set the dirty flag of the edited event
    * in the model.
    *
    */
    public class DirtyAwareEventInfo extends ExtraEventInfo {
        
        /**
         * SerialUID.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Constructor
         * @param eventInfo the event info which should be copied into this dirty aware
         */
        public DirtyAwareEventInfo(ExtraEventInfo eventInfo) {
            replaceWith(eventInfo);            
        }
        
        @Override
        public ExtraEventInfo putInfo(ExtraEventInfoKey key, Serializable value) {
            final Serializable oldValue = (Serializable) getInfo(key);
            super.putInfo(key, value);
            // A put sets the dirty flag when the value changes; putting back the same reference
            // leaves the flag as it was, because the comparison is by reference.
            FlopExtraInfoView.this.model.uiEvent.dirty = FlopExtraInfoView.this.model.uiEvent.dirty || oldValue != value;
            return this;
        }
        
    }
}
