/*
 * Pairs the point-result buttons with their info view. createFlipView returns a new
 * PointResultFlipView, and createExtraInfoView builds a PointResultInfoView from the inherited
 * flipView and flopView fields as they stand when it is called.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;

import com.caldeto.tracking.events.match.point.PointResultEvent;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlopExtraInfoView;

public class PointResultView extends PointFlipFlopView<PointResultEvent> {

    public PointResultView(Context context) {
        super(context);
    }

    @Override
    public AbstractTrackingView<PointResultEvent> createFlipView() {
        return new PointResultFlipView(getContext());
    }

    @Override
    public FlopExtraInfoView<PointResultEvent> createExtraInfoView() {
        return new PointResultInfoView(
                getContext(),
                flipView,
                flopView);
    }

}
