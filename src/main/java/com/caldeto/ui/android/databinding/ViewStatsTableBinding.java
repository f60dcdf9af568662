/*
 * Wraps a layout whose root is itself a sticky-header list view, built from
 * R.layout.view_stats_table by inflate or taken from an existing view by bind. Both paths end in
 * bind, which casts the root once and hands out the same object as both the root and the public
 * list field.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldeto.ui.android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ViewStatsTableBinding {
  private final StickyListHeadersListView rootView;

  public final StickyListHeadersListView list;

  private ViewStatsTableBinding(StickyListHeadersListView rootView,
      StickyListHeadersListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public StickyListHeadersListView getRoot_2() {
    return rootView;
  }

  public static ViewStatsTableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewStatsTableBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stats_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewStatsTableBinding bind(View rootView) {
    // Casting null would succeed without error, so this explicit check is what stops a binding
    // from being built around no view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    StickyListHeadersListView list = (StickyListHeadersListView) rootView;

    return new ViewStatsTableBinding((StickyListHeadersListView) rootView, list);
  }
}
