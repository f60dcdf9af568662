/*
 * Binds a device list row: a LinearLayout root holding a connection indicator image, a device name
 * text and a signal icon. bind looks up each child by id and throws a NullPointerException naming
 * the first missing one, so callers get a binding with all fields set or none. listItem is the
 * root itself, not a child.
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

public final class ViewListBleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView connectionIndicator;

  @NonNull
  public final RobotoTextView deviceName;

  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final ImageView signalIcon;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private ViewListBleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView connectionIndicator, @NonNull RobotoTextView deviceName,
      @NonNull LinearLayout listItem, @NonNull ImageView signalIcon) {
    this.rootView = rootView;
    this.connectionIndicator = connectionIndicator;
    this.deviceName = deviceName;
    this.listItem = listItem;
    this.signalIcon = signalIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListBleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListBleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout parameters, and attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.view_list_ble_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListBleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each one so that the failure message
      // names the lookup that returned null.
      id = R.id.connectionIndicator;
      ImageView connectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (connectionIndicator == null) {
        break missingId;
      }

      id = R.id.deviceName;
      RobotoTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The root is used as listItem directly; if the layout's root is not a LinearLayout, this
      // cast throws ClassCastException.
      LinearLayout listItem = (LinearLayout) rootView;

      id = R.id.signalIcon;
      ImageView signalIcon = ViewBindings.findChildViewById(rootView, id);
      if (signalIcon == null) {
        break missingId;
      }

      return new ViewListBleItemBinding((LinearLayout) rootView, connectionIndicator, deviceName,
          listItem, signalIcon);
    }
    // Only reached through a break; id then holds the missing view's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
