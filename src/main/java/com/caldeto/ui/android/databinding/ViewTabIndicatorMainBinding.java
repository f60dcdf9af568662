/*
 * Binds a tab indicator layout whose linear-layout root holds an icon image and a Roboto title.
 * inflate loads R.layout.view_tab_indicator_main and passes the root to bind, which requires both
 * children and throws a NullPointerException naming the first one not found.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewTabIndicatorMainBinding {
  private final LinearLayout rootView;

  public final LinearLayout tabContainer;

  public final ImageView tabIcon;

  public final RobotoTextView tabTitle;

  private ViewTabIndicatorMainBinding(LinearLayout rootView, LinearLayout tabContainer,
      ImageView tabIcon, RobotoTextView tabTitle) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public LinearLayout getRoot_2() {
    return rootView;
  }

  public static ViewTabIndicatorMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewTabIndicatorMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tab_indicator_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTabIndicatorMainBinding bind(View rootView) {
    // The container is the root itself rather than a looked-up child, so tabContainer and rootView
    // refer to one object; a root that is not a LinearLayout throws ClassCastException here,
    // before any lookup runs.
    LinearLayout tabContainer = (LinearLayout) rootView;
    int id;
    missingId: {
      // tabIcon is checked before tabTitle, so when both are missing the error names tabIcon.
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

      return new ViewTabIndicatorMainBinding((LinearLayout) rootView, tabContainer, tabIcon,
          tabTitle);
    }
    // getResourceName turns the int ID back into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
