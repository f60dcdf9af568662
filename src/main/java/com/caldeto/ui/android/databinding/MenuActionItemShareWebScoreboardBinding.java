/*
 * Binds the menu_action_item_share_web_scoreboard layout, a FrameLayout root, to a holder with two
 * required ImageView children, menuIconShareWebScoreboardOff and menuIconShareWebScoreboardOn.
 * Both inflate overloads lead to bind. bind checks the off icon and then the on icon. When both
 * are present it builds the holder. When one is missing it throws a NullPointerException naming
 * the first missing ID, so a returned holder never carries a null icon.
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

public final class MenuActionItemShareWebScoreboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView menuIconShareWebScoreboardOff;

  @NonNull
  public final ImageView menuIconShareWebScoreboardOn;

  private MenuActionItemShareWebScoreboardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView menuIconShareWebScoreboardOff,
      @NonNull ImageView menuIconShareWebScoreboardOn) {
    this.rootView = rootView;
    this.menuIconShareWebScoreboardOff = menuIconShareWebScoreboardOff;
    this.menuIconShareWebScoreboardOn = menuIconShareWebScoreboardOn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuActionItemShareWebScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the item is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuActionItemShareWebScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, so the returned view is the item
    // root. The addView below then attaches it, and that requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.menu_action_item_share_web_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuActionItemShareWebScoreboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order decides the error: with both icons missing, id becomes
      // menu_icon_share_web_scoreboard_off and the second lookup is skipped.
      ImageView menuIconShareWebScoreboardOff = ViewBindings.findChildViewById(rootView, R.id.menu_icon_share_web_scoreboard_off);
      if (menuIconShareWebScoreboardOff == null) {
        id = R.id.menu_icon_share_web_scoreboard_off;
        break missingId;
      }
      // Runs only after the off icon was found, so a failure here always reports the on icon.
      ImageView menuIconShareWebScoreboardOn = ViewBindings.findChildViewById(rootView, R.id.menu_icon_share_web_scoreboard_on);
      if (menuIconShareWebScoreboardOn == null) {
        id = R.id.menu_icon_share_web_scoreboard_on;
        break missingId;
      }
      // The cast requires the inflated root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new MenuActionItemShareWebScoreboardBinding((FrameLayout) rootView,
          menuIconShareWebScoreboardOff, menuIconShareWebScoreboardOn);
    }
    // Gives the failing ID its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
