package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;

/**
 * View binding for the view_list_ble_header layout.
 */
public final class ViewListBleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root LinearLayout of the view_list_ble_header layout.
   */
  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final ProgressBar progressBar;

  private ViewListBleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listHeader, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.listHeader = listHeader;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view_list_ble_header layout without a parent.
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return the resulting ViewBinding.
   */
  @NonNull
  public static ViewListBleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view_list_ble_header layout.
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent in which the resulting layout should reside.
   * @param attachToParent Whether to attach the resulting layout to the supplied parent or not.
   * @return the resulting ViewBinding.
   */
  @NonNull
  public static ViewListBleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. An attachToParent of true with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.view_list_ble_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the supplied rootView.
   * @param rootView the rootView to bind
   * @return the resulting ViewBinding.
   */
  @NonNull
  public static ViewListBleHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the error below names the view that was not found.
    int id;
    missingId: {
      // listHeader is the root cast, not a lookup, so it is the same object getRoot returns. The
      // cast runs before id is assigned, which is fine because only the progressBar check can
      // break out.
      LinearLayout listHeader = (LinearLayout) rootView;

      id = R.id.progressBar;
      // findChildViewById searches below rootView, so the progress bar must be a descendant, never
      // the root itself.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewListBleHeaderBinding((LinearLayout) rootView, listHeader, progressBar);
    }
    // The resource name turns the numeric ID into something readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
