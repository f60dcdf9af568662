/*
 * Base for point-tracking flip-flop views. Subclasses supply the flip view and the extra-info
 * view, and this class copies the extra info chosen in the flop view into an event when asked to
 * update it.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;

import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlipFlopView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlopExtraInfoView;

import net.zalvanor.tracking.IEventUpdater;

public abstract class PointFlipFlopView<E extends AbstractTennisEvent> extends FlipFlopView<E> implements IEventUpdater<E> {

    public PointFlipFlopView(Context context) {
        super(context);
    }

    @Override
    public abstract AbstractTrackingView<E> createFlipView();

    @Override
    public abstract FlopExtraInfoView<E> createExtraInfoView();

    @Override
    public final void update(E event) {
        event.extraInfo.replaceWith(flopView.getViewExtraInfo().info);
    }
}
