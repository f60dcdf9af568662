/*
 * Holds typed references to the children of the view_match_details_viewer layout, so callers reach
 * its buttons, photos, status texts, score view and name texts without looking them up again.
 * Callers get an instance from an inflate method, which inflates the layout and hands its root to
 * bind, or by calling bind on a view tree that already exists. bind resolves all twenty-two
 * children by R.id and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id. The references it holds never change, because
 * every field is final and is set once in the private constructor.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.list.views.MatchScoreView;
import com.caldeto.ui.android.activity.match.list.views.MatchStatusTextView;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

/**
 * Implements ViewBinding so code working with any binding can fetch the root through getRoot. The
 * constructor is private, so bind is the only place instances are made.
 */
public final class ViewMatchDetailsViewerBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, typed as RelativeLayout. bind casts the view it receives to
     * this type, so a root of another class fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field below is non-null once construction succeeds, because bind refuses to
     * build the binding while any lookup returns null.
     */
    @NonNull
    public final RobotoButton btnDatailedStatisticReport;

    @NonNull
    public final RobotoButton btnOpenMatchInTracker;

    @NonNull
    public final ImageView imgT1P1Photo;

    @NonNull
    public final ImageView imgT1P2Photo;

    @NonNull
    public final ImageView imgT2P1Photo;

    @NonNull
    public final ImageView imgT2P2Photo;

    @NonNull
    public final LinearLayout llMatchStatus;

    @NonNull
    public final MatchScoreView matchScore;

    @NonNull
    public final RobotoTextView txtCourtSurface;

    @NonNull
    public final RobotoTextView txtCurrentGameScore;

    @NonNull
    public final RobotoTextView txtDate;

    @NonNull
    public final RobotoTextView txtDuration;

    /**
     * These three fields use MatchStatusTextView rather than RobotoTextView. bind's typed
     * assignment means the views with these ids must be of that class, or binding throws
     * ClassCastException.
     */
    @NonNull
    public final MatchStatusTextView txtMatchReason;

    @NonNull
    public final MatchStatusTextView txtMatchStatus;

    @NonNull
    public final MatchStatusTextView txtMatchStatusInfo;

    @NonNull
    public final RobotoTextView txtNote;

    @NonNull
    public final RobotoTextView txtT1Name;

    @NonNull
    public final RobotoTextView txtT1P1Name;

    @NonNull
    public final RobotoTextView txtT1P2Name;

    @NonNull
    public final RobotoTextView txtT2Name;

    @NonNull
    public final RobotoTextView txtT2P1Name;

    @NonNull
    public final RobotoTextView txtT2P2Name;

    /**
     * Stores views that bind has already resolved and performs no checks of its own. Its parameter
     * order is the order bind passes them in.
     */
    private ViewMatchDetailsViewerBinding(@NonNull RelativeLayout rootView,
            @NonNull RobotoButton btnDatailedStatisticReport, @NonNull RobotoButton btnOpenMatchInTracker,
            @NonNull ImageView imgT1P1Photo, @NonNull ImageView imgT1P2Photo, @NonNull ImageView imgT2P1Photo,
            @NonNull ImageView imgT2P2Photo, @NonNull LinearLayout llMatchStatus,
            @NonNull MatchScoreView matchScore, @NonNull RobotoTextView txtCourtSurface,
            @NonNull RobotoTextView txtCurrentGameScore, @NonNull RobotoTextView txtDate,
            @NonNull RobotoTextView txtDuration, @NonNull MatchStatusTextView txtMatchReason,
            @NonNull MatchStatusTextView txtMatchStatus, @NonNull MatchStatusTextView txtMatchStatusInfo,
            @NonNull RobotoTextView txtNote, @NonNull RobotoTextView txtT1Name,
            @NonNull RobotoTextView txtT1P1Name, @NonNull RobotoTextView txtT1P2Name,
            @NonNull RobotoTextView txtT2Name, @NonNull RobotoTextView txtT2P1Name,
            @NonNull RobotoTextView txtT2P2Name) {
        this.rootView = rootView;
        this.btnDatailedStatisticReport = btnDatailedStatisticReport;
        this.btnOpenMatchInTracker = btnOpenMatchInTracker;
        this.imgT1P1Photo = imgT1P1Photo;
        this.imgT1P2Photo = imgT1P2Photo;
        this.imgT2P1Photo = imgT2P1Photo;
        this.imgT2P2Photo = imgT2P2Photo;
        this.llMatchStatus = llMatchStatus;
        this.matchScore = matchScore;
        this.txtCourtSurface = txtCourtSurface;
        this.txtCurrentGameScore = txtCurrentGameScore;
        this.txtDate = txtDate;
        this.txtDuration = txtDuration;
        this.txtMatchReason = txtMatchReason;
        this.txtMatchStatus = txtMatchStatus;
        this.txtMatchStatusInfo = txtMatchStatusInfo;
        this.txtNote = txtNote;
        this.txtT1Name = txtT1Name;
        this.txtT1P1Name = txtT1P1Name;
        this.txtT1P2Name = txtT1P2Name;
        this.txtT2Name = txtT2Name;
        this.txtT2P1Name = txtT2P1Name;
        this.txtT2P2Name = txtT2P2Name;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
     * methods without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere. The caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ViewMatchDetailsViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMatchDetailsViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout params be made for that container. attachToRoot is
        // always false, so inflate returns the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.view_match_details_viewer, parent, false);
        // Attaching is done here by hand instead. When attachToParent is true, parent must be
        // non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so a layout missing a required child fails right after
        // inflation.
        return bind(root);
    }

    @NonNull
    public static ViewMatchDetailsViewerBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one leaves the block and is reported below.
        int id;
        missingId: {
            // Each step assigns id before its lookup, so after a break id holds exactly the
            // resource that was not found. The order of these steps decides which id is reported
            // when several are missing.
            id = R.id.btnDatailedStatisticReport;
            // findChildViewById is generic, so assigning its result to a RobotoButton casts it. A
            // child with this id of an unrelated class throws ClassCastException instead of
            // reaching the null check.
            RobotoButton btnDatailedStatisticReport = ViewBindings.findChildViewById(rootView, id);
            if (btnDatailedStatisticReport == null) {
                break missingId;
            }

            id = R.id.btnOpenMatchInTracker;
            RobotoButton btnOpenMatchInTracker = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenMatchInTracker == null) {
                break missingId;
            }

            id = R.id.imgT1P1Photo;
            ImageView imgT1P1Photo = ViewBindings.findChildViewById(rootView, id);
            if (imgT1P1Photo == null) {
                break missingId;
            }

            id = R.id.imgT1P2Photo;
            ImageView imgT1P2Photo = ViewBindings.findChildViewById(rootView, id);
            if (imgT1P2Photo == null) {
                break missingId;
            }

            id = R.id.imgT2P1Photo;
            ImageView imgT2P1Photo = ViewBindings.findChildViewById(rootView, id);
            if (imgT2P1Photo == null) {
                break missingId;
            }

            id = R.id.imgT2P2Photo;
            ImageView imgT2P2Photo = ViewBindings.findChildViewById(rootView, id);
            if (imgT2P2Photo == null) {
                break missingId;
            }

            id = R.id.llMatchStatus;
            LinearLayout llMatchStatus = ViewBindings.findChildViewById(rootView, id);
            if (llMatchStatus == null) {
                break missingId;
            }

            id = R.id.matchScore;
            MatchScoreView matchScore = ViewBindings.findChildViewById(rootView, id);
            if (matchScore == null) {
                break missingId;
            }

            id = R.id.txtCourtSurface;
            RobotoTextView txtCourtSurface = ViewBindings.findChildViewById(rootView, id);
            if (txtCourtSurface == null) {
                break missingId;
            }

            id = R.id.txtCurrentGameScore;
            RobotoTextView txtCurrentGameScore = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrentGameScore == null) {
                break missingId;
            }

            id = R.id.txtDate;
            RobotoTextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtDuration;
            RobotoTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtDuration == null) {
                break missingId;
            }

            id = R.id.txtMatchReason;
            MatchStatusTextView txtMatchReason = ViewBindings.findChildViewById(rootView, id);
            if (txtMatchReason == null) {
                break missingId;
            }

            id = R.id.txtMatchStatus;
            MatchStatusTextView txtMatchStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtMatchStatus == null) {
                break missingId;
            }

            id = R.id.txtMatchStatusInfo;
            MatchStatusTextView txtMatchStatusInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtMatchStatusInfo == null) {
                break missingId;
            }

            id = R.id.txtNote;
            RobotoTextView txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            id = R.id.txtT1Name;
            RobotoTextView txtT1Name = ViewBindings.findChildViewById(rootView, id);
            if (txtT1Name == null) {
                break missingId;
            }

            id = R.id.txtT1P1Name;
            RobotoTextView txtT1P1Name = ViewBindings.findChildViewById(rootView, id);
            if (txtT1P1Name == null) {
                break missingId;
            }

            id = R.id.txtT1P2Name;
            RobotoTextView txtT1P2Name = ViewBindings.findChildViewById(rootView, id);
            if (txtT1P2Name == null) {
                break missingId;
            }

            id = R.id.txtT2Name;
            RobotoTextView txtT2Name = ViewBindings.findChildViewById(rootView, id);
            if (txtT2Name == null) {
                break missingId;
            }

            id = R.id.txtT2P1Name;
            RobotoTextView txtT2P1Name = ViewBindings.findChildViewById(rootView, id);
            if (txtT2P1Name == null) {
                break missingId;
            }

            id = R.id.txtT2P2Name;
            RobotoTextView txtT2P2Name = ViewBindings.findChildViewById(rootView, id);
            if (txtT2P2Name == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded. The cast of rootView to
            // RelativeLayout happens only after the children were found.
            return new ViewMatchDetailsViewerBinding((RelativeLayout) rootView,
                    btnDatailedStatisticReport, btnOpenMatchInTracker, imgT1P1Photo, imgT1P2Photo,
                    imgT2P1Photo, imgT2P2Photo, llMatchStatus, matchScore, txtCourtSurface,
                    txtCurrentGameScore, txtDate, txtDuration, txtMatchReason, txtMatchStatus,
                    txtMatchStatusInfo, txtNote, txtT1Name, txtT1P1Name, txtT1P2Name, txtT2Name,
                    txtT2P1Name, txtT2P2Name);
        }
        // Reached only through a break. getResourceName turns the int id into its full name, so a
        // missing txtDate gives "<package>:id/txtDate" instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so it propagates out of bind and inflate to whoever asked
        // for the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
