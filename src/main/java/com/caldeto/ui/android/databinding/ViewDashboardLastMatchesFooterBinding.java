/*
 * Binds a layout that consists of a single RobotoTextView, so the root and txtMoreMatches are the
 * same object. inflate builds the view and hands it to bind, which rejects null and casts the
 * root; getRoot and the public field then return that one text view.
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

public final class ViewDashboardLastMatchesFooterBinding implements ViewBinding {
  @NonNull
  private final RobotoTextView rootView;

  @NonNull
  public final RobotoTextView txtMoreMatches;

  private ViewDashboardLastMatchesFooterBinding(@NonNull RobotoTextView rootView,
      @NonNull RobotoTextView txtMoreMatches) {
    this.rootView = rootView;
    this.txtMoreMatches = txtMoreMatches;
  }

  @Override
  @NonNull
  public RobotoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardLastMatchesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardLastMatchesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; parent only supplies layout parameters
    // here, and attaching is done just below.
    View root = inflater.inflate(R.layout.view_dashboard_last_matches_footer, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardLastMatchesFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type fails here with ClassCastException.
    RobotoTextView txtMoreMatches = (RobotoTextView) rootView;

    return new ViewDashboardLastMatchesFooterBinding((RobotoTextView) rootView, txtMoreMatches);
  }
}
