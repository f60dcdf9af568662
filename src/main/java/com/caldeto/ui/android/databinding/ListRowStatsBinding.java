/*
 * Binds the list_row_stats layout, which has a LinearLayout root, to a holder with four required
 * children. Two are RobotoTextView labels and two are StatsValueBlock views. inflate hands the
 * inflated root to bind. bind searches for the four IDs in a fixed order and builds the holder
 * only when every one is found. Otherwise it throws a NullPointerException that names the first
 * absent ID, so only one missing view is reported per attempt.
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
import com.caldeto.ui.android.activity.stats.views.StatsValueBlock;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ListRowStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView statsRowTxtLabel;

  @NonNull
  public final RobotoTextView statsRowTxtLabelFHBH;

  @NonNull
  public final StatsValueBlock statsRowValueLeft;

  @NonNull
  public final StatsValueBlock statsRowValueRight;

  private ListRowStatsBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView statsRowTxtLabel, @NonNull RobotoTextView statsRowTxtLabelFHBH,
      @NonNull StatsValueBlock statsRowValueLeft, @NonNull StatsValueBlock statsRowValueRight) {
    this.rootView = rootView;
    this.statsRowTxtLabel = statsRowTxtLabel;
    this.statsRowTxtLabelFHBH = statsRowTxtLabelFHBH;
    this.statsRowValueLeft = statsRowValueLeft;
    this.statsRowValueRight = statsRowValueRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned row has no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is left to the addView below, so bind
    // always gets the row root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_row_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The checks run label, FHBH label, left block, right block. For example, if only
      // statsRowValueLeft and statsRowValueRight are absent, the first two lookups pass, id
      // becomes statsRowValueLeft, and the right block is never searched.
      RobotoTextView statsRowTxtLabel = ViewBindings.findChildViewById(rootView, R.id.statsRowTxtLabel);
      if (statsRowTxtLabel == null) {
        id = R.id.statsRowTxtLabel;
        break missingId;
      }
      RobotoTextView statsRowTxtLabelFHBH = ViewBindings.findChildViewById(rootView, R.id.statsRowTxtLabelFHBH);
      if (statsRowTxtLabelFHBH == null) {
        id = R.id.statsRowTxtLabelFHBH;
        break missingId;
      }
      // findChildViewById is generic, so the result is typed as StatsValueBlock with no cast at
      // the call site. A view of another class under this ID would fail on assignment.
      StatsValueBlock statsRowValueLeft = ViewBindings.findChildViewById(rootView, R.id.statsRowValueLeft);
      if (statsRowValueLeft == null) {
        id = R.id.statsRowValueLeft;
        break missingId;
      }
      StatsValueBlock statsRowValueRight = ViewBindings.findChildViewById(rootView, R.id.statsRowValueRight);
      if (statsRowValueRight == null) {
        id = R.id.statsRowValueRight;
        break missingId;
      }
      // Reached only when all four views exist. The root must be a LinearLayout for the cast to
      // succeed.
      return new ListRowStatsBinding((LinearLayout) rootView, statsRowTxtLabel, statsRowTxtLabelFHBH,
          statsRowValueLeft, statsRowValueRight);
    }
    // Maps the recorded ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
