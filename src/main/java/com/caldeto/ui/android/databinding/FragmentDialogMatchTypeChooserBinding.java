/*
 * Inflates the match type chooser layout, or wraps a view already inflated from it, and exposes
 * its root ConstraintLayout and two RobotoButtons as final fields. Both inflate overloads end in
 * bind, which looks up each button by id beneath the root and then either builds the instance or
 * throws, naming the first id it could not find.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;

public final class FragmentDialogMatchTypeChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoButton buttonFinalScoreMatch;

  @NonNull
  public final RobotoButton buttonTrackableMatch;

  /**
   * Set in bind from rootView itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  private FragmentDialogMatchTypeChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoButton buttonFinalScoreMatch, @NonNull RobotoButton buttonTrackableMatch,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.buttonFinalScoreMatch = buttonFinalScoreMatch;
    this.buttonTrackableMatch = buttonTrackableMatch;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMatchTypeChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMatchTypeChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, while adding
    // the view is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.fragment_dialog_match_type_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMatchTypeChooserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonFinalScoreMatch;
      RobotoButton buttonFinalScoreMatch = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinalScoreMatch == null) {
        break missingId;
      }

      id = R.id.buttonTrackableMatch;
      RobotoButton buttonTrackableMatch = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrackableMatch == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FragmentDialogMatchTypeChooserBinding((ConstraintLayout) rootView,
          buttonFinalScoreMatch, buttonTrackableMatch, container);
    }
    // id holds the last id tried: for example, if buttonFinalScoreMatch is found but
    // buttonTrackableMatch is not, the message names buttonTrackableMatch in full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
