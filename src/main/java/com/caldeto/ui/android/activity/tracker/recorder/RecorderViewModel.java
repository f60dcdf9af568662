/*
 * Combines a UI event with its page model and derives display flags when the event is a point
 * result. These say whether player one decided the point, whether it ended on an error, whether
 * that error was marked forced, and whether it ended on the service return. Any other event, or an
 * absent one, leaves the flags false and the forced flag null.
 */
package com.caldeto.ui.android.activity.tracker.recorder;

import com.caldeto.enums.PointResult;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.ExtraEventInfoKey;
import com.caldeto.tracking.events.match.point.PointResultEvent;
import com.caldeto.ui.android.activity.tracker.model.entries.UI_Event;

public final class RecorderViewModel<E extends AbstractTennisEvent> {

    public final UI_Event<E> uiEvent;
    public final RecorderPageModel pageModel;

    public final boolean fault;
    public final int faultCount;
    public boolean t1PointResult;
    public boolean isError;
    public Boolean isForcedError;
    public boolean isOnServiceReturn;

    public RecorderViewModel(UI_Event<E> uiEvent,
                             RecorderPageModel pageModel,
                             boolean fault,
                             int faultCount) {
        this.uiEvent = uiEvent;
        this.pageModel = pageModel;
        this.fault = fault;
        this.faultCount = faultCount;

        // An absent event becomes null, and null fails the instanceof test below, so it takes the
        // else branch.
        E event = uiEvent.event.isPresent() ? uiEvent.event.get() : null;

        if (event instanceof PointResultEvent) {
            PointResult pr = ((PointResultEvent)event).pointResult;
            // Who decided the point depends on the server, so the page model's derived serving
            // flag is passed in.
            t1PointResult = pr.isT1Decided(pageModel.t1Serves);
            isError = pr.isError();
            isForcedError = (Boolean) event.extraInfo.getInfo(ExtraEventInfoKey.ERROR_FORCED);
            Integer rallyLength = (Integer) event.extraInfo.getInfo(ExtraEventInfoKey.RALLY_LENGTH);
            // Example: RETURNER_ERROR with rally length 0, or RETURNER_WINNER with rally length 1,
            // counts as on the service return. A missing rally length never matches, because
            // equals(null) is false.
            boolean isOnErrorReturn = pr == PointResult.RETURNER_ERROR
                && Integer.valueOf(0).equals(rallyLength);
            boolean isOnWinnerReturn = pr == PointResult.RETURNER_WINNER
                && Integer.valueOf(1).equals(rallyLength);
            isOnServiceReturn = isOnErrorReturn || isOnWinnerReturn;
        }
        else {
            isError = false;
            isForcedError = null;
            t1PointResult = false;
            isOnServiceReturn = false;
        }
    }
}
