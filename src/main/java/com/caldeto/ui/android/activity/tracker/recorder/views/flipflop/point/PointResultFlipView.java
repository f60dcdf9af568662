/*
 * Shows the point-result buttons (a winner, a forced-error and an unforced-error button for each
 * team) with a rally-length counter, and turns a tap into a point event for the recorder listener.
 * setModel binds a RecorderViewModel: it gives each result button a PointResult based on which
 * team serves, restores or defaults the rally length, and marks the button that matches an
 * existing event as the redo button. On a click, updateModel first writes the side and error flags
 * into the shared model. The listener is then asked to redo, update or create, using a creator
 * that reads rallyLength and those flags only when the tracker runs it. rallyLengthIsChanged is
 * reset on each setModel and tells a plain redo apart from an edit of the rally length.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.caldeto.enums.PointResult;
import com.caldeto.tracking.IPointEventCreator;
import com.caldeto.tracking.events.ExtraEventInfoKey;
import com.caldeto.tracking.events.match.point.PointResultEvent;
import com.caldeto.ui.IVibratorService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.visibility.PointVisibility;
import com.caldeto.ui.android.activity.tracker.recorder.views.visibility.TextIs;
import com.caldeto.ui.android.activity.tracker.recorder.views.visibility.VisibleIf;

import java.io.Serializable;
import java.util.EnumMap;

import javax.inject.Inject;

import net.zalvanor.android.trace.TraceUtils;
import net.zalvanor.tracking.ExtraEventInfo;

public class PointResultFlipView extends Hilt_PointResultFlipView<PointResultEvent> {

    @Inject
    IVibratorService vibratorService;

    /**
     * Winner button on the team 1 side; its click sets t1PointResult true and isError false in
     * updateModel.
     */
    @TextIs(value = R.string.mr_Winner, forTrackingDepthFlag = "trackPointWinnersAndErrors", otherwise = R.string.mr_Point_won)
    @VisibleIf(clazz = PointVisibility.class, predicate = "byDefault")
    public Button btnWinnerT1;

    /**
     * Team 2 counterpart of btnWinnerT1; its click sets t1PointResult false.
     */
    @TextIs(value = R.string.mr_Winner, forTrackingDepthFlag = "trackPointWinnersAndErrors", otherwise = R.string.mr_Point_won)
    @VisibleIf(clazz = PointVisibility.class, predicate = "byDefault")
    public Button btnWinnerT2;

    /**
     * Error button for team 1; its click records a forced error only when trackPointUnforcedErrors
     * is on, and otherwise leaves isForcedError null.
     */
    @VisibleIf(clazz = PointVisibility.class, predicate = "winnersAndErrors")
    @TextIs(value = R.string.mr_Forced_error, forTrackingDepthFlag = "trackPointUnforcedErrors", otherwise = R.string.mr_Error)
    public Button btnErrorT1;

    @VisibleIf(clazz = PointVisibility.class, predicate = "winnersAndErrors")
    @TextIs(value = R.string.mr_Forced_error, forTrackingDepthFlag = "trackPointUnforcedErrors", otherwise = R.string.mr_Error)
    public Button btnErrorT2;

    /**
     * Unforced-error button for team 1; its click always records isForcedError false, and it
     * shares its listener with btnErrorT1.
     */
    @VisibleIf(clazz = PointVisibility.class, predicate = "forcedErrors")
    public Button btnErrorUnforcedT1;

    @VisibleIf(clazz = PointVisibility.class, predicate = "forcedErrors")
    public Button btnErrorUnforcedT2;

    /**
     * Counter button: a tap adds one to the rally length and a long press takes one away.
     */
    @VisibleIf(clazz = PointVisibility.class, predicate = "rallyLength")
    public Button btnRallyLength;

    /**
     * Null while no length is known, which makes the counter show the tap prompt instead of a
     * number.
     */
    Integer rallyLength = null;

    /**
     * True once the counter has been tapped or long-pressed since the last setModel; it decides
     * whether tapping the redo button redoes the point or updates its rally length.
     */
    boolean rallyLengthIsChanged;

    /**
     * Inflates and wires the counter at construction, so the button fields are non-null before any
     * setModel call.
     */
    public PointResultFlipView(Context context) {
        super(context);

        doInflate();
    }

    private void doInflate() {
        inflate(getContext(), R.layout.view_advanced_tracker_point, this);

        btnWinnerT1 = findViewById(R.id.buttonWinnerT1);
        btnWinnerT2 = findViewById(R.id.buttonWinnerT2);
        btnErrorT1 = findViewById(R.id.buttonErrorT1);
        btnErrorT2 = findViewById(R.id.buttonErrorT2);
        btnErrorUnforcedT1 = findViewById(R.id.buttonUnforcedErrorT1);
        btnErrorUnforcedT2 = findViewById(R.id.buttonUnforcedErrorT2);

        btnRallyLength = findViewById(R.id.buttonRallyLength);
        final PointResultFlipView self = this;

        // A null length counts as 0, so the first tap shows 1; a length of 4 becomes 5.
        btnRallyLength.setOnClickListener(v -> {

                    self.setRallyLength((self.rallyLength == null ? 0 : self.rallyLength) + 1);
                    self.rallyLengthIsChanged = true;
                }
        );

        // Decreases only from above 1, so a long press can bring the length down to 1 but never to
        // 0; for example 3 becomes 2. At 1 the press changes nothing but is still consumed by
        // returning true.
        btnRallyLength.setOnLongClickListener(v -> {

                    if (self.rallyLength != null && self.rallyLength > 1) {
                        self.setRallyLength(self.rallyLength = self.rallyLength - 1);
                        self.rallyLengthIsChanged = true;
                    }

                    return true;
                }
        );

        // Runs only after every annotated button field has been assigned from the layout.
        initAnnotatedFields();
    }

    /**
     * Keeps the field and the button text in step: null clears the field and shows the tap prompt,
     * and any number shows the formatted length.
     */
    private void setRallyLength(Integer length) {
        String btnTextString;
        if (length == null) {
            btnTextString = getContext().getString(R.string.mrPointInfo_Tap_to_inc_rally_length);
            rallyLength = null;
        } else {
            btnTextString = getContext().getString(R.string.mrPointInfo_Rally_Length_X, length);
            rallyLength = length;
        }
        btnRallyLength.setText(btnTextString);
    }

    /**
     * Instance of a view exposes some scoring properties of the point.
     *
     * @param model {@link RecorderViewModel}.
     */
    @Override
    public void setModel(RecorderViewModel<PointResultEvent> model) {
        // findRedoButton and the click listeners read the inherited model field rather than this
        // parameter.
        super.setModel(model);

        Button activeBtnError = null;

        // With no model the length is cleared and every result button loses its listener, so
        // result taps do nothing.
        if (model == null) {
            setRallyLength(null);

            initListeners(null);
        } else {
            // The serving side decides which PointResult each button reports; see initListeners.
            initListeners(model.pageModel.t1Serves);

            // If the entry already holds an event, its stored rally length is shown and
            // activeBtnError names the button that matches it; otherwise the length starts at 1
            // when trackService is on and at 0 when it is off.
            if (model.uiEvent.event.isPresent()) {
                PointResultEvent event = model.uiEvent.event.get();
                rallyLength = event.extraInfo.getInfo(ExtraEventInfoKey.RALLY_LENGTH);
                setRallyLength(rallyLength);

                activeBtnError = findRedoButton(event);
            } else {
                // Default rally length
                setRallyLength(model.pageModel.trackingDepth.trackService ? 1 : 0);
            }
        }

        // Called in every case; with no model or no event the argument is null.
        checkRedoButton(activeBtnError);

        // Cleared on each binding, so only counter taps made after it count as an edit.
        rallyLengthIsChanged = false;
    }

    /**
     * Picks the button for an existing event: winner results use a winner button, and every other
     * result uses a forced or unforced error button, on the team 1 side when model.t1PointResult
     * is true.
     */
    private Button findRedoButton(PointResultEvent e) {
        switch (e.pointResult) {
            case SERVER_WINNER:
            case RETURNER_WINNER:
                return model.t1PointResult ? btnWinnerT1 : btnWinnerT2;
            case SERVER_ERROR:
            case RETURNER_ERROR:
            default:
                // ERROR_FORCED is read with true as the second argument; for example, an error
                // stored with false selects btnErrorUnforcedT1 or btnErrorUnforcedT2.
                boolean isErrorForced = e.extraInfo.getInfo(ExtraEventInfoKey.ERROR_FORCED, true);
                if (isErrorForced)
                    return model.t1PointResult ? btnErrorT1 : btnErrorT2;
                else
                    return model.t1PointResult ? btnErrorUnforcedT1 : btnErrorUnforcedT2;
        }

    }

    /**
     * A null serve side removes all six listeners. Otherwise the serving team's two error buttons
     * report SERVER_ERROR and its winner button SERVER_WINNER, while the other team's buttons
     * report RETURNER_ERROR and RETURNER_WINNER. For example, when team 2 serves, btnWinnerT1
     * reports RETURNER_WINNER.
     */
    private void initListeners(Boolean t1Serves) {
        if (t1Serves == null) {
            btnErrorT1.setOnClickListener(null);
            btnErrorUnforcedT1.setOnClickListener(null);
            btnWinnerT1.setOnClickListener(null);

            btnErrorT2.setOnClickListener(null);
            btnErrorUnforcedT2.setOnClickListener(null);
            btnWinnerT2.setOnClickListener(null);
        } else {
            // Four listeners, one per PointResult, each shared by every button it is set on.
            OnClickListener listenerServerError = createOnPointClickListener(PointResult.SERVER_ERROR);
            OnClickListener listenerReturnerWinner = createOnPointClickListener(PointResult.SERVER_WINNER);
            OnClickListener listenerReturnerError = createOnPointClickListener(PointResult.RETURNER_ERROR);
            OnClickListener listenerServerWinner = createOnPointClickListener(PointResult.RETURNER_WINNER);

            if (t1Serves) {
                btnErrorT1.setOnClickListener(listenerServerError);
                btnErrorUnforcedT1.setOnClickListener(listenerServerError);
                btnWinnerT1.setOnClickListener(listenerReturnerWinner);

                btnErrorT2.setOnClickListener(listenerReturnerError);
                btnErrorUnforcedT2.setOnClickListener(listenerReturnerError);
                btnWinnerT2.setOnClickListener(listenerServerWinner);
            } else {
                btnErrorT1.setOnClickListener(listenerReturnerError);
                btnErrorUnforcedT1.setOnClickListener(listenerReturnerError);
                btnWinnerT1.setOnClickListener(listenerServerWinner);

                btnErrorT2.setOnClickListener(listenerServerError);
                btnErrorUnforcedT2.setOnClickListener(listenerServerError);
                btnWinnerT2.setOnClickListener(listenerReturnerWinner);
            }
        }
    }

    /**
     * Builds a listener fixed to one PointResult; the id of the clicked view, not the result,
     * decides the team and error flags written to the model.
     */
    public OnClickListener createOnPointClickListener(PointResult result) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibratorService.vibrateInTracker();

                TraceUtils.trace("point_result_flip", "->> click {0}", result.name().toUpperCase());

                // Runs before the recorder listener is called, so the model already holds the side
                // and error flags that the event extras are built from.
                updateModel(v.getId());

                // Button clicked corresponds to "edited" button
                if (isRedoButton((Button) v)) {
                    // Tapping the already-marked button without touching the rally counter asks
                    // only for a redo.
                    if (!rallyLengthIsChanged) {
                        recorderListener.onRedo();
                        return;
                    }

                    // Rally length changed: update the existing event instead of redoing it
                    recorderListener.onUpdatePointEventRequested(instantiateEventCreator(result));
                } else {

                    // A result tapped on an undone entry updates that entry instead of adding a
                    // new event.
                    if (model.uiEvent.entry.isUndone()) {
                        recorderListener.onUpdatePointEventRequested(instantiateEventCreator(result));
                    } else {
                        recorderListener.onCreatePointEventRequested(instantiateEventCreator(result));
                    }
                }
            }

            // Returns a creator that reads rallyLength and the model only when the tracker invokes
            // it with its dates. ERROR_FORCED gets model.isForcedError, which is null for winners
            // and for errors when unforced errors are not tracked.
            private IPointEventCreator instantiateEventCreator(PointResult result) {
                return (tracker, dates) -> {
                            PointResultDefaultExtrasCreator extrasCreator = new PointResultDefaultExtrasCreator(model.pageModel.trackingDepth, model.t1PointResult);
                            EnumMap<ExtraEventInfoKey, Serializable> defaultExtras = extrasCreator.createForPoint();
                            ExtraEventInfo extraInfo = new ExtraEventInfo.Builder()
                                    .put(ExtraEventInfoKey.RALLY_LENGTH, rallyLength)
                                    .put(ExtraEventInfoKey.ERROR_FORCED, model.isForcedError)
                                    .putAll(defaultExtras)
                                    .get();

                            return tracker.trackPointResult(
                                    result,
                                    extraInfo,
                                    dates);
                        }
                        ;
            }

            // Writes the side and error kind for the clicked button, and each matched branch
            // clears isOnServiceReturn; any other id leaves the model unchanged.
            private void updateModel(int id) {
                if (id == R.id.buttonErrorT1) {

                    model.isError = true;
                    // Example: with trackPointUnforcedErrors off, a team 1 error gives isError
                    // true, isForcedError null and t1PointResult true.
                    model.isForcedError = model.pageModel.trackingDepth.trackPointUnforcedErrors ? true : null;

                    model.t1PointResult = true;
                    model.isOnServiceReturn = false;

                } else if (id == R.id.buttonErrorT2) {

                    model.isError = true;
                    model.isForcedError = model.pageModel.trackingDepth.trackPointUnforcedErrors ? true : null;

                    model.t1PointResult = false;
                    model.isOnServiceReturn = false;

                } else if (id == R.id.buttonUnforcedErrorT1) {

                    model.isError = true;
                    model.isForcedError = false;

                    model.t1PointResult = true;
                    model.isOnServiceReturn = false;

                } else if (id == R.id.buttonUnforcedErrorT2) {

                    model.isError = true;
                    model.isForcedError = false;

                    model.t1PointResult = false;
                    model.isOnServiceReturn = false;

                } else if (id == R.id.buttonWinnerT1) {

                    model.isError = false;
                    model.isForcedError = null;

                    model.t1PointResult = true;
                    model.isOnServiceReturn = false;

                } else if (id == R.id.buttonWinnerT2) {

                    model.isError = false;
                    model.isForcedError = null;

                    model.t1PointResult = false;
                    model.isOnServiceReturn = false;

                }
            }
        };
    }

    /**
     * This view always reports false.
     */
    @Override
    public boolean isContinueVisible() {
        return false;
    }
}
