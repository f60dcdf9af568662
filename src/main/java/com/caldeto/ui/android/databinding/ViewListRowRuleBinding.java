/*
 * Binds the view_list_row_rule layout to four typed text view fields and its LinearLayout root.
 * Inflation and binding share one path: inflate builds the tree, optionally adds it to a parent,
 * then hands it to bind. bind looks up each child by id and builds the object only once all four
 * are found. Instances never change after construction.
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

public final class ViewListRowRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView txtDevModeId;

  @NonNull
  public final RobotoTextView txtLstRuleName;

  @NonNull
  public final RobotoTextView txtLstRuleSummary1;

  @NonNull
  public final RobotoTextView txtLstRuleSummary2;

  /**
   * Private, so every instance comes from bind with all four children already checked non-null.
   */
  private ViewListRowRuleBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView txtDevModeId, @NonNull RobotoTextView txtLstRuleName,
      @NonNull RobotoTextView txtLstRuleSummary1, @NonNull RobotoTextView txtLstRuleSummary2) {
    this.rootView = rootView;
    this.txtDevModeId = txtDevModeId;
    this.txtLstRuleName = txtLstRuleName;
    this.txtLstRuleSummary1 = txtLstRuleSummary1;
    this.txtLstRuleSummary2 = txtLstRuleSummary2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListRowRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListRowRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards means bind always receives
    // the row's own root rather than the parent that a true flag would return.
    View root = inflater.inflate(R.layout.view_list_row_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListRowRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtDevModeId;
      RobotoTextView txtDevModeId = ViewBindings.findChildViewById(rootView, id);
      if (txtDevModeId == null) {
        break missingId;
      }

      id = R.id.txtLstRuleName;
      RobotoTextView txtLstRuleName = ViewBindings.findChildViewById(rootView, id);
      if (txtLstRuleName == null) {
        break missingId;
      }

      id = R.id.txtLstRuleSummary1;
      RobotoTextView txtLstRuleSummary1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLstRuleSummary1 == null) {
        break missingId;
      }

      id = R.id.txtLstRuleSummary2;
      RobotoTextView txtLstRuleSummary2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLstRuleSummary2 == null) {
        break missingId;
      }

      return new ViewListRowRuleBinding((LinearLayout) rootView, txtDevModeId, txtLstRuleName,
          txtLstRuleSummary1, txtLstRuleSummary2);
    }
    // Reached only through a break, when id holds the first child that came back null. Children
    // after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
