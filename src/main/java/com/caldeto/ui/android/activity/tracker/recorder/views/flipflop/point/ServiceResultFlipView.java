/*
 * Serve-result panel of the tracker that inflates its layout, binds the ace, fault, let,
 * ball-in-play and per-team return buttons, and turns clicks into requests on recorderListener.
 * Every click takes one of three paths: redo when the clicked button is the redo button; updating
 * the point's service event when the model's current entry is undone; otherwise creating new point
 * events. Return winner and return error clicks also add a point-result event carrying
 * return-specific extras. setModel relabels the fault buttons after a first fault and maps the
 * recorded event back to the button that produced it, so that button can be marked.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import static com.caldeto.enums.PointResult.RETURNER_ERROR;
import static com.caldeto.enums.PointResult.RETURNER_WINNER;
import static com.caldeto.enums.ServiceResult.ACE;
import static com.caldeto.enums.ServiceResult.FAULT;
import static com.caldeto.enums.ServiceResult.IN_PLAY;
import static com.caldeto.enums.ServiceResult.LET;
import static com.caldeto.tracking.events.ExtraEventInfoKey.ERROR_FORCED;
import static com.caldeto.tracking.events.ExtraEventInfoKey.ON_SERVICE_RETURN;
import static com.caldeto.tracking.events.ExtraEventInfoKey.RALLY_LENGTH;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.caldeto.enums.PointResult;
import com.caldeto.enums.ServiceResult;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.events.ExtraEventInfoKey;
import com.caldeto.tracking.events.match.point.PointResultEvent;
import com.caldeto.tracking.events.match.point.ServiceResultEvent;
import com.caldeto.ui.IVibratorService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.visibility.ServiceVisibility;
import com.caldeto.ui.android.activity.tracker.recorder.views.visibility.VisibleIf;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;
import java.util.EnumMap;

import javax.inject.Inject;

import net.zalvanor.android.trace.TraceUtils;
import net.zalvanor.tracking.ExtraEventInfo;

@AndroidEntryPoint
public class ServiceResultFlipView extends Hilt_ServiceResultFlipView<ServiceResultEvent> {

    @Inject
    IVibratorService vibratorService;

    public ServiceResultFlipView(final Context context) {
        super(context);
        doInflate();
    }

    private void doInflate() {
        // The third argument attaches the layout to this view, so the findViewById lookups below
        // search it. An id missing from the layout yields null, which then fails in initListeners.
        inflate(getContext(), R.layout.view_advanced_tracker_serve, this);
        linearLayoutAceFaultT1 = findViewById(R.id.linearLayoutAceFaultT1);
        linearLayoutAceFaultT2 = findViewById(R.id.linearLayoutAceFaultT2);
        linearLayoutReturnWinnerErrorT1 = findViewById(R.id.linearLayoutReturnWinnerErrorT1);
        linearLayoutReturnWinnerErrorT2 = findViewById(R.id.linearLayoutReturnWinnerErrorT2);

        btnAceT1 = findViewById(R.id.buttonAceT1);
        btnFaultT1 = findViewById(R.id.buttonFaultT1);
        btnReturnErrorT1 = findViewById(R.id.buttonReturnErrorT1);
        btnReturnWinnerT1 = findViewById(R.id.buttonReturnWinnerT1);

        btnAceT2 = findViewById(R.id.buttonAceT2);
        btnFaultT2 = findViewById(R.id.buttonFaultT2);
        btnReturnErrorT2 = findViewById(R.id.buttonReturnErrorT2);
        btnReturnWinnerT2 = findViewById(R.id.buttonReturnWinnerT2);

        btnLet = findViewById(R.id.buttonLet);
        btnBallInCourt = findViewById(R.id.buttonBallInCourt);

        // Listeners need the buttons bound first. initAnnotatedFields runs after every @VisibleIf
        // field has been assigned.
        initListeners();
        initAnnotatedFields();
    }

    private void initListeners() {
        // Both teams' ace buttons share one listener, because the service result does not depend
        // on which team's button was pressed. Return buttons get separate listeners since their
        // extras depend on the team.
        final OnClickListener aceListener = createOnServiceClickListener(ACE);
        btnAceT1.setOnClickListener(aceListener);
        btnAceT2.setOnClickListener(aceListener);

        OnClickListener faultListener = createOnServiceClickListener(FAULT);
        btnFaultT1.setOnClickListener(faultListener);
        btnFaultT2.setOnClickListener(faultListener);

        btnBallInCourt.setOnClickListener(createOnServiceClickListener(IN_PLAY));
        btnLet.setOnClickListener(createOnServiceClickListener(LET));

        btnReturnErrorT1.setOnClickListener(createReceiverOnClickListener(RETURNER_ERROR, true));
        btnReturnErrorT2.setOnClickListener(createReceiverOnClickListener(RETURNER_ERROR, false));
        btnReturnWinnerT1.setOnClickListener(createReceiverOnClickListener(RETURNER_WINNER, true));
        btnReturnWinnerT2.setOnClickListener(createReceiverOnClickListener(RETURNER_WINNER, false));
    }
    private OnClickListener createOnServiceClickListener(final ServiceResult serviceResult) {
        return v -> {
            // Vibration and tracing happen before the path is chosen, so they also happen on redo.
            vibratorService.vibrateInTracker();
            TraceUtils.trace("service_result_flip", "->> click {0}", serviceResult.name().toUpperCase());
            if(isRedoButton((Button) v)) {
                recorderListener.onRedo();
            } else if(model.uiEvent.entry.isUndone()) {
                // For an undone entry, the point's existing service event is replaced by the
                // clicked result instead of a new one being created.
                recorderListener.onUpdatePointEventRequested((tracker, dates) -> tracker.trackServiceResult(serviceResult, dates));
            } else {
                dispatchServiceResult(serviceResult);
            }
        };
    }

    private OnClickListener createReceiverOnClickListener(PointResult value, boolean isTeamOne) {
        return v -> {
            TraceUtils.trace("service_result_flip", "->> click {0}", value.name().toUpperCase());

            Button button = (Button) v;

            int rallyLength;
            Boolean errorForced;
            // A return winner counts serve plus return, giving a rally length of 2 with no
            // forced-error flag. A return error gives a rally length of 1 and marks the error as
            // forced.
            if(value == RETURNER_WINNER) {
                rallyLength = 2;
                errorForced = null;
            } else {
                rallyLength = 1;
                errorForced = true;
            }

            // Default extras depend on the page's tracking depth and on which team's button was
            // clicked.
            PointResultDefaultExtrasCreator defaultExtrasCreator = new PointResultDefaultExtrasCreator(model.pageModel.trackingDepth, isTeamOne);
            EnumMap<ExtraEventInfoKey, Serializable> defaultExtras = defaultExtrasCreator.createForServiceReturn();

            ExtraEventInfo extraInfo = new ExtraEventInfo.Builder()
                    .put(ON_SERVICE_RETURN, true)
                    .put(RALLY_LENGTH, rallyLength)
                    .put(ERROR_FORCED, errorForced)
                    .putAll(defaultExtras)
                    .get();

            if(isRedoButton(button)) {
                recorderListener.onRedo();
            } else if(model.uiEvent.entry.isUndone()) {
                // Two requests in order: first turn the existing service event into IN_PLAY, then
                // create the point result.
                recorderListener.onUpdatePointEventRequested((tracker, dates) -> tracker.trackServiceResult(IN_PLAY, dates));
                recorderListener.onCreatePointEventRequested((tracker, dates) -> tracker.trackPointResult(value, extraInfo, dates));
            } else {
                // A return always means the serve was in play, so an IN_PLAY service event is
                // created before the point result.
                dispatchServiceResult(IN_PLAY);
                recorderListener.onCreatePointEventRequested((tracker, dates) -> tracker.trackPointResult(value, extraInfo, dates));
            }
        };
    }

    private void dispatchServiceResult(final ServiceResult serviceResult) {
        recorderListener.onCreatePointEventRequested((tracker, dates) -> tracker.trackServiceResult(serviceResult, dates));
    }

    @Override
    public void setModel(final RecorderViewModel<ServiceResultEvent> model) {
        super.setModel(model);

        Button redoButton = null;
        // Without a model, both fault buttons fall back to the plain "Fault" label and no button
        // is marked as redo.
        if(model == null) {
            btnFaultT1.setText(R.string.mrFault);
            btnFaultT2.setText(R.string.mrFault);
        } else {
            if(model.uiEvent.event.isPresent()) {
                redoButton = findRedoButton(model.uiEvent.event.get());
            }
            // After one recorded fault, the next fault is a double fault. A faultCount of 0 shows
            // "Fault", and 1 or more shows the double-fault label on both teams' buttons.
            if(model.faultCount >=1) {
                btnFaultT1.setText(R.string.mrDF);
                btnFaultT2.setText(R.string.mrDF);
            } else {
                btnFaultT1.setText(R.string.mrFault);
                btnFaultT2.setText(R.string.mrFault);
            }
        }
        // Called on every path, with null when there is no event or no matching button.
        checkRedoButton(redoButton);
    }

    @Override
    public void uncheckRedoButtons() {
        super.uncheckRedoButtons();
        // Ball-in-court is cleared as well, on top of whatever the superclass clears.
        btnBallInCourt.setSelected(false);
    }

    /**
     * Returns the button that would have produced the given recorded event, or null when the event
     * has no point.
     */
    private Button findRedoButton(final ServiceResultEvent serviceResultEvent) {
        if(!serviceResultEvent.point.isPresent()) {
            return null;
        }
        final Point point = serviceResultEvent.point.get();
        final Boolean t1ServesNow = point.scoreBefore.t1ServesNow.get();
        switch (serviceResultEvent.serviceResult) {
            case IN_PLAY:
                if(RETURNER_ERROR == point.pointResult) {
                    // The cast requires the point's last event to be a PointResultEvent. When it
                    // is flagged as on-return, the point came from a return button, and that
                    // button belongs to the team not serving: with team 1 serving, the button is
                    // T2's.
                    if(((PointResultEvent) point.events.getLast()).extraInfo.getInfo(ON_SERVICE_RETURN, false)) {
                        return t1ServesNow ? btnReturnErrorT2 : btnReturnErrorT1;
                    } else {
                        return btnBallInCourt;
                    }
                } else if(RETURNER_WINNER == point.pointResult) {
                    if(((PointResultEvent) point.events.getLast()).extraInfo.getInfo(ON_SERVICE_RETURN, false)) {
                        return t1ServesNow ? btnReturnWinnerT2 : btnReturnWinnerT1;
                    } else {
                        return btnBallInCourt;
                    }
                } else {
                    // Any other point result, or one not made on the return, maps back to
                    // ball-in-court.
                    return btnBallInCourt;
                }
            case ACE:
                // Ace and fault buttons belong to the serving team.
                return  t1ServesNow ? btnAceT1 : btnAceT2;
            case FAULT:
                return  t1ServesNow ? btnFaultT1 : btnFaultT2;
            case LET:
                return btnLet;
        }
        // Reached only for a service result that none of the cases above handle.
        return null;
    }
    @Override
    public boolean isContinueVisible() {
        return false;
    }

    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T1, predicate = "aceAndFault")
    public LinearLayout linearLayoutAceFaultT1;
    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T2, predicate = "aceAndFault")
    public LinearLayout linearLayoutAceFaultT2;
    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T1, predicate = "returnWinnerAndReturnError")
    public LinearLayout linearLayoutReturnWinnerErrorT1;
    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T2, predicate = "returnWinnerAndReturnError")
    public LinearLayout linearLayoutReturnWinnerErrorT2;
    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T1, predicate = "aceAndFault")
    public Button btnAceT1;
    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T2, predicate = "aceAndFault")
    public Button btnAceT2;
    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T1, predicate = "returnWinnerAndReturnError")
    public Button btnReturnWinnerT1;
    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T2, predicate = "returnWinnerAndReturnError")
    public Button btnReturnWinnerT2;
    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T1, predicate = "returnWinnerAndReturnError")
    public Button btnReturnErrorT1;
    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T2, predicate = "returnWinnerAndReturnError")
    public Button btnReturnErrorT2;
    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T1, predicate = "aceAndFault")
    public Button btnFaultT1;
    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T2, predicate = "aceAndFault")
    public Button btnFaultT2;
    /**
     * Let and ball-in-court carry no team because a single button serves both sides.
     */
    @VisibleIf(clazz = ServiceVisibility.class, predicate = "let")
    public Button btnLet;
    @VisibleIf(clazz = ServiceVisibility.class, predicate = "byDefault")
    public Button btnBallInCourt;

}
