/*
 * Holds typed references to the views of the view_advanced_tracker_point layout: a LinearLayout
 * root with seven RobotoButton children and two LinearLayout containers. The constructor is
 * private, so instances come only from inflate or bind. inflate creates the view tree and hands it
 * to bind, which looks up every child by id and either returns a fully populated binding or
 * throws. Once built, every public field is final and non-null, so callers read the views directly
 * instead of calling findViewById.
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
import com.caldeto.ui.android.common.roboto.button.RobotoButton;

public final class ViewAdvancedTrackerPointBinding implements ViewBinding {
  /**
   * The same object the binding was inflated or bound from; getRoot returns it so callers can add
   * it to a parent or set it as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoButton buttonErrorT1;

  @NonNull
  public final RobotoButton buttonErrorT2;

  @NonNull
  public final RobotoButton buttonRallyLength;

  @NonNull
  public final RobotoButton buttonUnforcedErrorT1;

  @NonNull
  public final RobotoButton buttonUnforcedErrorT2;

  @NonNull
  public final RobotoButton buttonWinnerT1;

  @NonNull
  public final RobotoButton buttonWinnerT2;

  @NonNull
  public final LinearLayout linearLayoutContainerT1;

  @NonNull
  public final LinearLayout linearLayoutContainerT2;

  /**
   * Only bind calls this, after each lookup has succeeded, so no field is ever assigned null.
   */
  private ViewAdvancedTrackerPointBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton buttonErrorT1, @NonNull RobotoButton buttonErrorT2,
      @NonNull RobotoButton buttonRallyLength, @NonNull RobotoButton buttonUnforcedErrorT1,
      @NonNull RobotoButton buttonUnforcedErrorT2, @NonNull RobotoButton buttonWinnerT1,
      @NonNull RobotoButton buttonWinnerT2,
     @NonNull LinearLayout linearLayoutContainerT1,
      @NonNull LinearLayout linearLayoutContainerT2) {
    this.rootView = rootView;
    this.buttonErrorT1 = buttonErrorT1;
    this.buttonErrorT2 = buttonErrorT2;
    this.buttonRallyLength = buttonRallyLength;
    this.buttonUnforcedErrorT1 = buttonUnforcedErrorT1;
    this.buttonUnforcedErrorT2 = buttonUnforcedErrorT2;
    this.buttonWinnerT1 = buttonWinnerT1;
    this.buttonWinnerT2 = buttonWinnerT2;
    this.linearLayoutContainerT1 = linearLayoutContainerT1;
    this.linearLayoutContainerT2 = linearLayoutContainerT2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvancedTrackerPointBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so no parent supplies layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvancedTrackerPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below lets parent supply layout parameters for the root
    // without the inflater adding it. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_advanced_tracker_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdvancedTrackerPointBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves id holding the first missing view's id. The
    // checks run in field order: if buttonErrorT1 is found but buttonErrorT2 is not, the block
    // exits with id equal to R.id.buttonErrorT2, and the later seven views are never searched.
    missingId: {
      id = R.id.buttonErrorT1;
      RobotoButton buttonErrorT1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorT1 == null) {
        break missingId;
      }

      id = R.id.buttonErrorT2;
      RobotoButton buttonErrorT2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorT2 == null) {
        break missingId;
      }

      id = R.id.buttonRallyLength;
      RobotoButton buttonRallyLength = ViewBindings.findChildViewById(rootView, id);
      if (buttonRallyLength == null) {
        break missingId;
      }

      id = R.id.buttonUnforcedErrorT1;
      RobotoButton buttonUnforcedErrorT1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnforcedErrorT1 == null) {
        break missingId;
      }

      id = R.id.buttonUnforcedErrorT2;
      RobotoButton buttonUnforcedErrorT2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnforcedErrorT2 == null) {
        break missingId;
      }

      id = R.id.buttonWinnerT1;
      RobotoButton buttonWinnerT1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonWinnerT1 == null) {
        break missingId;
      }

      id = R.id.buttonWinnerT2;
      RobotoButton buttonWinnerT2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonWinnerT2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainerT1;
      LinearLayout linearLayoutContainerT1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainerT1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainerT2;
      LinearLayout linearLayoutContainerT2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainerT2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new ViewAdvancedTrackerPointBinding((LinearLayout) rootView,
          buttonErrorT1, buttonErrorT2, buttonRallyLength, buttonUnforcedErrorT1,
          buttonUnforcedErrorT2, buttonWinnerT1, buttonWinnerT2,
          linearLayoutContainerT1, linearLayoutContainerT2);
    }
    // Reached only through a break; converts the numeric id into its resource name so the
    // exception message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
