/*
 * Gives typed access to the children of the view_match_editor_players layout under a LinearLayout
 * root: two RobotoTextView labels, two EditText fields and four ComposeView hosts. The inflate
 * overloads inflate that layout and pass its root to bind. bind resolves the eight children by id
 * in a fixed order. It then either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

/**
 * Instances come only from bind, through the private constructor. getRoot returns the root
 * narrowed to LinearLayout.
 */
public final class ViewMatchEditorPlayersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RobotoTextView createTxtT1;

    @NonNull
    public final EditText createTxtT1name;

    @NonNull
    public final RobotoTextView createTxtT2;

    @NonNull
    public final EditText createTxtT2name;

    /**
     * The four ComposeView hosts sit inside a classic view layout. This class only hands them out
     * and sets no content on them.
     */
    @NonNull
    public final ComposeView selectCompT1P1;

    @NonNull
    public final ComposeView selectCompT1P2;

    @NonNull
    public final ComposeView selectCompT2P1;

    @NonNull
    public final ComposeView selectCompT2P2;

    private ViewMatchEditorPlayersBinding(@NonNull LinearLayout rootView,
            @NonNull RobotoTextView createTxtT1, @NonNull EditText createTxtT1name,
            @NonNull RobotoTextView createTxtT2, @NonNull EditText createTxtT2name,
            @NonNull ComposeView selectCompT1P1, @NonNull ComposeView selectCompT1P2,
            @NonNull ComposeView selectCompT2P1, @NonNull ComposeView selectCompT2P2) {
        this.rootView = rootView;
        this.createTxtT1 = createTxtT1;
        this.createTxtT1name = createTxtT1name;
        this.createTxtT2 = createTxtT2;
        this.createTxtT2name = createTxtT2name;
        this.selectCompT1P1 = selectCompT1P1;
        this.selectCompT1P2 = selectCompT1P2;
        this.selectCompT2P1 = selectCompT2P1;
        this.selectCompT2P2 = selectCompT2P2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMatchEditorPlayersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMatchEditorPlayersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout params but never attached by inflate
        // itself. The following addView does that and needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_match_editor_players, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMatchEditorPlayersBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one leaves the block and is reported below.
        int id;
        missingId: {
            // Resource ids here carry the create_ and select_ prefixes, while the fields drop the
            // underscore and capitalise the next letter. Because id is assigned before each
            // lookup, a break leaves it naming the missing view.
            id = R.id.create_txtT1;
            RobotoTextView createTxtT1 = ViewBindings.findChildViewById(rootView, id);
            if (createTxtT1 == null) {
                break missingId;
            }

            id = R.id.create_txtT1name;
            // The typed assignment casts the found view. A child with this id that is not an
            // EditText throws ClassCastException rather than being reported as missing.
            EditText createTxtT1name = ViewBindings.findChildViewById(rootView, id);
            if (createTxtT1name == null) {
                break missingId;
            }

            id = R.id.create_txtT2;
            RobotoTextView createTxtT2 = ViewBindings.findChildViewById(rootView, id);
            if (createTxtT2 == null) {
                break missingId;
            }

            id = R.id.create_txtT2name;
            EditText createTxtT2name = ViewBindings.findChildViewById(rootView, id);
            if (createTxtT2name == null) {
                break missingId;
            }

            id = R.id.select_compT1P1;
            ComposeView selectCompT1P1 = ViewBindings.findChildViewById(rootView, id);
            if (selectCompT1P1 == null) {
                break missingId;
            }

            id = R.id.select_compT1P2;
            ComposeView selectCompT1P2 = ViewBindings.findChildViewById(rootView, id);
            if (selectCompT1P2 == null) {
                break missingId;
            }

            id = R.id.select_compT2P1;
            ComposeView selectCompT2P1 = ViewBindings.findChildViewById(rootView, id);
            if (selectCompT2P1 == null) {
                break missingId;
            }

            id = R.id.select_compT2P2;
            ComposeView selectCompT2P2 = ViewBindings.findChildViewById(rootView, id);
            if (selectCompT2P2 == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeeded. rootView must itself be a
            // LinearLayout, or this cast throws.
            return new ViewMatchEditorPlayersBinding((LinearLayout) rootView, createTxtT1,
                    createTxtT1name, createTxtT2, createTxtT2name, selectCompT1P1, selectCompT1P2,
                    selectCompT2P1, selectCompT2P2);
        }
        // For a missing select_compT2P2, the message ends with its full resource name,
        // "<package>:id/select_compT2P2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
