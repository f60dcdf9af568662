/*
 * Wraps the spinner_row_view layout, whose root is a single RobotoTextView exposed as
 * txtPlayerRaw. bind casts that view and stores it as both the root and txtPlayerRaw, so there is
 * no child lookup that could report a missing id. inflate produces the row detached, optionally
 * adds it to parent, then calls bind.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class SpinnerRowViewBinding implements ViewBinding {
  @NonNull
  private final RobotoTextView rootView;

  @NonNull
  public final RobotoTextView txtPlayerRaw;

  private SpinnerRowViewBinding(@NonNull RobotoTextView rootView,
      @NonNull RobotoTextView txtPlayerRaw) {
    this.rootView = rootView;
    this.txtPlayerRaw = txtPlayerRaw;
  }

  @Override
  @NonNull
  public RobotoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the RobotoTextView rather than parent. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.spinner_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerRowViewBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView, despite the @NonNull
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout root is a RobotoTextView. getRoot() and
    // txtPlayerRaw then return the same instance.
    RobotoTextView robotoTextView = (RobotoTextView) rootView;

    return new SpinnerRowViewBinding((RobotoTextView) rootView, robotoTextView);
  }
}
