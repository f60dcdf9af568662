/*
 * Service-result version of the point flip-flop view, supplying its two sides. The flip side is a
 * ServiceResultFlipView, and the extra-info side is a ServiceResultInfoView bound to the inherited
 * flopView.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;

import com.caldeto.tracking.events.match.point.ServiceResultEvent;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlopExtraInfoView;

public class ServiceResultView extends PointFlipFlopView<ServiceResultEvent> {


    public ServiceResultView(Context context) {
        super(context);

    }

    @Override
    public AbstractTrackingView<ServiceResultEvent> createFlipView() {

        ServiceResultFlipView flipView = new ServiceResultFlipView(getContext());
        return flipView;
    }

    @Override
    public FlopExtraInfoView<ServiceResultEvent> createExtraInfoView() {
        // The info view calls setSummary on this flopView to show its result text and serving
        // side.
        return new ServiceResultInfoView(getContext(), flopView);
    }

}
