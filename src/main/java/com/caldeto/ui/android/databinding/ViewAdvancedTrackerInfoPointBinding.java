/*
 * Wraps one inflated LinearLayout-rooted layout and holds direct references to its labels, spacer
 * views, segmented selectors, toggle buttons and rally length view, so callers reach them as
 * fields instead of repeated lookups. Both inflate overloads build the view tree from
 * R.layout.view_advanced_tracker_info_point and hand its root to bind. bind finds every required
 * child by id in a fixed order and passes them all to the private constructor. If any child is
 * missing, bind stops at the first gap and throws, so an instance exists only when every field is
 * non-null. The binding keeps no state beyond these final references.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.ExtraInfoToggleButton;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.RallyLengthCorrector;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

import net.zalvanor.android.segmented.SegmentedView;

/**
 * Instances cannot change: every reference is final and assigned once in the private constructor,
 * so a binding stays tied to the one view tree it was built from.
 */
public final class ViewAdvancedTrackerInfoPointBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is private, so callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RobotoTextView lblBallPositioning1;

    @NonNull
    public final RobotoTextView lblBallPositioning2;

    @NonNull
    public final RobotoTextView lblPlayerPositioningT1;

    @NonNull
    public final RobotoTextView lblPlayerPositioningT2;

    @NonNull
    public final RobotoTextView lblRallyLength;

    /**
     * The strut fields are typed as plain View, so bind only checks that each id exists and
     * accepts any view class for them.
     */
    @NonNull
    public final View strut0;

    @NonNull
    public final View strut10;

    @NonNull
    public final View strut11;

    @NonNull
    public final View strut12;

    @NonNull
    public final View strut14;

    @NonNull
    public final View strut16;

    @NonNull
    public final View strut2;

    @NonNull
    public final View strut3;

    @NonNull
    public final View strut4;

    @NonNull
    public final View strut6;

    @NonNull
    public final View strut8;

    /**
     * Each SegmentedView field comes from a typed lookup in bind. A view with this id but of
     * another class fails with ClassCastException rather than with the missing-id error.
     */
    @NonNull
    public final SegmentedView svBallPositioning1;

    @NonNull
    public final SegmentedView svBallPositioning2;

    @NonNull
    public final SegmentedView svEmotionalRank1;

    @NonNull
    public final SegmentedView svEmotionalRank2;

    @NonNull
    public final SegmentedView svHandTypeT1;

    @NonNull
    public final SegmentedView svHandTypeT2;

    @NonNull
    public final SegmentedView svPlayerPositioningT1;

    @NonNull
    public final SegmentedView svPlayerPositioningT2;

    @NonNull
    public final SegmentedView svShotSpinT1;

    @NonNull
    public final SegmentedView svShotSpinT2;

    @NonNull
    public final SegmentedView svShotTypeT1;

    @NonNull
    public final SegmentedView svShotTypeT2;

    /**
     * ExtraInfoToggleButton fields follow the same rule as the other typed lookups: a view of
     * another class under this id fails on the cast, not on the null check.
     */
    @NonNull
    public final ExtraInfoToggleButton tbForcedUnforcedT1;

    @NonNull
    public final ExtraInfoToggleButton tbForcedUnforcedT2;

    @NonNull
    public final ExtraInfoToggleButton tbNetRoller1;

    @NonNull
    public final ExtraInfoToggleButton tbNetRoller2;

    @NonNull
    public final ExtraInfoToggleButton tbOnServiceReturnT1;

    @NonNull
    public final ExtraInfoToggleButton tbOnServiceReturnT2;

    @NonNull
    public final ExtraInfoToggleButton tbPassingShotT1;

    @NonNull
    public final ExtraInfoToggleButton tbPassingShotT2;

    @NonNull
    public final ExtraInfoToggleButton tbServeAndVolleyT1;

    @NonNull
    public final ExtraInfoToggleButton tbServeAndVolleyT2;

    /**
     * Not looked up by id. bind casts the root itself into this field, so tcontainer and getRoot()
     * return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout tcontainer;

    /**
     * The last lookup in bind. It runs after the root cast, so a root of the wrong type is
     * reported before this id is ever searched.
     */
    @NonNull
    public final RallyLengthCorrector viewRallyLengthPicker;

    /**
     * Private, so bind is the only way to build an instance. Many parameters share a type, so a
     * swapped argument in that call would still compile but would wire the wrong view to a field.
     */
    private ViewAdvancedTrackerInfoPointBinding(@NonNull LinearLayout rootView,
            @NonNull RobotoTextView lblBallPositioning1, @NonNull RobotoTextView lblBallPositioning2,
            @NonNull RobotoTextView lblPlayerPositioningT1, @NonNull RobotoTextView lblPlayerPositioningT2,
            @NonNull RobotoTextView lblRallyLength, @NonNull View strut0, @NonNull View strut10,
            @NonNull View strut11, @NonNull View strut12, @NonNull View strut14, @NonNull View strut16,
            @NonNull View strut2, @NonNull View strut3, @NonNull View strut4, @NonNull View strut6,
            @NonNull View strut8, @NonNull SegmentedView svBallPositioning1, @NonNull SegmentedView svBallPositioning2,
            @NonNull SegmentedView svEmotionalRank1, @NonNull SegmentedView svEmotionalRank2,
            @NonNull SegmentedView svHandTypeT1, @NonNull SegmentedView svHandTypeT2,
            @NonNull SegmentedView svPlayerPositioningT1, @NonNull SegmentedView svPlayerPositioningT2,
            @NonNull SegmentedView svShotSpinT1, @NonNull SegmentedView svShotSpinT2,
            @NonNull SegmentedView svShotTypeT1, @NonNull SegmentedView svShotTypeT2,
            @NonNull ExtraInfoToggleButton tbForcedUnforcedT1, @NonNull ExtraInfoToggleButton tbForcedUnforcedT2,
            @NonNull ExtraInfoToggleButton tbNetRoller1, @NonNull ExtraInfoToggleButton tbNetRoller2,
            @NonNull ExtraInfoToggleButton tbOnServiceReturnT1, @NonNull ExtraInfoToggleButton tbOnServiceReturnT2,
            @NonNull ExtraInfoToggleButton tbPassingShotT1, @NonNull ExtraInfoToggleButton tbPassingShotT2,
            @NonNull ExtraInfoToggleButton tbServeAndVolleyT1,
            @NonNull ExtraInfoToggleButton tbServeAndVolleyT2, @NonNull LinearLayout tcontainer,
            @NonNull RallyLengthCorrector viewRallyLengthPicker) {
        // Assigns fields straight from the arguments without checks; the non-null contract rests
        // on bind having rejected every null before this call.
        this.rootView = rootView;
        this.lblBallPositioning1 = lblBallPositioning1;
        this.lblBallPositioning2 = lblBallPositioning2;
        this.lblPlayerPositioningT1 = lblPlayerPositioningT1;
        this.lblPlayerPositioningT2 = lblPlayerPositioningT2;
        this.lblRallyLength = lblRallyLength;
        this.strut0 = strut0;
        this.strut10 = strut10;
        this.strut11 = strut11;
        this.strut12 = strut12;
        this.strut14 = strut14;
        this.strut16 = strut16;
        this.strut2 = strut2;
        this.strut3 = strut3;
        this.strut4 = strut4;
        this.strut6 = strut6;
        this.strut8 = strut8;
        this.svBallPositioning1 = svBallPositioning1;
        this.svBallPositioning2 = svBallPositioning2;
        this.svEmotionalRank1 = svEmotionalRank1;
        this.svEmotionalRank2 = svEmotionalRank2;
        this.svHandTypeT1 = svHandTypeT1;
        this.svHandTypeT2 = svHandTypeT2;
        this.svPlayerPositioningT1 = svPlayerPositioningT1;
        this.svPlayerPositioningT2 = svPlayerPositioningT2;
        this.svShotSpinT1 = svShotSpinT1;
        this.svShotSpinT2 = svShotSpinT2;
        this.svShotTypeT1 = svShotTypeT1;
        this.svShotTypeT2 = svShotTypeT2;
        this.tbForcedUnforcedT1 = tbForcedUnforcedT1;
        this.tbForcedUnforcedT2 = tbForcedUnforcedT2;
        this.tbNetRoller1 = tbNetRoller1;
        this.tbNetRoller2 = tbNetRoller2;
        this.tbOnServiceReturnT1 = tbOnServiceReturnT1;
        this.tbOnServiceReturnT2 = tbOnServiceReturnT2;
        this.tbPassingShotT1 = tbPassingShotT1;
        this.tbPassingShotT2 = tbPassingShotT2;
        this.tbServeAndVolleyT1 = tbServeAndVolleyT1;
        this.tbServeAndVolleyT2 = tbServeAndVolleyT2;
        this.tcontainer = tcontainer;
        this.viewRallyLengthPicker = viewRallyLengthPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. With a null parent, LayoutInflater does not apply the root
     * element's layout_ attributes, so the caller must supply layout params when adding the view.
     */
    @NonNull
    public static ViewAdvancedTrackerInfoPointBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the attach branch never runs on
        // this path.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAdvancedTrackerInfoPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here. With true, LayoutInflater would return the parent rather than
        // the inflated root, and bind would then search the wrong view. The parent is still used
        // to build layout params for the root.
        View root = inflater.inflate(R.layout.view_advanced_tracker_info_point, parent, false);
        // Attachment is done by hand after inflation, so that root stays the layout's own top
        // view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view already inflated from this layout and fails fast if the tree does not have
     * the expected shape. rootView must be a LinearLayout, or the casts near the end throw
     * ClassCastException.
     */
    @NonNull
    public static ViewAdvancedTrackerInfoPointBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched. Each step assigns it before the lookup, so after
        // a break it names exactly the view that was not found.
        int id;
        // Labeled block used as a forward jump. Every failed lookup breaks out to the error path
        // below, and only a full pass reaches the return inside it.
        missingId: {
            id = R.id.lblBallPositioning1;
            // findChildViewById searches under rootView and returns null when nothing has the id.
            // The result is cast to the declared type at this assignment.
            RobotoTextView lblBallPositioning1 = ViewBindings.findChildViewById(rootView, id);
            if (lblBallPositioning1 == null) {
                break missingId;
            }

            id = R.id.lblBallPositioning2;
            RobotoTextView lblBallPositioning2 = ViewBindings.findChildViewById(rootView, id);
            if (lblBallPositioning2 == null) {
                break missingId;
            }

            id = R.id.lblPlayerPositioningT1;
            RobotoTextView lblPlayerPositioningT1 = ViewBindings.findChildViewById(rootView, id);
            if (lblPlayerPositioningT1 == null) {
                break missingId;
            }

            id = R.id.lblPlayerPositioningT2;
            RobotoTextView lblPlayerPositioningT2 = ViewBindings.findChildViewById(rootView, id);
            if (lblPlayerPositioningT2 == null) {
                break missingId;
            }

            id = R.id.lblRallyLength;
            RobotoTextView lblRallyLength = ViewBindings.findChildViewById(rootView, id);
            if (lblRallyLength == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so when several ids are absent only the first is
            // reported. For example, if strut3 and svShotSpinT1 are both gone, the exception names
            // strut3 because it is checked earlier.
            id = R.id.strut0;
            View strut0 = ViewBindings.findChildViewById(rootView, id);
            if (strut0 == null) {
                break missingId;
            }

            id = R.id.strut10;
            View strut10 = ViewBindings.findChildViewById(rootView, id);
            if (strut10 == null) {
                break missingId;
            }

            id = R.id.strut11;
            View strut11 = ViewBindings.findChildViewById(rootView, id);
            if (strut11 == null) {
                break missingId;
            }

            id = R.id.strut12;
            View strut12 = ViewBindings.findChildViewById(rootView, id);
            if (strut12 == null) {
                break missingId;
            }

            id = R.id.strut14;
            View strut14 = ViewBindings.findChildViewById(rootView, id);
            if (strut14 == null) {
                break missingId;
            }

            id = R.id.strut16;
            View strut16 = ViewBindings.findChildViewById(rootView, id);
            if (strut16 == null) {
                break missingId;
            }

            id = R.id.strut2;
            View strut2 = ViewBindings.findChildViewById(rootView, id);
            if (strut2 == null) {
                break missingId;
            }

            id = R.id.strut3;
            View strut3 = ViewBindings.findChildViewById(rootView, id);
            if (strut3 == null) {
                break missingId;
            }

            id = R.id.strut4;
            View strut4 = ViewBindings.findChildViewById(rootView, id);
            if (strut4 == null) {
                break missingId;
            }

            id = R.id.strut6;
            View strut6 = ViewBindings.findChildViewById(rootView, id);
            if (strut6 == null) {
                break missingId;
            }

            id = R.id.strut8;
            View strut8 = ViewBindings.findChildViewById(rootView, id);
            if (strut8 == null) {
                break missingId;
            }

            // Each selector is looked up on its own, so either member of a 1/2 or T1/T2 pair can
            // be the one reported missing.
            id = R.id.svBallPositioning1;
            SegmentedView svBallPositioning1 = ViewBindings.findChildViewById(rootView, id);
            if (svBallPositioning1 == null) {
                break missingId;
            }

            id = R.id.svBallPositioning2;
            SegmentedView svBallPositioning2 = ViewBindings.findChildViewById(rootView, id);
            if (svBallPositioning2 == null) {
                break missingId;
            }

            id = R.id.svEmotionalRank1;
            SegmentedView svEmotionalRank1 = ViewBindings.findChildViewById(rootView, id);
            if (svEmotionalRank1 == null) {
                break missingId;
            }

            id = R.id.svEmotionalRank2;
            SegmentedView svEmotionalRank2 = ViewBindings.findChildViewById(rootView, id);
            if (svEmotionalRank2 == null) {
                break missingId;
            }

            id = R.id.svHandTypeT1;
            SegmentedView svHandTypeT1 = ViewBindings.findChildViewById(rootView, id);
            if (svHandTypeT1 == null) {
                break missingId;
            }

            id = R.id.svHandTypeT2;
            SegmentedView svHandTypeT2 = ViewBindings.findChildViewById(rootView, id);
            if (svHandTypeT2 == null) {
                break missingId;
            }

            id = R.id.svPlayerPositioningT1;
            SegmentedView svPlayerPositioningT1 = ViewBindings.findChildViewById(rootView, id);
            if (svPlayerPositioningT1 == null) {
                break missingId;
            }

            id = R.id.svPlayerPositioningT2;
            SegmentedView svPlayerPositioningT2 = ViewBindings.findChildViewById(rootView, id);
            if (svPlayerPositioningT2 == null) {
                break missingId;
            }

            id = R.id.svShotSpinT1;
            SegmentedView svShotSpinT1 = ViewBindings.findChildViewById(rootView, id);
            if (svShotSpinT1 == null) {
                break missingId;
            }

            id = R.id.svShotSpinT2;
            SegmentedView svShotSpinT2 = ViewBindings.findChildViewById(rootView, id);
            if (svShotSpinT2 == null) {
                break missingId;
            }

            id = R.id.svShotTypeT1;
            SegmentedView svShotTypeT1 = ViewBindings.findChildViewById(rootView, id);
            if (svShotTypeT1 == null) {
                break missingId;
            }

            id = R.id.svShotTypeT2;
            SegmentedView svShotTypeT2 = ViewBindings.findChildViewById(rootView, id);
            if (svShotTypeT2 == null) {
                break missingId;
            }

            id = R.id.tbForcedUnforcedT1;
            ExtraInfoToggleButton tbForcedUnforcedT1 = ViewBindings.findChildViewById(rootView, id);
            if (tbForcedUnforcedT1 == null) {
                break missingId;
            }

            id = R.id.tbForcedUnforcedT2;
            ExtraInfoToggleButton tbForcedUnforcedT2 = ViewBindings.findChildViewById(rootView, id);
            if (tbForcedUnforcedT2 == null) {
                break missingId;
            }

            id = R.id.tbNetRoller1;
            ExtraInfoToggleButton tbNetRoller1 = ViewBindings.findChildViewById(rootView, id);
            if (tbNetRoller1 == null) {
                break missingId;
            }

            id = R.id.tbNetRoller2;
            ExtraInfoToggleButton tbNetRoller2 = ViewBindings.findChildViewById(rootView, id);
            if (tbNetRoller2 == null) {
                break missingId;
            }

            id = R.id.tbOnServiceReturnT1;
            ExtraInfoToggleButton tbOnServiceReturnT1 = ViewBindings.findChildViewById(rootView, id);
            if (tbOnServiceReturnT1 == null) {
                break missingId;
            }

            id = R.id.tbOnServiceReturnT2;
            ExtraInfoToggleButton tbOnServiceReturnT2 = ViewBindings.findChildViewById(rootView, id);
            if (tbOnServiceReturnT2 == null) {
                break missingId;
            }

            id = R.id.tbPassingShotT1;
            ExtraInfoToggleButton tbPassingShotT1 = ViewBindings.findChildViewById(rootView, id);
            if (tbPassingShotT1 == null) {
                break missingId;
            }

            id = R.id.tbPassingShotT2;
            ExtraInfoToggleButton tbPassingShotT2 = ViewBindings.findChildViewById(rootView, id);
            if (tbPassingShotT2 == null) {
                break missingId;
            }

            id = R.id.tbServeAndVolleyT1;
            ExtraInfoToggleButton tbServeAndVolleyT1 = ViewBindings.findChildViewById(rootView, id);
            if (tbServeAndVolleyT1 == null) {
                break missingId;
            }

            id = R.id.tbServeAndVolleyT2;
            ExtraInfoToggleButton tbServeAndVolleyT2 = ViewBindings.findChildViewById(rootView, id);
            if (tbServeAndVolleyT2 == null) {
                break missingId;
            }

            // The root is cast here rather than looked up, between the toggle lookups and the last
            // one. If the root is not a LinearLayout, this throws ClassCastException before
            // viewRallyLengthPicker is even checked.
            LinearLayout tcontainer = (LinearLayout) rootView;

            id = R.id.viewRallyLengthPicker;
            RallyLengthCorrector viewRallyLengthPicker = ViewBindings.findChildViewById(rootView, id);
            if (viewRallyLengthPicker == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded, so none of the constructor arguments is
            // null. rootView is cast again for the private root field.
            return new ViewAdvancedTrackerInfoPointBinding((LinearLayout) rootView, lblBallPositioning1,
                    lblBallPositioning2, lblPlayerPositioningT1, lblPlayerPositioningT2, lblRallyLength, strut0,
                    strut10, strut11, strut12, strut14, strut16, strut2, strut3, strut4, strut6, strut8,
                    svBallPositioning1, svBallPositioning2, svEmotionalRank1, svEmotionalRank2, svHandTypeT1,
                    svHandTypeT2, svPlayerPositioningT1, svPlayerPositioningT2, svShotSpinT1, svShotSpinT2,
                    svShotTypeT1, svShotTypeT2, tbForcedUnforcedT1, tbForcedUnforcedT2, tbNetRoller1, tbNetRoller2,
                    tbOnServiceReturnT1, tbOnServiceReturnT2, tbPassingShotT1, tbPassingShotT2, tbServeAndVolleyT1,
                    tbServeAndVolleyT2, tcontainer, viewRallyLengthPicker);
        }
        // getResourceName turns the saved numeric id into its package:type/entry name, which makes
        // the message readable. It throws Resources.NotFoundException if the id has no resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child always surfaces as a NullPointerException, with the id name appended to
        // a fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
