/*
 * Wraps a scrolling form of twenty checkboxes, two Roboto edit texts and a linear-layout
 * container, all found under a ScrollView root. inflate loads
 * R.layout.view_tracking_depth_details, optionally attaches it to a parent and passes the root to
 * bind. bind resolves the twenty-three children one by one, stopping at the first absent ID and
 * throwing a NullPointerException that names it. Only when all are present does it cast the root
 * and construct the binding, which holds references and no other state.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.edittext.RobotoEditText;

public final class ViewTrackingDepthDetailsBinding {
  private final ScrollView rootView;

  /**
   * This and the nineteen checkbox fields below each reference a CheckBox found under the root by
   * the ID of the same name; none is null once construction succeeds.
   */
  public final CheckBox checkBoxTDGreatShots;

  public final CheckBox checkBoxTDNetRoller;

  public final CheckBox checkBoxTDPointBallPositioning;

  public final CheckBox checkBoxTDPointKeyShotFHBH;

  public final CheckBox checkBoxTDPointKeyShotSpin;

  public final CheckBox checkBoxTDPointKeyShotType;

  public final CheckBox checkBoxTDPointPassingShot;

  public final CheckBox checkBoxTDPointPlayerPositioning;

  public final CheckBox checkBoxTDPointRallyLength;

  public final CheckBox checkBoxTDPointServeAndVolley;

  public final CheckBox checkBoxTDPointUnforcedErrors;

  public final CheckBox checkBoxTDPointWinnersAndErrors;

  public final CheckBox checkBoxTDPreKeyShot;

  public final CheckBox checkBoxTDService;

  public final CheckBox checkBoxTDServiceBallPositioning;

  public final CheckBox checkBoxTDServiceFaultType;

  public final CheckBox checkBoxTDServiceLet;

  public final CheckBox checkBoxTDServiceReturnError;

  public final CheckBox checkBoxTDServiceReturnWinner;

  public final CheckBox checkBoxTDServiceShotType;

  /**
   * The two edit texts are only referenced; the binding never reads, writes or checks their text.
   */
  public final RobotoEditText editTextTrackingDepthDescription;

  public final RobotoEditText editTextTrackingDepthName;

  /**
   * Unlike the tab indicator bindings, this container is a looked-up child, because the root here
   * is a ScrollView.
   */
  public final LinearLayout trackingDepthContainer;

  /**
   * Private, so instances come only from bind, which has already made every argument non-null.
   * Adjacent parameters share the CheckBox type, so the argument order in bind must match this
   * list exactly; a swap would still compile.
   */
  private ViewTrackingDepthDetailsBinding(ScrollView rootView, CheckBox checkBoxTDGreatShots,
      CheckBox checkBoxTDNetRoller, CheckBox checkBoxTDPointBallPositioning,
      CheckBox checkBoxTDPointKeyShotFHBH, CheckBox checkBoxTDPointKeyShotSpin,
      CheckBox checkBoxTDPointKeyShotType, CheckBox checkBoxTDPointPassingShot,
      CheckBox checkBoxTDPointPlayerPositioning, CheckBox checkBoxTDPointRallyLength,
      CheckBox checkBoxTDPointServeAndVolley, CheckBox checkBoxTDPointUnforcedErrors,
      CheckBox checkBoxTDPointWinnersAndErrors, CheckBox checkBoxTDPreKeyShot,
      CheckBox checkBoxTDService, CheckBox checkBoxTDServiceBallPositioning,
      CheckBox checkBoxTDServiceFaultType, CheckBox checkBoxTDServiceLet,
      CheckBox checkBoxTDServiceReturnError, CheckBox checkBoxTDServiceReturnWinner,
      CheckBox checkBoxTDServiceShotType, RobotoEditText editTextTrackingDepthDescription,
      RobotoEditText editTextTrackingDepthName, LinearLayout trackingDepthContainer) {
    this.rootView = rootView;
    this.checkBoxTDGreatShots = checkBoxTDGreatShots;
    this.checkBoxTDNetRoller = checkBoxTDNetRoller;
    this.checkBoxTDPointBallPositioning = checkBoxTDPointBallPositioning;
    this.checkBoxTDPointKeyShotFHBH = checkBoxTDPointKeyShotFHBH;
    this.checkBoxTDPointKeyShotSpin = checkBoxTDPointKeyShotSpin;
    this.checkBoxTDPointKeyShotType = checkBoxTDPointKeyShotType;
    this.checkBoxTDPointPassingShot = checkBoxTDPointPassingShot;
    this.checkBoxTDPointPlayerPositioning = checkBoxTDPointPlayerPositioning;
    this.checkBoxTDPointRallyLength = checkBoxTDPointRallyLength;
    this.checkBoxTDPointServeAndVolley = checkBoxTDPointServeAndVolley;
    this.checkBoxTDPointUnforcedErrors = checkBoxTDPointUnforcedErrors;
    this.checkBoxTDPointWinnersAndErrors = checkBoxTDPointWinnersAndErrors;
    this.checkBoxTDPreKeyShot = checkBoxTDPreKeyShot;
    this.checkBoxTDService = checkBoxTDService;
    this.checkBoxTDServiceBallPositioning = checkBoxTDServiceBallPositioning;
    this.checkBoxTDServiceFaultType = checkBoxTDServiceFaultType;
    this.checkBoxTDServiceLet = checkBoxTDServiceLet;
    this.checkBoxTDServiceReturnError = checkBoxTDServiceReturnError;
    this.checkBoxTDServiceReturnWinner = checkBoxTDServiceReturnWinner;
    this.checkBoxTDServiceShotType = checkBoxTDServiceShotType;
    this.editTextTrackingDepthDescription = editTextTrackingDepthDescription;
    this.editTextTrackingDepthName = editTextTrackingDepthName;
    this.trackingDepthContainer = trackingDepthContainer;
  }

  public View getRoot() {
    return getRoot_2();
  }

  /**
   * Gives the ScrollView type to callers that need scrolling methods; getRoot returns the same
   * object as View.
   */
  public ScrollView getRoot_2() {
    return rootView;
  }

  /**
   * Parentless inflation: no layout params come from a parent and the view is left detached for
   * the caller to place.
   */
  public static ViewTrackingDepthDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewTrackingDepthDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent here only supplies layout params; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tracking_depth_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTrackingDepthDetailsBinding bind(View rootView) {
    int id;
    // Every null lookup breaks out of this labeled block, skipping the return at its end and
    // leaving id set to the ID that failed.
    missingId: {
      // Lookups run in field order, so when several IDs are absent only the earliest is reported:
      // with checkBoxTDNetRoller and checkBoxTDService both missing, the message names
      // checkBoxTDNetRoller.
      id = R.id.checkBoxTDGreatShots;
      CheckBox checkBoxTDGreatShots = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDGreatShots == null) {
        break missingId;
      }

      id = R.id.checkBoxTDNetRoller;
      CheckBox checkBoxTDNetRoller = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDNetRoller == null) {
        break missingId;
      }

      id = R.id.checkBoxTDPointBallPositioning;
      CheckBox checkBoxTDPointBallPositioning = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDPointBallPositioning == null) {
        break missingId;
      }

      id = R.id.checkBoxTDPointKeyShotFHBH;
      CheckBox checkBoxTDPointKeyShotFHBH = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDPointKeyShotFHBH == null) {
        break missingId;
      }

      id = R.id.checkBoxTDPointKeyShotSpin;
      CheckBox checkBoxTDPointKeyShotSpin = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDPointKeyShotSpin == null) {
        break missingId;
      }

      id = R.id.checkBoxTDPointKeyShotType;
      CheckBox checkBoxTDPointKeyShotType = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDPointKeyShotType == null) {
        break missingId;
      }

      id = R.id.checkBoxTDPointPassingShot;
      CheckBox checkBoxTDPointPassingShot = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDPointPassingShot == null) {
        break missingId;
      }

      id = R.id.checkBoxTDPointPlayerPositioning;
      CheckBox checkBoxTDPointPlayerPositioning = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDPointPlayerPositioning == null) {
        break missingId;
      }

      id = R.id.checkBoxTDPointRallyLength;
      CheckBox checkBoxTDPointRallyLength = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDPointRallyLength == null) {
        break missingId;
      }

      id = R.id.checkBoxTDPointServeAndVolley;
      CheckBox checkBoxTDPointServeAndVolley = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDPointServeAndVolley == null) {
        break missingId;
      }

      id = R.id.checkBoxTDPointUnforcedErrors;
      CheckBox checkBoxTDPointUnforcedErrors = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDPointUnforcedErrors == null) {
        break missingId;
      }

      id = R.id.checkBoxTDPointWinnersAndErrors;
      CheckBox checkBoxTDPointWinnersAndErrors = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDPointWinnersAndErrors == null) {
        break missingId;
      }

      id = R.id.checkBoxTDPreKeyShot;
      CheckBox checkBoxTDPreKeyShot = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDPreKeyShot == null) {
        break missingId;
      }

      id = R.id.checkBoxTDService;
      CheckBox checkBoxTDService = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDService == null) {
        break missingId;
      }

      id = R.id.checkBoxTDServiceBallPositioning;
      CheckBox checkBoxTDServiceBallPositioning = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDServiceBallPositioning == null) {
        break missingId;
      }

      id = R.id.checkBoxTDServiceFaultType;
      CheckBox checkBoxTDServiceFaultType = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDServiceFaultType == null) {
        break missingId;
      }

      id = R.id.checkBoxTDServiceLet;
      CheckBox checkBoxTDServiceLet = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDServiceLet == null) {
        break missingId;
      }

      id = R.id.checkBoxTDServiceReturnError;
      CheckBox checkBoxTDServiceReturnError = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDServiceReturnError == null) {
        break missingId;
      }

      id = R.id.checkBoxTDServiceReturnWinner;
      CheckBox checkBoxTDServiceReturnWinner = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDServiceReturnWinner == null) {
        break missingId;
      }

      id = R.id.checkBoxTDServiceShotType;
      CheckBox checkBoxTDServiceShotType = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTDServiceShotType == null) {
        break missingId;
      }

      id = R.id.editTextTrackingDepthDescription;
      // findChildViewById is generic, so the cast to RobotoEditText happens on assignment; a plain
      // view of another type with this ID throws ClassCastException here rather than taking the
      // missing-ID path.
      RobotoEditText editTextTrackingDepthDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextTrackingDepthDescription == null) {
        break missingId;
      }

      id = R.id.editTextTrackingDepthName;
      RobotoEditText editTextTrackingDepthName = ViewBindings.findChildViewById(rootView, id);
      if (editTextTrackingDepthName == null) {
        break missingId;
      }

      id = R.id.trackingDepthContainer;
      // The container is fetched last; if it alone is missing, the twenty-two views already found
      // are dropped and no partial binding is returned.
      LinearLayout trackingDepthContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackingDepthContainer == null) {
        break missingId;
      }

      // Every lookup has passed, so no field of the new binding is null. The root is cast only
      // now, so a missing child is reported before a wrong root type, which throws
      // ClassCastException here.
      return new ViewTrackingDepthDetailsBinding((ScrollView) rootView, checkBoxTDGreatShots,
          checkBoxTDNetRoller, checkBoxTDPointBallPositioning, checkBoxTDPointKeyShotFHBH,
          checkBoxTDPointKeyShotSpin, checkBoxTDPointKeyShotType, checkBoxTDPointPassingShot,
          checkBoxTDPointPlayerPositioning, checkBoxTDPointRallyLength, checkBoxTDPointServeAndVolley,
          checkBoxTDPointUnforcedErrors, checkBoxTDPointWinnersAndErrors, checkBoxTDPreKeyShot,
          checkBoxTDService, checkBoxTDServiceBallPositioning, checkBoxTDServiceFaultType,
          checkBoxTDServiceLet, checkBoxTDServiceReturnError, checkBoxTDServiceReturnWinner,
          checkBoxTDServiceShotType, editTextTrackingDepthDescription, editTextTrackingDepthName,
          trackingDepthContainer);
    }
    // getResourceName turns the int ID back into its package:type/entry form, for example ending
    // in id/editTextTrackingDepthName when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
