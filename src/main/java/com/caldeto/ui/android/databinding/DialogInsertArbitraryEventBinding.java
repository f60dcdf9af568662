/*
 * Wraps the root of the dialog_insert_arbitrary_event layout as a LinearLayout and exposes no
 * child fields. inflate creates the layout and passes its root to bind. bind only rejects a null
 * root and then casts it.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;

public final class DialogInsertArbitraryEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the root, because this binding exposes no child views.
   */
  private DialogInsertArbitraryEventBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsertArbitraryEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsertArbitraryEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_insert_arbitrary_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsertArbitraryEventBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against null. Casting null succeeds in
    // Java, so without it a binding holding a null root would be created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new DialogInsertArbitraryEventBinding((LinearLayout) rootView);
  }
}
