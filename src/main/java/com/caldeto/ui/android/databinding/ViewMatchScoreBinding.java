/*
 * Binds the view_match_score layout: a LinearLayout root with five SetScoreTextView children,
 * numbered set 1 to set 5. bind looks them up in ascending order and builds the binding only if
 * all five exist. So all five references are present however many sets a caller fills in.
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
import com.caldeto.ui.android.activity.match.list.views.SetScoreTextView;

public final class ViewMatchScoreBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * The sets are separate fields rather than an array. Code that walks sets by index has to map 1
   * to txtScoreSet1, 2 to txtScoreSet2, and so on up to 5.
   */
  @NonNull
  public final SetScoreTextView txtScoreSet1;

  @NonNull
  public final SetScoreTextView txtScoreSet2;

  @NonNull
  public final SetScoreTextView txtScoreSet3;

  @NonNull
  public final SetScoreTextView txtScoreSet4;

  @NonNull
  public final SetScoreTextView txtScoreSet5;

  private ViewMatchScoreBinding(@NonNull LinearLayout rootView,
      @NonNull SetScoreTextView txtScoreSet1, @NonNull SetScoreTextView txtScoreSet2,
      @NonNull SetScoreTextView txtScoreSet3, @NonNull SetScoreTextView txtScoreSet4,
      @NonNull SetScoreTextView txtScoreSet5) {
    this.rootView = rootView;
    this.txtScoreSet1 = txtScoreSet1;
    this.txtScoreSet2 = txtScoreSet2;
    this.txtScoreSet3 = txtScoreSet3;
    this.txtScoreSet4 = txtScoreSet4;
    this.txtScoreSet5 = txtScoreSet5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view later keeps inflate's return value as the layout's own
    // root, which is what bind expects to search and cast.
    View root = inflater.inflate(R.layout.view_match_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchScoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go from set 1 to set 5, and the first absent one ends the search. For example, if
    // sets 4 and 5 are both missing, id stays at R.id.txtScoreSet4 and the exception names only
    // that view.
    missingId: {
      id = R.id.txtScoreSet1;
      SetScoreTextView txtScoreSet1 = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreSet1 == null) {
        break missingId;
      }

      id = R.id.txtScoreSet2;
      SetScoreTextView txtScoreSet2 = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreSet2 == null) {
        break missingId;
      }

      id = R.id.txtScoreSet3;
      SetScoreTextView txtScoreSet3 = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreSet3 == null) {
        break missingId;
      }

      id = R.id.txtScoreSet4;
      SetScoreTextView txtScoreSet4 = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreSet4 == null) {
        break missingId;
      }

      id = R.id.txtScoreSet5;
      SetScoreTextView txtScoreSet5 = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreSet5 == null) {
        break missingId;
      }

      // The five views are passed in set order, matching the constructor's parameters one to one.
      return new ViewMatchScoreBinding((LinearLayout) rootView, txtScoreSet1, txtScoreSet2,
          txtScoreSet3, txtScoreSet4, txtScoreSet5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
