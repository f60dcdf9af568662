/*
 * Holds typed references to a relative layout's four child views, a plain view named central and
 * three Roboto text views, so callers avoid repeated lookups. inflate builds the layout from
 * R.layout.view_stats_value_block and can add it to a parent; bind then looks each child up in a
 * fixed order. It returns a filled binding or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewStatsValueBlockBinding {
  private final RelativeLayout rootView;

  public final View central;

  public final RobotoTextView statsBlockTxtMain;

  public final RobotoTextView statsBlockTxtSubLeft;

  public final RobotoTextView statsBlockTxtSubRight;

  private ViewStatsValueBlockBinding(RelativeLayout rootView, View central,
      RobotoTextView statsBlockTxtMain, RobotoTextView statsBlockTxtSubLeft,
      RobotoTextView statsBlockTxtSubRight) {
    this.rootView = rootView;
    this.central = central;
    this.statsBlockTxtMain = statsBlockTxtMain;
    this.statsBlockTxtSubLeft = statsBlockTxtSubLeft;
    this.statsBlockTxtSubRight = statsBlockTxtSubRight;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public RelativeLayout getRoot_2() {
    return rootView;
  }

  public static ViewStatsValueBlockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewStatsValueBlockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from it
    // without adding the view; the explicit addView does the attach. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_stats_value_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewStatsValueBlockBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, while id still
    // holds the ID just tried.
    missingId: {
      id = R.id.central;
      View central = ViewBindings.findChildViewById(rootView, id);
      if (central == null) {
        break missingId;
      }

      id = R.id.statsBlockTxtMain;
      RobotoTextView statsBlockTxtMain = ViewBindings.findChildViewById(rootView, id);
      if (statsBlockTxtMain == null) {
        break missingId;
      }

      id = R.id.statsBlockTxtSubLeft;
      RobotoTextView statsBlockTxtSubLeft = ViewBindings.findChildViewById(rootView, id);
      if (statsBlockTxtSubLeft == null) {
        break missingId;
      }

      id = R.id.statsBlockTxtSubRight;
      RobotoTextView statsBlockTxtSubRight = ViewBindings.findChildViewById(rootView, id);
      if (statsBlockTxtSubRight == null) {
        break missingId;
      }

      return new ViewStatsValueBlockBinding((RelativeLayout) rootView, central, statsBlockTxtMain,
          statsBlockTxtSubLeft, statsBlockTxtSubRight);
    }
    // For example, if statsBlockTxtSubLeft is absent, id is R.id.statsBlockTxtSubLeft and the
    // message ends in a name of the form package:id/statsBlockTxtSubLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
