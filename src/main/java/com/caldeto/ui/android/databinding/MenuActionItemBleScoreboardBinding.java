/*
 * Binds the menu_action_item_ble_scoreboard layout, a FrameLayout root, to a holder with the root,
 * a container field and one required ImageView. container is not looked up. It is the root itself,
 * so container and getRoot() return the same FrameLayout. bind either returns the holder or throws
 * a NullPointerException naming the icon ID.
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

public final class MenuActionItemBleScoreboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView menuIconBleScoreboardCast;

  private MenuActionItemBleScoreboardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView menuIconBleScoreboardCast) {
    this.rootView = rootView;
    this.container = container;
    this.menuIconBleScoreboardCast = menuIconBleScoreboardCast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuActionItemBleScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the item detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuActionItemBleScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false yields layout params from it while still returning the item
    // root. The manual addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_action_item_ble_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuActionItemBleScoreboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a FrameLayout throws
      // ClassCastException here rather than reaching the missing-ID path.
      FrameLayout container = (FrameLayout) rootView;

      // Only this one lookup can fail, so the message can only ever name
      // menu_icon_ble_scoreboard_cast.
      ImageView menuIconBleScoreboardCast = ViewBindings.findChildViewById(rootView, R.id.menu_icon_ble_scoreboard_cast);
      if (menuIconBleScoreboardCast == null) {
        id = R.id.menu_icon_ble_scoreboard_cast;
        break missingId;
      }
      // The root is passed twice: once as rootView and once as container, both the same object.
      return new MenuActionItemBleScoreboardBinding((FrameLayout) rootView, container, menuIconBleScoreboardCast);
    }
    // Resolves the icon ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
