/*
 * Binds a small LinearLayout that holds one required RobotoTextView, label. inflate creates the
 * views and bind looks up label by id, then either returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewListRowPlanCurrentIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView label;

  /**
   * Private, so instances come only from bind once label has been found.
   */
  private ViewListRowPlanCurrentIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListRowPlanCurrentIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListRowPlanCurrentIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_list_row_plan_current_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListRowPlanCurrentIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so whenever the failure path runs, id is R.id.label.
      id = R.id.label;
      RobotoTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a non-LinearLayout root that does contain label
      // still fails here with ClassCastException.
      return new ViewListRowPlanCurrentIndicatorBinding((LinearLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
