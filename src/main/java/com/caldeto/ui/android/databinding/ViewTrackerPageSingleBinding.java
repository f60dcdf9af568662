/*
 * Binds a linear-layout page whose only required child is a Roboto title text view, loaded from
 * R.layout.view_tracker_page_single or wrapped from an existing view.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewTrackerPageSingleBinding {
  private final LinearLayout rootView;

  public final RobotoTextView txtTitle;

  private ViewTrackerPageSingleBinding(LinearLayout rootView, RobotoTextView txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public LinearLayout getRoot_2() {
    return rootView;
  }

  public static ViewTrackerPageSingleBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ViewTrackerPageSingleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tracker_page_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTrackerPageSingleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.txtTitle;
      // Any view with this ID under the root is accepted if it is a RobotoTextView; a view of
      // another type throws ClassCastException on this assignment instead of taking the missing-ID
      // path.
      RobotoTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ViewTrackerPageSingleBinding((LinearLayout) rootView, txtTitle);
    }
    // Reached only when txtTitle is missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
