/*
 * Holds typed references for the view_match_editor_select_flags layout: four Spinner fields and
 * six RobotoTextView fields under a LinearLayout root. inflate builds the view tree from that
 * layout and passes its root to bind, and bind can also be called directly on an existing tree.
 * bind looks up the ten children in a fixed order and constructs the binding only if every lookup
 * succeeds. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

/**
 * Created only through bind, since the constructor is private. getRoot returns the root as a
 * LinearLayout.
 */
public final class ViewMatchEditorSelectFlagsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * There is one spinner for each of the T1P1, T1P2, T2P1 and T2P2 suffixes. The binding does
     * not populate them.
     */
    @NonNull
    public final Spinner spT1P1Flag;

    @NonNull
    public final Spinner spT1P2Flag;

    @NonNull
    public final Spinner spT2P1Flag;

    @NonNull
    public final Spinner spT2P2Flag;

    /**
     * The same R.id names appear in the details viewer binding. Lookups are confined to the
     * rootView given to bind, so each binding finds only the views in its own tree.
     */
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
     * Stores the ten resolved views and performs no checks. Non-null values are guaranteed only by
     * bind's lookups before this call.
     */
    private ViewMatchEditorSelectFlagsBinding(@NonNull LinearLayout rootView,
            @NonNull Spinner spT1P1Flag, @NonNull Spinner spT1P2Flag, @NonNull Spinner spT2P1Flag,
            @NonNull Spinner spT2P2Flag, @NonNull RobotoTextView txtT1Name,
            @NonNull RobotoTextView txtT1P1Name, @NonNull RobotoTextView txtT1P2Name,
            @NonNull RobotoTextView txtT2Name, @NonNull RobotoTextView txtT2P1Name,
            @NonNull RobotoTextView txtT2P2Name) {
        this.rootView = rootView;
        this.spT1P1Flag = spT1P1Flag;
        this.spT1P2Flag = spT1P2Flag;
        this.spT2P1Flag = spT2P1Flag;
        this.spT2P2Flag = spT2P2Flag;
        this.txtT1Name = txtT1Name;
        this.txtT1P1Name = txtT1P1Name;
        this.txtT1P2Name = txtT1P2Name;
        this.txtT2Name = txtT2Name;
        this.txtT2P1Name = txtT2P1Name;
        this.txtT2P2Name = txtT2P2Name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMatchEditorSelectFlagsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment, so the caller must place getRoot() into a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMatchEditorSelectFlagsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but with attachToRoot false. Any attaching
        // happens by hand below and requires a non-null parent.
        View root = inflater.inflate(R.layout.view_match_editor_select_flags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMatchEditorSelectFlagsBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one leaves the block and is reported below.
        int id;
        missingId: {
            // id is set before each lookup so the failure path can name it. This spinner is
            // checked first, so it is the one reported if it and later views are all missing.
            id = R.id.spT1P1Flag;
            // Assigning the generic lookup result to a Spinner casts it. A view with this id of
            // another class throws ClassCastException rather than being reported missing.
            Spinner spT1P1Flag = ViewBindings.findChildViewById(rootView, id);
            if (spT1P1Flag == null) {
                break missingId;
            }

            id = R.id.spT1P2Flag;
            Spinner spT1P2Flag = ViewBindings.findChildViewById(rootView, id);
            if (spT1P2Flag == null) {
                break missingId;
            }

            id = R.id.spT2P1Flag;
            Spinner spT2P1Flag = ViewBindings.findChildViewById(rootView, id);
            if (spT2P1Flag == null) {
                break missingId;
            }

            id = R.id.spT2P2Flag;
            Spinner spT2P2Flag = ViewBindings.findChildViewById(rootView, id);
            if (spT2P2Flag == null) {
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

            // All ten views were found. Four arguments share the Spinner type and six share
            // RobotoTextView, so swapping two of the same type would still compile but bind the
            // wrong views. The order must match the constructor's parameters.
            return new ViewMatchEditorSelectFlagsBinding((LinearLayout) rootView, spT1P1Flag,
                    spT1P2Flag, spT2P1Flag, spT2P2Flag, txtT1Name, txtT1P1Name, txtT1P2Name,
                    txtT2Name, txtT2P1Name, txtT2P2Name);
        }
        // For a missing spT2P2Flag, the message reads "Missing required view with ID:
        // <package>:id/spT2P2Flag".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
