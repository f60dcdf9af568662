/*
 * Holds typed references to the children of the R.layout.view_advanced_tracker_info_serve layout:
 * three spacer views and six segmented selectors, plus the root itself under two names. The
 * inflate overloads build the tree and pass its root to bind. bind casts the root, then finds each
 * child by id in a fixed order and constructs the binding. The first id not found stops the search
 * and raises an exception naming that id, so a returned binding has all fields set.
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

import net.zalvanor.android.segmented.SegmentedView;

public final class ViewAdvancedTrackerInfoServeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a child view. bind assigns the root here, so infoView and getRoot() are the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout infoView;

    @NonNull
    public final View strut1;

    @NonNull
    public final View strut3;

    @NonNull
    public final View strut5;

    @NonNull
    public final SegmentedView svServiceBallPositioningT1;

    @NonNull
    public final SegmentedView svServiceBallPositioningT2;

    @NonNull
    public final SegmentedView svServiceFaultTypeT1;

    @NonNull
    public final SegmentedView svServiceFaultTypeT2;

    @NonNull
    public final SegmentedView svServiceShotTypeT1;

    @NonNull
    public final SegmentedView svServiceShotTypeT2;

    /**
     * Private, and bind is its only caller. Six parameters share the SegmentedView type, so the
     * argument order in that call decides which view each field holds.
     */
    private ViewAdvancedTrackerInfoServeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout infoView, @NonNull View strut1, @NonNull View strut3, @NonNull View strut5,
            @NonNull SegmentedView svServiceBallPositioningT1,
            @NonNull SegmentedView svServiceBallPositioningT2, @NonNull SegmentedView svServiceFaultTypeT1,
            @NonNull SegmentedView svServiceFaultTypeT2, @NonNull SegmentedView svServiceShotTypeT1,
            @NonNull SegmentedView svServiceShotTypeT2) {
        this.rootView = rootView;
        this.infoView = infoView;
        this.strut1 = strut1;
        this.strut3 = strut3;
        this.strut5 = strut5;
        this.svServiceBallPositioningT1 = svServiceBallPositioningT1;
        this.svServiceBallPositioningT2 = svServiceBallPositioningT2;
        this.svServiceFaultTypeT1 = svServiceFaultTypeT1;
        this.svServiceFaultTypeT2 = svServiceFaultTypeT2;
        this.svServiceShotTypeT1 = svServiceShotTypeT1;
        this.svServiceShotTypeT2 = svServiceShotTypeT2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAdvancedTrackerInfoServeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAdvancedTrackerInfoServeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value, so bind receives the layout's
        // top view. The parent still supplies layout params, and attachment happens by hand below
        // when requested.
        View root = inflater.inflate(R.layout.view_advanced_tracker_info_serve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAdvancedTrackerInfoServeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root cast comes first here, so a root that is not a LinearLayout throws
            // ClassCastException before any id is searched.
            LinearLayout infoView = (LinearLayout) rootView;

            // Each lookup sets id before searching, so the error path can report which view was
            // absent. strut1 is checked before the selectors and is the one named when several
            // views are missing.
            id = R.id.strut1;
            View strut1 = ViewBindings.findChildViewById(rootView, id);
            if (strut1 == null) {
                break missingId;
            }

            id = R.id.strut3;
            View strut3 = ViewBindings.findChildViewById(rootView, id);
            if (strut3 == null) {
                break missingId;
            }

            id = R.id.strut5;
            View strut5 = ViewBindings.findChildViewById(rootView, id);
            if (strut5 == null) {
                break missingId;
            }

            id = R.id.svServiceBallPositioningT1;
            SegmentedView svServiceBallPositioningT1 = ViewBindings.findChildViewById(rootView, id);
            if (svServiceBallPositioningT1 == null) {
                break missingId;
            }

            id = R.id.svServiceBallPositioningT2;
            SegmentedView svServiceBallPositioningT2 = ViewBindings.findChildViewById(rootView, id);
            if (svServiceBallPositioningT2 == null) {
                break missingId;
            }

            id = R.id.svServiceFaultTypeT1;
            SegmentedView svServiceFaultTypeT1 = ViewBindings.findChildViewById(rootView, id);
            if (svServiceFaultTypeT1 == null) {
                break missingId;
            }

            id = R.id.svServiceFaultTypeT2;
            SegmentedView svServiceFaultTypeT2 = ViewBindings.findChildViewById(rootView, id);
            if (svServiceFaultTypeT2 == null) {
                break missingId;
            }

            id = R.id.svServiceShotTypeT1;
            SegmentedView svServiceShotTypeT1 = ViewBindings.findChildViewById(rootView, id);
            if (svServiceShotTypeT1 == null) {
                break missingId;
            }

            id = R.id.svServiceShotTypeT2;
            SegmentedView svServiceShotTypeT2 = ViewBindings.findChildViewById(rootView, id);
            if (svServiceShotTypeT2 == null) {
                break missingId;
            }

            // All nine lookups succeeded by this point. rootView is cast again for the private
            // root field.
            return new ViewAdvancedTrackerInfoServeBinding((LinearLayout) rootView, infoView, strut1,
                    strut3, strut5, svServiceBallPositioningT1, svServiceBallPositioningT2,
                    svServiceFaultTypeT1, svServiceFaultTypeT2, svServiceShotTypeT1,
                    svServiceShotTypeT2);
        }
        // Converts the last assigned id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
