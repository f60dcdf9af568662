/*
 * Binds the menu_action_item_share_live_score layout, which has a FrameLayout root, to a holder
 * with two required ImageView children, menuIconShareLiveScoreOff and menuIconShareLiveScoreOn.
 * The inflate overloads finish in bind. bind looks for the off icon first and then the on icon. It
 * returns the holder only when both exist and otherwise throws a NullPointerException naming the
 * first ID not found. Every holder that is returned has non-null references for both icons.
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

public final class MenuActionItemShareLiveScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView menuIconShareLiveScoreOff;

  @NonNull
  public final ImageView menuIconShareLiveScoreOn;

  private MenuActionItemShareLiveScoreBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView menuIconShareLiveScoreOff, @NonNull ImageView menuIconShareLiveScoreOn) {
    this.rootView = rootView;
    this.menuIconShareLiveScoreOff = menuIconShareLiveScoreOff;
    this.menuIconShareLiveScoreOn = menuIconShareLiveScoreOn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuActionItemShareLiveScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuActionItemShareLiveScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while the returned view stays the item root. Attachment
    // happens only through the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.menu_action_item_share_live_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuActionItemShareLiveScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If both icons are absent, id is set to the off icon and the on icon is never searched, so
      // the message names menu_icon_share_live_score_off.
      ImageView menuIconShareLiveScoreOff = ViewBindings.findChildViewById(rootView, R.id.menu_icon_share_live_score_off);
      if (menuIconShareLiveScoreOff == null) {
        id = R.id.menu_icon_share_live_score_off;
        break missingId;
      }
      ImageView menuIconShareLiveScoreOn = ViewBindings.findChildViewById(rootView, R.id.menu_icon_share_live_score_on);
      if (menuIconShareLiveScoreOn == null) {
        id = R.id.menu_icon_share_live_score_on;
        break missingId;
      }
      // Both icons were found. The root must still be a FrameLayout, or the cast throws
      // ClassCastException.
      return new MenuActionItemShareLiveScoreBinding((FrameLayout) rootView, menuIconShareLiveScoreOff,
          menuIconShareLiveScoreOn);
    }
    // Converts the recorded numeric ID into a readable resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
