/*
 * Binds a LinearLayout block showing one set: a duration text view plus a SetView score for each
 * of two teams. Either inflate overload inflates the layout and calls bind on its root, and bind
 * can also wrap an existing view. In every path all three children must be present or no binding
 * is returned.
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
import com.caldeto.ui.android.common.scoreboard.views.SetView;

public final class ViewScoreboardSetBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView txtSBSetDuration;

  @NonNull
  public final SetView txtSBSetScoreT1;

  @NonNull
  public final SetView txtSBSetScoreT2;

  private ViewScoreboardSetBlockBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView txtSBSetDuration, @NonNull SetView txtSBSetScoreT1,
      @NonNull SetView txtSBSetScoreT2) {
    this.rootView = rootView;
    this.txtSBSetDuration = txtSBSetDuration;
    this.txtSBSetScoreT1 = txtSBSetScoreT1;
    this.txtSBSetScoreT2 = txtSBSetScoreT2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoreboardSetBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoreboardSetBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root; attachment happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_scoreboard_set_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoreboardSetBlockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    // The labeled block lets any failed lookup skip the remaining lookups and the constructor
    // call. Because id was set just before that lookup, getResourceName below turns it into the
    // name of the first missing view.
    missingId: {
      id = R.id.txtSBSetDuration;
      RobotoTextView txtSBSetDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtSBSetDuration == null) {
        break missingId;
      }

      id = R.id.txtSBSetScoreT1;
      SetView txtSBSetScoreT1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSBSetScoreT1 == null) {
        break missingId;
      }

      id = R.id.txtSBSetScoreT2;
      SetView txtSBSetScoreT2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSBSetScoreT2 == null) {
        break missingId;
      }

      return new ViewScoreboardSetBlockBinding((LinearLayout) rootView, txtSBSetDuration,
          txtSBSetScoreT1, txtSBSetScoreT2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
