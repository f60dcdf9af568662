/*
 * Gives typed access to the five text views of the view_list_row_score_summary row under a
 * LinearLayout root: title, wins, draws, loses and total. The inflate overloads create the tree
 * and hand it to bind. bind resolves the children by id one after another and stops at the first
 * that is absent. Otherwise it returns a binding whose fields stay fixed for its lifetime.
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

public final class ViewListRowScoreSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView txtScoreSummaryRowDraws;

  @NonNull
  public final RobotoTextView txtScoreSummaryRowLoses;

  @NonNull
  public final RobotoTextView txtScoreSummaryRowTitle;

  @NonNull
  public final RobotoTextView txtScoreSummaryRowTotal;

  @NonNull
  public final RobotoTextView txtScoreSummaryRowWins;

  private ViewListRowScoreSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView txtScoreSummaryRowDraws,
      @NonNull RobotoTextView txtScoreSummaryRowLoses,
      @NonNull RobotoTextView txtScoreSummaryRowTitle,
      @NonNull RobotoTextView txtScoreSummaryRowTotal,
      @NonNull RobotoTextView txtScoreSummaryRowWins) {
    this.rootView = rootView;
    this.txtScoreSummaryRowDraws = txtScoreSummaryRowDraws;
    this.txtScoreSummaryRowLoses = txtScoreSummaryRowLoses;
    this.txtScoreSummaryRowTitle = txtScoreSummaryRowTitle;
    this.txtScoreSummaryRowTotal = txtScoreSummaryRowTotal;
    this.txtScoreSummaryRowWins = txtScoreSummaryRowWins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListRowScoreSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListRowScoreSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself, not the parent, which keeps
    // the cast in bind valid. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_list_row_score_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListRowScoreSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The resource ids carry underscores, as in txtScoreSummaryRow_Draws, while the fields drop
      // them. A layout edit must keep these exact ids, or bind fails at the matching check.
      id = R.id.txtScoreSummaryRow_Draws;
      RobotoTextView txtScoreSummaryRowDraws = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreSummaryRowDraws == null) {
        break missingId;
      }

      id = R.id.txtScoreSummaryRow_Loses;
      RobotoTextView txtScoreSummaryRowLoses = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreSummaryRowLoses == null) {
        break missingId;
      }

      id = R.id.txtScoreSummaryRow_Title;
      RobotoTextView txtScoreSummaryRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreSummaryRowTitle == null) {
        break missingId;
      }

      id = R.id.txtScoreSummaryRow_Total;
      RobotoTextView txtScoreSummaryRowTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreSummaryRowTotal == null) {
        break missingId;
      }

      id = R.id.txtScoreSummaryRow_Wins;
      RobotoTextView txtScoreSummaryRowWins = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreSummaryRowWins == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field is non-null. The cast needs
      // the layout's top element to be a LinearLayout.
      return new ViewListRowScoreSummaryBinding((LinearLayout) rootView, txtScoreSummaryRowDraws,
          txtScoreSummaryRowLoses, txtScoreSummaryRowTitle, txtScoreSummaryRowTotal,
          txtScoreSummaryRowWins);
    }
    // If Draws is found but Loses is not, the block exits at the second check and the message
    // names txtScoreSummaryRow_Loses. Title, Total and Wins are never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
