/*
 * Binds one row of set-score editing UI: a LinearLayout holding a set name, a delete button, two
 * NumberPicker controls and two score text views, one of each per team. The inflate overloads
 * inflate the layout and hand its root to bind, which can also be called on an existing view. bind
 * looks up all six children and builds the binding only if each is found.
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
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.score.NumberPicker;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewSetScoreRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoButton btnDeleteSetScore;

  @NonNull
  public final NumberPicker npSetScoreT1;

  @NonNull
  public final NumberPicker npSetScoreT2;

  @NonNull
  public final RobotoTextView txtSetName;

  @NonNull
  public final RobotoTextView txtSetScoreT1;

  @NonNull
  public final RobotoTextView txtSetScoreT2;

  private ViewSetScoreRowBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton btnDeleteSetScore, @NonNull NumberPicker npSetScoreT1,
      @NonNull NumberPicker npSetScoreT2, @NonNull RobotoTextView txtSetName,
      @NonNull RobotoTextView txtSetScoreT1, @NonNull RobotoTextView txtSetScoreT2) {
    this.rootView = rootView;
    this.btnDeleteSetScore = btnDeleteSetScore;
    this.npSetScoreT1 = npSetScoreT1;
    this.npSetScoreT2 = npSetScoreT2;
    this.txtSetName = txtSetName;
    this.txtSetScoreT1 = txtSetScoreT1;
    this.txtSetScoreT2 = txtSetScoreT2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSetScoreRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSetScoreRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself. A true attachToParent then
    // adds it via addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_set_score_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSetScoreRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    // The six lookups share one id variable and one exit: each assigns id before searching, and a
    // null result breaks to the throw below. Lookups follow field order, so with npSetScoreT2 and
    // txtSetName both missing, the search stops at npSetScoreT2 and only that view is named.
    missingId: {
      id = R.id.btnDeleteSetScore;
      RobotoButton btnDeleteSetScore = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSetScore == null) {
        break missingId;
      }

      id = R.id.npSetScoreT1;
      NumberPicker npSetScoreT1 = ViewBindings.findChildViewById(rootView, id);
      if (npSetScoreT1 == null) {
        break missingId;
      }

      id = R.id.npSetScoreT2;
      NumberPicker npSetScoreT2 = ViewBindings.findChildViewById(rootView, id);
      if (npSetScoreT2 == null) {
        break missingId;
      }

      id = R.id.txtSetName;
      RobotoTextView txtSetName = ViewBindings.findChildViewById(rootView, id);
      if (txtSetName == null) {
        break missingId;
      }

      id = R.id.txtSetScoreT1;
      RobotoTextView txtSetScoreT1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSetScoreT1 == null) {
        break missingId;
      }

      id = R.id.txtSetScoreT2;
      RobotoTextView txtSetScoreT2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSetScoreT2 == null) {
        break missingId;
      }

      // Reached only once all six views are non-null; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewSetScoreRowBinding((LinearLayout) rootView, btnDeleteSetScore, npSetScoreT1,
          npSetScoreT2, txtSetName, txtSetScoreT1, txtSetScoreT2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
