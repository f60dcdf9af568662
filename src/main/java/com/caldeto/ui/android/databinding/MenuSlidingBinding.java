/*
 * Gives typed, final references to the views of the R.layout.menu_sliding layout: a RelativeLayout
 * root, ten RobotoButtons, one ComposeView and two LinearLayouts. Callers either call inflate,
 * which creates the layout unattached, optionally adds it to a parent and then hands the root to
 * bind, or call bind on a view they already inflated. bind looks up each of the thirteen children
 * by id in a fixed order and builds the object only if every lookup succeeds. Otherwise it throws,
 * naming the first id it could not find, so a partly filled binding never exists.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;

public final class MenuSlidingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoButton btnDepths;

  @NonNull
  public final RobotoButton btnFeedback;

  @NonNull
  public final RobotoButton btnHome;

  @NonNull
  public final RobotoButton btnLogin;

  @NonNull
  public final RobotoButton btnMatches;

  @NonNull
  public final RobotoButton btnPlayers;

  @NonNull
  public final RobotoButton btnPreferences;

  @NonNull
  public final RobotoButton btnRules;

  @NonNull
  public final RobotoButton btnSaveResult;

  /**
   * This is the one child that is a ComposeView rather than a RobotoButton or LinearLayout. bind
   * still checks it with the same null test as the others.
   */
  @NonNull
  public final ComposeView btnSevenCourtsPromoComposable;

  @NonNull
  public final RobotoButton btnTrackMatch;

  @NonNull
  public final LinearLayout llNewMatches;

  @NonNull
  public final LinearLayout llSettings;

  /**
   * The constructor is private, so instances come only from bind, after it has confirmed that none
   * of these arguments is null.
   */
  private MenuSlidingBinding(@NonNull RelativeLayout rootView, @NonNull RobotoButton btnDepths,
      @NonNull RobotoButton btnFeedback, @NonNull RobotoButton btnHome,
      @NonNull RobotoButton btnLogin, @NonNull RobotoButton btnMatches,
      @NonNull RobotoButton btnPlayers, @NonNull RobotoButton btnPreferences,
      @NonNull RobotoButton btnRules, @NonNull RobotoButton btnSaveResult,
      @NonNull ComposeView btnSevenCourtsPromoComposable, @NonNull RobotoButton btnTrackMatch,
      @NonNull LinearLayout llNewMatches, @NonNull LinearLayout llSettings) {
    this.rootView = rootView;
    this.btnDepths = btnDepths;
    this.btnFeedback = btnFeedback;
    this.btnHome = btnHome;
    this.btnLogin = btnLogin;
    this.btnMatches = btnMatches;
    this.btnPlayers = btnPlayers;
    this.btnPreferences = btnPreferences;
    this.btnRules = btnRules;
    this.btnSaveResult = btnSaveResult;
    this.btnSevenCourtsPromoComposable = btnSevenCourtsPromoComposable;
    this.btnTrackMatch = btnTrackMatch;
    this.llNewMatches = llNewMatches;
    this.llSettings = llSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout parameters are not resolved against any
    // container, and the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while still returning the
    // layout's own root. Passing true would make inflate return parent instead, and bind would
    // then search from the wrong view; attaching is done by addView below.
    View root = inflater.inflate(R.layout.menu_sliding, parent, false);
    // A true flag needs a non-null parent, because addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSlidingBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so when a break leaves the block, id still
      // holds the id that failed. For example, if btnHome is absent, btnDepths and btnFeedback
      // pass and the exception names the btnHome resource, without checking the ten ids after it.
      id = R.id.btnDepths;
      RobotoButton btnDepths = ViewBindings.findChildViewById(rootView, id);
      if (btnDepths == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      RobotoButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnHome;
      RobotoButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      RobotoButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnMatches;
      RobotoButton btnMatches = ViewBindings.findChildViewById(rootView, id);
      if (btnMatches == null) {
        break missingId;
      }

      id = R.id.btnPlayers;
      RobotoButton btnPlayers = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayers == null) {
        break missingId;
      }

      id = R.id.btnPreferences;
      RobotoButton btnPreferences = ViewBindings.findChildViewById(rootView, id);
      if (btnPreferences == null) {
        break missingId;
      }

      id = R.id.btnRules;
      RobotoButton btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.btnSaveResult;
      RobotoButton btnSaveResult = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveResult == null) {
        break missingId;
      }

      id = R.id.btnSevenCourtsPromoComposable;
      ComposeView btnSevenCourtsPromoComposable = ViewBindings.findChildViewById(rootView, id);
      if (btnSevenCourtsPromoComposable == null) {
        break missingId;
      }

      id = R.id.btnTrackMatch;
      RobotoButton btnTrackMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackMatch == null) {
        break missingId;
      }

      id = R.id.llNewMatches;
      LinearLayout llNewMatches = ViewBindings.findChildViewById(rootView, id);
      if (llNewMatches == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups returned non-null views. The cast assumes
      // the layout root is a RelativeLayout and throws ClassCastException if it is not.
      return new MenuSlidingBinding((RelativeLayout) rootView, btnDepths, btnFeedback, btnHome,
          btnLogin, btnMatches, btnPlayers, btnPreferences, btnRules, btnSaveResult,
          btnSevenCourtsPromoComposable, btnTrackMatch, llNewMatches, llSettings);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so the message shows a readable view name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
