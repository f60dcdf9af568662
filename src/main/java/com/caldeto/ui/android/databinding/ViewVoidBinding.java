/*
 * Binds a layout whose linear-layout root has no child views the code refers to, so the binding
 * carries only the root, loaded from R.layout.view_void or wrapped from a given view.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caldeto.ui.android.R;

public final class ViewVoidBinding {
  private final LinearLayout rootView;

  private ViewVoidBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public LinearLayout getRoot_2() {
    return rootView;
  }

  public static ViewVoidBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewVoidBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_void, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewVoidBinding bind(View rootView) {
    // With no children to look up, this null check and the cast below are the only validation; a
    // root that is not a LinearLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewVoidBinding((LinearLayout) rootView);
  }
}
