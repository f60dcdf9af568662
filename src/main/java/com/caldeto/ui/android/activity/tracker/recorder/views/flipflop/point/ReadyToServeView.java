/*
 * Concrete point flip-flop view for the ready-to-serve event, whose two factory overrides return
 * the flip view and the extra-info view, both built on this view's context.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;

import com.caldeto.tracking.events.match.point.ReadyToServeEvent;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlopExtraInfoView;

public class ReadyToServeView extends PointFlipFlopView<ReadyToServeEvent> {

    public ReadyToServeView(Context context) {
        super(context);
    }

    @Override
    public AbstractTrackingView<ReadyToServeEvent> createFlipView() {
        return new ReadyToServeFlipView(getContext());
    }

    @Override
    public FlopExtraInfoView<ReadyToServeEvent> createExtraInfoView() {
        // The info view also receives the flopView field inherited from the superclass.
        return new ReadyToServeInfoView(getContext(), flopView);
    }

}
