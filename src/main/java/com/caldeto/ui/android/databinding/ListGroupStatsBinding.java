/*
 * Binds the list_group_stats layout, a LinearLayout root, to a holder with three required
 * RobotoTextView children: statsTxtGroupLabel, statsTxtGroupTeam1 and statsTxtGroupTeam2. inflate
 * always passes through bind. bind searches for each child in field order. Either it finds all
 * three and builds the holder, or it throws a NullPointerException naming the first ID that is
 * missing. The holder keeps the root and the three views for the lifetime of that inflated tree.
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

public final class ListGroupStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView statsTxtGroupLabel;

  @NonNull
  public final RobotoTextView statsTxtGroupTeam1;

  @NonNull
  public final RobotoTextView statsTxtGroupTeam2;

  private ListGroupStatsBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView statsTxtGroupLabel, @NonNull RobotoTextView statsTxtGroupTeam1,
      @NonNull RobotoTextView statsTxtGroupTeam2) {
    this.rootView = rootView;
    this.statsTxtGroupLabel = statsTxtGroupLabel;
    this.statsTxtGroupTeam1 = statsTxtGroupTeam1;
    this.statsTxtGroupTeam2 = statsTxtGroupTeam2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached, which suits callers that attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding it by hand keeps the return value as the
    // LinearLayout root. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.list_group_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: if statsTxtGroupTeam1 and statsTxtGroupTeam2 are both absent,
      // id ends up as statsTxtGroupTeam1 and the third lookup never runs.
      RobotoTextView statsTxtGroupLabel = ViewBindings.findChildViewById(rootView, R.id.statsTxtGroupLabel);
      if (statsTxtGroupLabel == null) {
        id = R.id.statsTxtGroupLabel;
        break missingId;
      }
      RobotoTextView statsTxtGroupTeam1 = ViewBindings.findChildViewById(rootView, R.id.statsTxtGroupTeam1);
      if (statsTxtGroupTeam1 == null) {
        id = R.id.statsTxtGroupTeam1;
        break missingId;
      }
      RobotoTextView statsTxtGroupTeam2 = ViewBindings.findChildViewById(rootView, R.id.statsTxtGroupTeam2);
      if (statsTxtGroupTeam2 == null) {
        id = R.id.statsTxtGroupTeam2;
        break missingId;
      }
      // All three lookups succeeded. The root must still be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ListGroupStatsBinding((LinearLayout) rootView, statsTxtGroupLabel, statsTxtGroupTeam1,
          statsTxtGroupTeam2);
    }
    // Turns the recorded ID into its resource name so the thrown message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
