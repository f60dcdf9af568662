/*
 * Binds the view_match_abandon layout to a SegmentedView and a RobotoEditText under a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind requires both children to be present,
 * checked in that order, before it returns an instance. Otherwise it throws with the missing id's
 * name.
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
import com.caldeto.ui.android.common.roboto.edittext.RobotoEditText;

import net.zalvanor.android.segmented.SegmentedView;

public final class ViewMatchAbandonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type comes from the net.zalvanor.android.segmented package. Here only its presence and
   * type under this id are checked.
   */
  @NonNull
  public final SegmentedView svWinnerTeam;

  @NonNull
  public final RobotoEditText txtMatchAbandonementReason;

  private ViewMatchAbandonBinding(@NonNull LinearLayout rootView,
      @NonNull SegmentedView svWinnerTeam, @NonNull RobotoEditText txtMatchAbandonementReason) {
    this.rootView = rootView;
    this.svWinnerTeam = svWinnerTeam;
    this.txtMatchAbandonementReason = txtMatchAbandonementReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchAbandonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchAbandonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation plus a separate addView keeps root as the layout's own top view for bind.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_match_abandon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchAbandonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.svWinnerTeam;
      SegmentedView svWinnerTeam = ViewBindings.findChildViewById(rootView, id);
      if (svWinnerTeam == null) {
        break missingId;
      }

      id = R.id.txtMatchAbandonementReason;
      RobotoEditText txtMatchAbandonementReason = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchAbandonementReason == null) {
        break missingId;
      }

      return new ViewMatchAbandonBinding((LinearLayout) rootView, svWinnerTeam,
          txtMatchAbandonementReason);
    }
    // If svWinnerTeam is missing, the edit text is never looked up, so only the first absent id is
    // ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
