/*
 * Binds the menu_action_item_tableau_live_score layout, a FrameLayout root, to a holder with two
 * required ImageView children, menuIconTableauCastOff and menuIconTableauCastOn. inflate produces
 * the root and passes it to bind. bind searches for the off icon before the on icon. It builds the
 * holder only if both are found and otherwise throws a NullPointerException naming the first ID
 * that is missing.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;

public final class MenuActionItemTableauLiveScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView menuIconTableauCastOff;

  @NonNull
  public final ImageView menuIconTableauCastOn;

  private MenuActionItemTableauLiveScoreBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView menuIconTableauCastOff, @NonNull ImageView menuIconTableauCastOn) {
    this.rootView = rootView;
    this.menuIconTableauCastOff = menuIconTableauCastOff;
    this.menuIconTableauCastOn = menuIconTableauCastOn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuActionItemTableauLiveScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller gets a detached item.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuActionItemTableauLiveScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with false gives the root its layout params while keeping it as the
    // return value. Attaching afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_action_item_tableau_live_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuActionItemTableauLiveScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // When both icons are absent, the message names menu_icon_tableau_cast_off, because the on
      // icon is never looked up.
      ImageView menuIconTableauCastOff = ViewBindings.findChildViewById(rootView, R.id.menu_icon_tableau_cast_off);
      if (menuIconTableauCastOff == null) {
        id = R.id.menu_icon_tableau_cast_off;
        break missingId;
      }
      ImageView menuIconTableauCastOn = ViewBindings.findChildViewById(rootView, R.id.menu_icon_tableau_cast_on);
      if (menuIconTableauCastOn == null) {
        id = R.id.menu_icon_tableau_cast_on;
        break missingId;
      }
      // Reached only with both icons present. A root that is not a FrameLayout makes this cast
      // throw ClassCastException.
      return new MenuActionItemTableauLiveScoreBinding((FrameLayout) rootView, menuIconTableauCastOff,
          menuIconTableauCastOn);
    }
    // Maps the recorded ID back to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
