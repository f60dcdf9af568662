/*
 * Exposes the view_list_row_tracking_depth row as typed fields: an image view and three text views
 * under a LinearLayout root. inflate builds the tree from the layout and passes it to bind. bind
 * resolves each child by id, starting with the image view. It either returns a fully filled
 * binding or throws, naming the first absent child. Fields are final, so a binding stays tied to
 * one tree.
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

public final class ViewListRowTrackingDepthBinding implements ViewBinding {
  /**
   * The layout's top element must be a LinearLayout, because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewSystem;

  @NonNull
  public final RobotoTextView txtDevModeId;

  @NonNull
  public final RobotoTextView txtLstTrackingDepthDescription;

  @NonNull
  public final RobotoTextView txtLstTrackingDepthName;

  private ViewListRowTrackingDepthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewSystem, @NonNull RobotoTextView txtDevModeId,
      @NonNull RobotoTextView txtLstTrackingDepthDescription,
      @NonNull RobotoTextView txtLstTrackingDepthName) {
    this.rootView = rootView;
    this.imageViewSystem = imageViewSystem;
    this.txtDevModeId = txtDevModeId;
    this.txtLstTrackingDepthDescription = txtLstTrackingDepthDescription;
    this.txtLstTrackingDepthName = txtLstTrackingDepthName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListRowTrackingDepthBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for a detached row. The caller adds getRoot to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListRowTrackingDepthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row, not the parent. Attaching is then
    // done by hand, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_list_row_tracking_depth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListRowTrackingDepthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewSystem;
      // ImageView is the static type here, so any subclass under this id binds. A view that is not
      // an ImageView throws ClassCastException.
      ImageView imageViewSystem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSystem == null) {
        break missingId;
      }

      id = R.id.txtDevModeId;
      RobotoTextView txtDevModeId = ViewBindings.findChildViewById(rootView, id);
      if (txtDevModeId == null) {
        break missingId;
      }

      id = R.id.txtLstTrackingDepthDescription;
      RobotoTextView txtLstTrackingDepthDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtLstTrackingDepthDescription == null) {
        break missingId;
      }

      id = R.id.txtLstTrackingDepthName;
      RobotoTextView txtLstTrackingDepthName = ViewBindings.findChildViewById(rootView, id);
      if (txtLstTrackingDepthName == null) {
        break missingId;
      }

      return new ViewListRowTrackingDepthBinding((LinearLayout) rootView, imageViewSystem,
          txtDevModeId, txtLstTrackingDepthDescription, txtLstTrackingDepthName);
    }
    // If only txtLstTrackingDepthName is absent, the first three checks pass and id ends on that
    // last id, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
