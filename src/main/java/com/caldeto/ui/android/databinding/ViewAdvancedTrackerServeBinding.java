/*
 * Binds the view_advanced_tracker_serve layout: a LinearLayout root holding ten RobotoButton
 * children and five LinearLayout groups, each exposed as a final public field. inflate builds the
 * tree and calls bind. bind searches for the fifteen children in a fixed order and either
 * constructs the binding or throws, naming the first id it could not find. The root is exposed
 * twice, through getRoot() and as viewContainer, and both point to the same LinearLayout.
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

public final class ViewAdvancedTrackerServeBinding implements ViewBinding {
  /**
   * Backs getRoot; bind sets it to the same object as viewContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoButton buttonAceT1;

  @NonNull
  public final RobotoButton buttonAceT2;

  @NonNull
  public final RobotoButton buttonBallInCourt;

  @NonNull
  public final RobotoButton buttonFaultT1;

  @NonNull
  public final RobotoButton buttonFaultT2;

  @NonNull
  public final RobotoButton buttonLet;

  @NonNull
  public final RobotoButton buttonReturnErrorT1;

  @NonNull
  public final RobotoButton buttonReturnErrorT2;

  @NonNull
  public final RobotoButton buttonReturnWinnerT1;

  @NonNull
  public final RobotoButton buttonReturnWinnerT2;

  @NonNull
  public final LinearLayout linearLayoutAceFaultT1;

  @NonNull
  public final LinearLayout linearLayoutAceFaultT2;

  @NonNull
  public final LinearLayout linearLayoutBallInCourt;

  @NonNull
  public final LinearLayout linearLayoutReturnWinnerErrorT1;

  @NonNull
  public final LinearLayout linearLayoutReturnWinnerErrorT2;

  /**
   * Not looked up by id: bind casts rootView into it, so it is the root itself and can never be
   * missing from the tree.
   */
  @NonNull
  public final LinearLayout viewContainer;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so no field is ever null.
   */
  private ViewAdvancedTrackerServeBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton buttonAceT1, @NonNull RobotoButton buttonAceT2,
      @NonNull RobotoButton buttonBallInCourt, @NonNull RobotoButton buttonFaultT1,
      @NonNull RobotoButton buttonFaultT2, @NonNull RobotoButton buttonLet,
      @NonNull RobotoButton buttonReturnErrorT1, @NonNull RobotoButton buttonReturnErrorT2,
      @NonNull RobotoButton buttonReturnWinnerT1, @NonNull RobotoButton buttonReturnWinnerT2,
      @NonNull LinearLayout linearLayoutAceFaultT1, @NonNull LinearLayout linearLayoutAceFaultT2,
      @NonNull LinearLayout linearLayoutBallInCourt,
      @NonNull LinearLayout linearLayoutReturnWinnerErrorT1,
      @NonNull LinearLayout linearLayoutReturnWinnerErrorT2, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.buttonAceT1 = buttonAceT1;
    this.buttonAceT2 = buttonAceT2;
    this.buttonBallInCourt = buttonBallInCourt;
    this.buttonFaultT1 = buttonFaultT1;
    this.buttonFaultT2 = buttonFaultT2;
    this.buttonLet = buttonLet;
    this.buttonReturnErrorT1 = buttonReturnErrorT1;
    this.buttonReturnErrorT2 = buttonReturnErrorT2;
    this.buttonReturnWinnerT1 = buttonReturnWinnerT1;
    this.buttonReturnWinnerT2 = buttonReturnWinnerT2;
    this.linearLayoutAceFaultT1 = linearLayoutAceFaultT1;
    this.linearLayoutAceFaultT2 = linearLayoutAceFaultT2;
    this.linearLayoutBallInCourt = linearLayoutBallInCourt;
    this.linearLayoutReturnWinnerErrorT1 = linearLayoutReturnWinnerErrorT1;
    this.linearLayoutReturnWinnerErrorT2 = linearLayoutReturnWinnerErrorT2;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvancedTrackerServeBinding inflate(LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root then gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvancedTrackerServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout parameters for the root. Attachment is
    // left to the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_advanced_tracker_serve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdvancedTrackerServeBinding bind(@NonNull View rootView) {
    int id;
    // Before every search, id is set to the view being sought, so when a lookup returns null and
    // breaks out of this block, id already names that view. For example, if buttonFaultT1 is
    // missing, the first three lookups succeed, id becomes R.id.buttonFaultT1, and the remaining
    // eleven ids are never searched.
    missingId: {
      id = R.id.buttonAceT1;
      RobotoButton buttonAceT1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAceT1 == null) {
        break missingId;
      }

      id = R.id.buttonAceT2;
      RobotoButton buttonAceT2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAceT2 == null) {
        break missingId;
      }

      id = R.id.buttonBallInCourt;
      RobotoButton buttonBallInCourt = ViewBindings.findChildViewById(rootView, id);
      if (buttonBallInCourt == null) {
        break missingId;
      }

      id = R.id.buttonFaultT1;
      RobotoButton buttonFaultT1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFaultT1 == null) {
        break missingId;
      }

      id = R.id.buttonFaultT2;
      RobotoButton buttonFaultT2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFaultT2 == null) {
        break missingId;
      }

      id = R.id.buttonLet;
      RobotoButton buttonLet = ViewBindings.findChildViewById(rootView, id);
      if (buttonLet == null) {
        break missingId;
      }

      id = R.id.buttonReturnErrorT1;
      RobotoButton buttonReturnErrorT1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturnErrorT1 == null) {
        break missingId;
      }

      id = R.id.buttonReturnErrorT2;
      RobotoButton buttonReturnErrorT2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturnErrorT2 == null) {
        break missingId;
      }

      id = R.id.buttonReturnWinnerT1;
      RobotoButton buttonReturnWinnerT1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturnWinnerT1 == null) {
        break missingId;
      }

      id = R.id.buttonReturnWinnerT2;
      RobotoButton buttonReturnWinnerT2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturnWinnerT2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutAceFaultT1;
      LinearLayout linearLayoutAceFaultT1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAceFaultT1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutAceFaultT2;
      LinearLayout linearLayoutAceFaultT2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAceFaultT2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutBallInCourt;
      LinearLayout linearLayoutBallInCourt = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBallInCourt == null) {
        break missingId;
      }

      id = R.id.linearLayoutReturnWinnerErrorT1;
      LinearLayout linearLayoutReturnWinnerErrorT1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutReturnWinnerErrorT1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutReturnWinnerErrorT2;
      LinearLayout linearLayoutReturnWinnerErrorT2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutReturnWinnerErrorT2 == null) {
        break missingId;
      }

      // Taken from the root by cast rather than searched for. A root that is not a LinearLayout
      // throws ClassCastException here, outside the missing-id path.
      LinearLayout viewContainer = (LinearLayout) rootView;

      return new ViewAdvancedTrackerServeBinding((LinearLayout) rootView, buttonAceT1, buttonAceT2,
          buttonBallInCourt, buttonFaultT1, buttonFaultT2, buttonLet, buttonReturnErrorT1,
          buttonReturnErrorT2, buttonReturnWinnerT1, buttonReturnWinnerT2, linearLayoutAceFaultT1,
          linearLayoutAceFaultT2, linearLayoutBallInCourt, linearLayoutReturnWinnerErrorT1,
          linearLayoutReturnWinnerErrorT2, viewContainer);
    }
    // Reached only by a break; getResourceName converts the id into its resource name so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
