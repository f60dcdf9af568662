/*
 * Binds the view_advanced_tracker_undo_panel layout: a LinearLayout root with three RobotoTextView
 * children, btnEdit plus one summary text each for T1 and T2. inflate creates the tree and passes
 * it to bind. bind finds the three children by id in that order and constructs the binding only
 * when all are present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class ViewAdvancedTrackerUndoPanelBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView btnEdit;

  @NonNull
  public final RobotoTextView textViewT1Summary;

  @NonNull
  public final RobotoTextView textViewT2Summary;

  private ViewAdvancedTrackerUndoPanelBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView btnEdit, @NonNull RobotoTextView textViewT1Summary,
      @NonNull RobotoTextView textViewT2Summary) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.textViewT1Summary = textViewT1Summary;
    this.textViewT2Summary = textViewT2Summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvancedTrackerUndoPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvancedTrackerUndoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches below only on request; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_advanced_tracker_undo_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdvancedTrackerUndoPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search so that breaking out leaves it at the missing view. For
    // example, if only textViewT2Summary is absent, the first two lookups pass and the message
    // names that id.
    missingId: {
      id = R.id.btnEdit;
      RobotoTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.textViewT1Summary;
      RobotoTextView textViewT1Summary = ViewBindings.findChildViewById(rootView, id);
      if (textViewT1Summary == null) {
        break missingId;
      }

      id = R.id.textViewT2Summary;
      RobotoTextView textViewT2Summary = ViewBindings.findChildViewById(rootView, id);
      if (textViewT2Summary == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the bound view is not a LinearLayout.
      return new ViewAdvancedTrackerUndoPanelBinding((LinearLayout) rootView, btnEdit,
          textViewT1Summary, textViewT2Summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
