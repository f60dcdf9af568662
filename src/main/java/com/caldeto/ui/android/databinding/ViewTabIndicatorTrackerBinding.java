/*
 * Binds a tracker tab indicator whose root is a TrackerUndoneLinearLayout holding an icon and a
 * Roboto title. inflate loads R.layout.view_tab_indicator_tracker and hands the root to bind. bind
 * casts the root, looks up both children and returns a binding, or throws naming the missing ID.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;
import com.caldeto.ui.android.views.TrackerUndoneLinearLayout;

public final class ViewTabIndicatorTrackerBinding {
  private final TrackerUndoneLinearLayout rootView;

  public final TrackerUndoneLinearLayout tabContainer;

  public final ImageView tabIcon;

  public final RobotoTextView tabTitle;

  private ViewTabIndicatorTrackerBinding(TrackerUndoneLinearLayout rootView,
      TrackerUndoneLinearLayout tabContainer, ImageView tabIcon, RobotoTextView tabTitle) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  public View getRoot() {
    return getRoot_2();
  }

  /**
   * Returns the root with its concrete type, while getRoot widens the same object to View.
   */
  public TrackerUndoneLinearLayout getRoot_2() {
    return rootView;
  }

  public static ViewTabIndicatorTrackerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewTabIndicatorTrackerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tab_indicator_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTabIndicatorTrackerBinding bind(View rootView) {
    // The root doubles as tabContainer, so both fields hold one object; any other root type fails
    // this cast with ClassCastException.
    TrackerUndoneLinearLayout tabContainer = (TrackerUndoneLinearLayout) rootView;
    int id;
    missingId: {
      // findChildViewById searches beneath the root, not the root itself, which is why the
      // container comes from the cast above instead of a lookup.
      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      RobotoTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new ViewTabIndicatorTrackerBinding((TrackerUndoneLinearLayout) rootView, tabContainer,
          tabIcon, tabTitle);
    }
    // id names whichever of the two lookups failed, tabIcon first if both did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
