/*
 * Binds a layout whose root is a single Spinner, exposed both as the root and as spinnerSets. The
 * inflate overloads inflate the layout and pass the root to bind, which only checks and casts it.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;

public final class ViewStatsSetSwitcherBinding implements ViewBinding {
  @NonNull
  private final Spinner rootView;

  @NonNull
  public final Spinner spinnerSets;

  private ViewStatsSetSwitcherBinding(@NonNull Spinner rootView, @NonNull Spinner spinnerSets) {
    this.rootView = rootView;
    this.spinnerSets = spinnerSets;
  }

  @Override
  @NonNull
  public Spinner getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatsSetSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatsSetSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the Spinner itself; addView attaches it when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_stats_set_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatsSetSwitcherBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a view of any other type throws ClassCastException here.
    Spinner spinnerSets = (Spinner) rootView;

    return new ViewStatsSetSwitcherBinding((Spinner) rootView, spinnerSets);
  }
}
