/*
 * Binds the view_custom_limited_matches_dialog layout, a FrameLayout root holding one
 * RobotoTextView, txtMain. inflate creates the tree and calls bind, which returns a binding only
 * when txtMain is found under the root.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewCustomLimitedMatchesDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoTextView txtMain;

  private ViewCustomLimitedMatchesDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView txtMain) {
    this.rootView = rootView;
    this.txtMain = txtMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomLimitedMatchesDialogBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomLimitedMatchesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; adding to parent is done below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_limited_matches_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomLimitedMatchesDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break can only mean txtMain is missing, so the message below
      // always names that id.
      id = R.id.txtMain;
      RobotoTextView txtMain = ViewBindings.findChildViewById(rootView, id);
      if (txtMain == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a FrameLayout.
      return new ViewCustomLimitedMatchesDialogBinding((FrameLayout) rootView, txtMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
