/*
 * Shows a single ready-to-serve button that records or redoes the ready-to-serve step. A click
 * vibrates and traces, then redoes when the bound entry already holds an event. Otherwise it
 * requests an update for an undone entry, or a new event, passing IPointTracker::trackReadyToServe
 * as the creator. setModel only marks the button as the redo button when an event is present. The
 * injected vibrator service is first used inside the click handler, so it can be assigned after
 * construction.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;
import android.widget.Button;

import com.caldeto.tracking.IPointTracker;
import com.caldeto.tracking.events.match.point.ReadyToServeEvent;
import com.caldeto.ui.IVibratorService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;

import javax.inject.Inject;

import net.zalvanor.android.trace.TraceUtils;

/**
 * Displays ready to serve button only
 */
public class ReadyToServeFlipView extends Hilt_ReadyToServeFlipView<ReadyToServeEvent> {

    @Inject
    IVibratorService vibratorService;

    private Button buttonReadyToServe;

    public ReadyToServeFlipView(Context context) {
        super(context);

        doInflate();
    }

    private void doInflate() {
        inflate(getContext(), R.layout.view_advanced_tracker_ready_to_serve, this);

        buttonReadyToServe = findViewById(R.id.buttonReadyToServe);

        initListeners();
    }

    private void initListeners() {
        final ReadyToServeFlipView self = this;

        buttonReadyToServe.setOnClickListener(v -> {
            self.vibratorService.vibrateInTracker();

            TraceUtils.trace("ready_to_serve", "->> click READY_TO_SERVE");
            // An existing event means this button is the redo button, so a tap asks only for a
            // redo.
            if (self.model.uiEvent.event.isPresent()) {
                recorderListener.onRedo();
            } else {
                // An undone entry is updated in place; any other entry gets a new event.
                if (model.uiEvent.entry.isUndone()) {
                    self.recorderListener.onUpdatePointEventRequested(IPointTracker::trackReadyToServe);
                } else {
                    self.recorderListener.onCreatePointEventRequested(IPointTracker::trackReadyToServe);
                }
            }
        });
    }

    /**
     * Instance of a view doesn't expose data in <code>ReadyToServeEvent</code>.
     *
     * @param model {@link RecorderViewModel}.
     */
    @Override
    public void setModel(RecorderViewModel<ReadyToServeEvent> model) {
        super.setModel(model);

        if (model == null)
            return;

        // The button is marked only when an event exists, and a null model returns early after the
        // base call.
        if (model.uiEvent.event.isPresent()) {
            checkRedoButton(buttonReadyToServe);
        }
    }

    /**
     * This view always reports false.
     */
    @Override
    public boolean isContinueVisible() {
        return false;
    }
}
