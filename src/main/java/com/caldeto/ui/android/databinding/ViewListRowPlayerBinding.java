/*
 * Holds typed references to the five child views of the view_list_row_player layout, so callers
 * use fields instead of repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind finds each child by id in a fixed order and builds an instance only when all five
 * exist. A view already inflated elsewhere can go straight to bind.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.player.views.FavoritImageView;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewListRowPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so the layout's top element
   * must be one or a ClassCastException follows.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FavoritImageView ivFavorit;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RobotoTextView txtDevModeId;

  @NonNull
  public final RobotoTextView txtFirstName;

  @NonNull
  public final RobotoTextView txtLastName;

  private ViewListRowPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull FavoritImageView ivFavorit, @NonNull ImageView ivPhoto,
      @NonNull RobotoTextView txtDevModeId, @NonNull RobotoTextView txtFirstName,
      @NonNull RobotoTextView txtLastName) {
    this.rootView = rootView;
    this.ivFavorit = ivFavorit;
    this.ivPhoto = ivPhoto;
    this.txtDevModeId = txtDevModeId;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListRowPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListRowPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give root layout params from it. attachToRoot
    // stays false and attaching happens below, so both paths end in the same bind call. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_list_row_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListRowPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivFavorit;
      // The generic lookup takes its type from this local, so a view of another type under this id
      // throws ClassCastException.
      FavoritImageView ivFavorit = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorit == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.txtDevModeId;
      RobotoTextView txtDevModeId = ViewBindings.findChildViewById(rootView, id);
      if (txtDevModeId == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      RobotoTextView txtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      RobotoTextView txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      return new ViewListRowPlayerBinding((RelativeLayout) rootView, ivFavorit, ivPhoto,
          txtDevModeId, txtFirstName, txtLastName);
    }
    // Example: if ivFavorit and ivPhoto are found but txtDevModeId is not, id still holds
    // R.id.txtDevModeId. The message then carries that entry's name in the resources'
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
