/*
 * Binds the view_match_game_score layout, a LinearLayout root with nine child views. These are
 * four serve-indicator images (two per side), left and right game-score texts with a separator
 * between them, and left and right name texts. inflate builds the tree and passes it to bind. bind
 * looks up all nine by id and stops at the first one absent; otherwise it builds the binding
 * through the private constructor. Callers reach each child through its public final field and the
 * root through getRoot.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewMatchGameScoreBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * The four indicator images, numbered 1 and 2 for each of left and right, are kept as separate
   * named references rather than a collection, so each is addressed by its own field.
   */
  @NonNull
  public final ImageView matchServeIndLeft1;

  @NonNull
  public final ImageView matchServeIndLeft2;

  @NonNull
  public final ImageView matchServeIndRight1;

  @NonNull
  public final ImageView matchServeIndRight2;

  @NonNull
  public final RobotoTextView txtGameScoreLeft;

  @NonNull
  public final RobotoTextView txtGameScoreRight;

  @NonNull
  public final RobotoTextView txtGameScoreSeparator;

  @NonNull
  public final RobotoTextView txtMatchNameLeft;

  @NonNull
  public final RobotoTextView txtMatchNameRight;

  /**
   * Takes the children in the same order bind looks them up. It is private, so bind is the only
   * way to get an instance, and bind passes only non-null views.
   */
  private ViewMatchGameScoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView matchServeIndLeft1, @NonNull ImageView matchServeIndLeft2,
      @NonNull ImageView matchServeIndRight1, @NonNull ImageView matchServeIndRight2,
      @NonNull RobotoTextView txtGameScoreLeft, @NonNull RobotoTextView txtGameScoreRight,
      @NonNull RobotoTextView txtGameScoreSeparator, @NonNull RobotoTextView txtMatchNameLeft,
      @NonNull RobotoTextView txtMatchNameRight) {
    this.rootView = rootView;
    this.matchServeIndLeft1 = matchServeIndLeft1;
    this.matchServeIndLeft2 = matchServeIndLeft2;
    this.matchServeIndRight1 = matchServeIndRight1;
    this.matchServeIndRight2 = matchServeIndRight2;
    this.txtGameScoreLeft = txtGameScoreLeft;
    this.txtGameScoreRight = txtGameScoreRight;
    this.txtGameScoreSeparator = txtGameScoreSeparator;
    this.txtMatchNameLeft = txtMatchNameLeft;
    this.txtMatchNameRight = txtMatchNameRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchGameScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree. The caller must add getRoot to a container before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchGameScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_match_game_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchGameScoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so on a break the exception names exactly the view
    // that failed. With nine steps, a tree lacking only txtMatchNameRight still runs all eight
    // earlier lookups before throwing.
    missingId: {
      id = R.id.matchServeIndLeft1;
      ImageView matchServeIndLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (matchServeIndLeft1 == null) {
        break missingId;
      }

      id = R.id.matchServeIndLeft2;
      ImageView matchServeIndLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (matchServeIndLeft2 == null) {
        break missingId;
      }

      id = R.id.matchServeIndRight1;
      ImageView matchServeIndRight1 = ViewBindings.findChildViewById(rootView, id);
      if (matchServeIndRight1 == null) {
        break missingId;
      }

      id = R.id.matchServeIndRight2;
      ImageView matchServeIndRight2 = ViewBindings.findChildViewById(rootView, id);
      if (matchServeIndRight2 == null) {
        break missingId;
      }

      id = R.id.txtGameScoreLeft;
      RobotoTextView txtGameScoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtGameScoreLeft == null) {
        break missingId;
      }

      id = R.id.txtGameScoreRight;
      RobotoTextView txtGameScoreRight = ViewBindings.findChildViewById(rootView, id);
      if (txtGameScoreRight == null) {
        break missingId;
      }

      id = R.id.txtGameScoreSeparator;
      RobotoTextView txtGameScoreSeparator = ViewBindings.findChildViewById(rootView, id);
      if (txtGameScoreSeparator == null) {
        break missingId;
      }

      id = R.id.txtMatchNameLeft;
      RobotoTextView txtMatchNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchNameLeft == null) {
        break missingId;
      }

      id = R.id.txtMatchNameRight;
      RobotoTextView txtMatchNameRight = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchNameRight == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all nine children were found. So a root of the
      // wrong type is reported as ClassCastException, not as a missing id.
      return new ViewMatchGameScoreBinding((LinearLayout) rootView, matchServeIndLeft1,
          matchServeIndLeft2, matchServeIndRight1, matchServeIndRight2, txtGameScoreLeft,
          txtGameScoreRight, txtGameScoreSeparator, txtMatchNameLeft, txtMatchNameRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to declare or catch the case of
    // a layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
