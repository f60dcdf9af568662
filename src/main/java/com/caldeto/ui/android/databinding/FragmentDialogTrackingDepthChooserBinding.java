/*
 * Inflates the tracking depth chooser layout, or wraps a view already inflated from it, and
 * exposes its root LinearLayout, a RobotoButton and a ListView as final fields. Both inflate
 * overloads end in bind, which finds each child by id beneath the root, first buttonCancel and
 * then listView, and throws naming the first id it cannot find.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;

public final class FragmentDialogTrackingDepthChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoButton buttonCancel;

  @NonNull
  public final ListView listView;

  private FragmentDialogTrackingDepthChooserBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton buttonCancel, @NonNull ListView listView) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTrackingDepthChooserBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTrackingDepthChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; the view joins it solely
    // through addView below.
    View root = inflater.inflate(R.layout.fragment_dialog_tracking_depth_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTrackingDepthChooserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      RobotoButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.listView;
      // findChildViewById returns null when no child has this id, which sends control to the throw
      // below.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Because the root is cast rather than found, a root that is not a LinearLayout fails with
      // ClassCastException.
      return new FragmentDialogTrackingDepthChooserBinding((LinearLayout) rootView, buttonCancel,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
