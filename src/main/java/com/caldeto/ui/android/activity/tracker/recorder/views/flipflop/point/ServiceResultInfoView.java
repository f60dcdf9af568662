/*
 * Builds the extra-details panel for a service result: it inflates a layout with paired segmented
 * selectors, one per team, for fault type, shot type and ball placement. Each pair shares one enum
 * adapter and one info key, and a listener writes the chosen enum into the inherited info store
 * under that key. setModel either clears every selector or restores them from info, detaching
 * listeners around the restore, then sends a summary string and the serving side to the flop view.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.caldeto.enums.ServiceResult;
import com.caldeto.enums.extras.service.ServiceFaultType;
import com.caldeto.enums.extras.service.ServicePositioning;
import com.caldeto.enums.extras.service.ServiceShotType;
import com.caldeto.tracking.events.ExtraEventInfoKey;
import com.caldeto.tracking.events.match.point.ServiceResultEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlopExtraInfoView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlopView;
import com.caldeto.ui.android.activity.tracker.recorder.views.visibility.ServiceVisibility;
import com.caldeto.ui.android.activity.tracker.recorder.views.visibility.VisibleIf;

import net.zalvanor.android.segmented.SegmentedView;
import net.zalvanor.android.trace.TraceUtils;

@SuppressLint("ViewConstructor")
public class ServiceResultInfoView extends FlopExtraInfoView<ServiceResultEvent> {

    /**
     * Each category has a T1 and a T2 selector; the annotation names a predicate on
     * ServiceVisibility and the team it applies to.
     */
    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T1, predicate = "servicePlacement")
    SegmentedView<ServicePositioning> spBallPositioningT1;
    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T2, predicate = "servicePlacement")
    SegmentedView<ServicePositioning> spBallPositioningT2;
    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T1, predicate = "serviceFaultType")
    SegmentedView<ServiceFaultType> spFaultTypeT1;
    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T2, predicate = "serviceFaultType")
    SegmentedView<ServiceFaultType> spFaultTypeT2;
    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T1, predicate = "serviceType")
    SegmentedView<ServiceShotType> spShotTypeT1;
    @VisibleIf(clazz = ServiceVisibility.class, forTeam = VisibleIf.Team.T2, predicate = "serviceType")
    SegmentedView<ServiceShotType> spShotTypeT2;

    public ServiceResultInfoView(Context context,
                                 FlopView<ServiceResultEvent> flipView) {
        super(context, flipView);
        // Inflation runs in the constructor, so every selector exists before setModel can touch
        // it.
        doInflate();
    }

    private void doInflate() {
        // Passing this as the root attaches the layout's children here, which the findViewById
        // lookups below depend on.
        View.inflate(getContext(), R.layout.view_advanced_tracker_info_serve, this);

        spFaultTypeT1 = (SegmentedView) findViewById(R.id.svServiceFaultTypeT1);
        spFaultTypeT2 = (SegmentedView) findViewById(R.id.svServiceFaultTypeT2);
        spShotTypeT1 = (SegmentedView) findViewById(R.id.svServiceShotTypeT1);
        spShotTypeT2 = (SegmentedView) findViewById(R.id.svServiceShotTypeT2);
        spBallPositioningT1 = (SegmentedView) findViewById(R.id.svServiceBallPositioningT1);
        spBallPositioningT2 = (SegmentedView) findViewById(R.id.svServiceBallPositioningT2);

        // Adapters go in before listeners because onCheckedChanged resolves the picked value
        // through view.getAdapter(). initAnnotatedFields runs last, after every annotated field
        // has been assigned.
        initAdapters();
        enableListeners();
        initAnnotatedFields();
    }

    private void initAdapters() {
        // The listener later reads values with getChild(group, child), so selections are resolved
        // through this adapter's structure; the third add passes three values in one call.
        SegmentedEnumsAdapter faultTypeAdapter = new SegmentedEnumsAdapter.Builder<>(
                getContext())
                .add(ServiceFaultType.NET)
                .add(ServiceFaultType.OUT_LONG)
                .add(ServiceFaultType.OUT_TEE,
                        ServiceFaultType.OUT_WIDE,
                        ServiceFaultType.FOOT)
                .get();

        // Both team selectors use the same adapter instance, so a group and child position maps to
        // the same enum in either.
        spFaultTypeT1.setAdapter(faultTypeAdapter);
        spFaultTypeT2.setAdapter(faultTypeAdapter);

        SegmentedEnumsAdapter shotTypeAdapter = new SegmentedEnumsAdapter.Builder<>(
                getContext()).add(ServiceShotType.FLAT)
                .add(ServiceShotType.KICK)
                .add(ServiceShotType.SLICE)
                .add(ServiceShotType.UNDERHAND)
                .get();


        spShotTypeT1.setAdapter(shotTypeAdapter);
        spShotTypeT2.setAdapter(shotTypeAdapter);

        SegmentedEnumsAdapter positioningAdapter = new SegmentedEnumsAdapter.Builder<>(
                getContext())
                .add(ServicePositioning.TEE)
                .add(ServicePositioning.BODY)
                .add(ServicePositioning.WIDE)
                .get();

        spBallPositioningT1.setAdapter(positioningAdapter);
        spBallPositioningT2.setAdapter(positioningAdapter);
    }

    private void enableListeners() {

        // Each selector gets its own listener object, but both selectors of a pair write to the
        // same key.
        SegmentedViewCheckedChangeListener onSpServiceShotTypeAdapterT1CheckedChangeListener =
                new SegmentedViewCheckedChangeListener(ExtraEventInfoKey.SERVICE_SHOT_TYPE);

        SegmentedViewCheckedChangeListener onSpServiceShotTypeAdapterT2CheckedChangeListener =
                new SegmentedViewCheckedChangeListener(ExtraEventInfoKey.SERVICE_SHOT_TYPE);

        SegmentedViewCheckedChangeListener ONServicePositioningAdapterT1CheckedChangeListener =
                new SegmentedViewCheckedChangeListener(ExtraEventInfoKey.SERVICE_BALL_POSITIONING);

        SegmentedViewCheckedChangeListener ONServicePositioningAdapterT2CheckedChangeListener =
                new SegmentedViewCheckedChangeListener(ExtraEventInfoKey.SERVICE_BALL_POSITIONING);

        SegmentedViewCheckedChangeListener onSpTypeFaultAdapterT1CheckedChangeListener =
                new SegmentedViewCheckedChangeListener(ExtraEventInfoKey.SERVICE_FAULT_TYPE);

        SegmentedViewCheckedChangeListener onSpTypeFaultAdapterT2CheckedChangeListener =
                new SegmentedViewCheckedChangeListener(ExtraEventInfoKey.SERVICE_FAULT_TYPE);

        // This method also reattaches these listeners at the end of each setModel branch.
        spFaultTypeT1.setOnCheckedChangeListener(
                onSpTypeFaultAdapterT1CheckedChangeListener);
        spFaultTypeT2.setOnCheckedChangeListener(
                onSpTypeFaultAdapterT2CheckedChangeListener);
        spShotTypeT1.setOnCheckedChangeListener(
                onSpServiceShotTypeAdapterT1CheckedChangeListener);
        spShotTypeT2.setOnCheckedChangeListener(
                onSpServiceShotTypeAdapterT2CheckedChangeListener);
        spBallPositioningT1.setOnCheckedChangeListener(
                ONServicePositioningAdapterT1CheckedChangeListener);
        spBallPositioningT2.setOnCheckedChangeListener(
                ONServicePositioningAdapterT2CheckedChangeListener);
    }

    @Override
    public void setModel(RecorderViewModel<ServiceResultEvent> model) {
        // Runs before the branches below, which read the inherited info and model fields.
        super.setModel(model);

        // A null model clears all six selectors and the summary. A model with no event matches
        // neither branch, so the selectors keep their previous state.
        if (model == null) {

            // Listeners are detached first so that the setSelected(null) calls cannot trigger
            // callbacks that write into info.
            disableListeners();

            spShotTypeT1.setSelected(null);
            spShotTypeT2.setSelected(null);
            spBallPositioningT1.setSelected(null);
            spBallPositioningT2.setSelected(null);
            spFaultTypeT1.setSelected(null);
            spFaultTypeT2.setSelected(null);

            // A null result gives an empty summary with choseT1 false.
            restoreSummary(null);

            enableListeners();

        } else if (model.uiEvent.event.isPresent()) {

            // listeners are detached so restoring the selection does not write back into info
            disableListeners();

            // The T1 and T2 selectors of a pair are restored from the same key, so both show the
            // same value.
            spShotTypeT1.setSelected(
                    info.getInfo(ExtraEventInfoKey.SERVICE_SHOT_TYPE));
            spShotTypeT2.setSelected(
                    info.getInfo(ExtraEventInfoKey.SERVICE_SHOT_TYPE));
            spBallPositioningT1.setSelected(
                    info.getInfo(ExtraEventInfoKey.SERVICE_BALL_POSITIONING));
            spBallPositioningT2.setSelected(
                    info.getInfo(ExtraEventInfoKey.SERVICE_BALL_POSITIONING));
            spFaultTypeT1.setSelected(
                    info.getInfo(ExtraEventInfoKey.SERVICE_FAULT_TYPE));
            spFaultTypeT2.setSelected(
                    info.getInfo(ExtraEventInfoKey.SERVICE_FAULT_TYPE));

            // get() is reached only after the isPresent check above.
            ServiceResultEvent event = model.uiEvent.event.get();
            ServiceResult serviceResult = event.serviceResult;
            restoreSummary(serviceResult);

            enableListeners();
        }
    }

    private void disableListeners() {

        spFaultTypeT1.setOnCheckedChangeListener(null);
        spFaultTypeT2.setOnCheckedChangeListener(null);
        spShotTypeT1.setOnCheckedChangeListener(null);
        spShotTypeT2.setOnCheckedChangeListener(null);
        spBallPositioningT1.setOnCheckedChangeListener(null);
        spBallPositioningT2.setOnCheckedChangeListener(null);
    }

    private void restoreSummary(ServiceResult serviceResult) {


        // These defaults are what setSummary receives when serviceResult is null.
        String summaryTex = "";
        boolean choseT1 = false;

        if (serviceResult != null) {

            // The serving side is read only when a result exists; otherwise T1 is reported as
            // false.
            choseT1 = model.pageModel.t1Serves;

            switch (serviceResult) {
                case IN_PLAY:
                    summaryTex = getContext().getString(R.string.mrServiceResultInfo_In_play);
                    break;
                case ACE:
                    summaryTex = getContext().getString(R.string.mrServiceResultInfo_Ace);
                    break;
                case LET:
                    summaryTex = getContext().getString(R.string.mrServiceResultInfo_Let);
                    break;
                case FAULT:
                    // A fault with faultCount 0 shows the service-fault text; with faultCount 1 or
                    // more it shows the double-fault text.
                    summaryTex = model.faultCount >= 1
                            ? getContext().getString(R.string.mrServiceResultInfo_Double_fault)
                            : getContext().getString(R.string.mrServiceResultInfo_Service_fault);
                    break;
                // Any other ServiceResult constant falls back to the unknown text.
                default:
                    summaryTex = getContext().getString(R.string.mrServiceResultInfo_Unknown);
            }
        }

        // Called on every path, so the summary is also reset when the model is cleared.
        flopView.setSummary(summaryTex, choseT1);

    }

    /**
     * A non-static inner class, so it writes directly into the enclosing view's info.
     */
    public class SegmentedViewCheckedChangeListener implements
            SegmentedView.OnCheckedChangeListener {

        /**
         * The key under which this listener stores the selected value.
         */
        private final ExtraEventInfoKey infoKey;

        public SegmentedViewCheckedChangeListener(ExtraEventInfoKey key) {
            this.infoKey = key;
        }

        @Override
        public void onCheckedChanged(SegmentedView<?> view, int groupPos, int newChecked, int childPos, int newCheckedChild) {

            // newChecked is the group position and newCheckedChild the child position inside it.
            // The cast relies on the adapter that initAdapters installed.
            Enum extra = ((SegmentedEnumsAdapter) view.getAdapter()).getChild(newChecked, newCheckedChild);

            TraceUtils.trace("service_result_flop", "->> {0} extra checked: {1}", infoKey, extra);
            // Both team selectors write this key, so whichever was picked last holds the stored
            // value.
            info.putInfo(infoKey, extra);
        }

        @Override
        public void onDisabled(SegmentedView<?> view) {

            TraceUtils.trace("point_result_flop", "->> {0} extra UN-checked: {1}", infoKey, info.getInfo(infoKey));
            // A selector being disabled removes the value by storing null under the key.
            info.putInfo(infoKey, null);
        }
    }

}
