package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.annotation.SuppressLint;
import android.content.Context;

import com.caldeto.tracking.events.match.point.ReadyToServeEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlopExtraInfoView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlopView;

/**
 * There is no sense to display any information of this
 * event. The view in current state always display void.
 */
@SuppressLint("ViewConstructor")
public class ReadyToServeInfoView extends FlopExtraInfoView<ReadyToServeEvent> {

    /**
     * Inflates an empty layout. Only the flip view is handed to the superclass.
     */
    public ReadyToServeInfoView(Context context, FlopView<ReadyToServeEvent> flipView) {
        super(context, flipView);
        doInflate();
    }

    public void doInflate() {
        inflate(getContext(), R.layout.view_void, this);
    }

    /**
     * Instance of a view doesn't expose data in <code>ReadyToServeEvent</code>.
     *
     * @param model {@link RecorderViewModel}.
     */
    @Override
    public void setModel(RecorderViewModel<ReadyToServeEvent> model) {
        // Model handling is left to the superclass; nothing here depends on the content of the
        // event.
        super.setModel(model);

        if (model == null)
            return;

        model.uiEvent.event.isPresent();
    }


}
