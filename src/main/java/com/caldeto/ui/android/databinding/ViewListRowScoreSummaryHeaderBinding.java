/*
 * Binds the small view_list_row_score_summary_header layout: a LinearLayout root and a single
 * title text view. Inflation funnels into bind, which checks that the title exists before building
 * the object.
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

public final class ViewListRowScoreSummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id is txtScoreSummaryRowTitle, without the underscore used by the summary row's
   * txtScoreSummaryRow_Title. The two layouts therefore do not share this id.
   */
  @NonNull
  public final RobotoTextView txtScoreSummaryRowTitle;

  private ViewListRowScoreSummaryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView txtScoreSummaryRowTitle) {
    this.rootView = rootView;
    this.txtScoreSummaryRowTitle = txtScoreSummaryRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListRowScoreSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListRowScoreSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root as the row itself for bind, whatever the
    // flag. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_list_row_score_summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListRowScoreSummaryHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtScoreSummaryRowTitle;
      RobotoTextView txtScoreSummaryRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreSummaryRowTitle == null) {
        break missingId;
      }

      return new ViewListRowScoreSummaryHeaderBinding((LinearLayout) rootView,
          txtScoreSummaryRowTitle);
    }
    // Only the title can be missing here, so the message always names txtScoreSummaryRowTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
