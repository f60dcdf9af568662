/*
 * Binds the view_advanced_tracker_tabulated layout, whose root is a TabHost. It exposes the root
 * together with a RobotoTextView, a HorizontalScrollView, the tab content FrameLayout and the
 * TabWidget. Two children are found under the framework ids android.R.id.tabcontent and
 * android.R.id.tabs, the ids TabHost itself looks for when set up; the others use the app's own
 * ids. bind fails with a NullPointerException naming the first id it cannot find.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewAdvancedTrackerTabulatedBinding implements ViewBinding {
  @NonNull
  private final TabHost rootView;

  @NonNull
  public final RobotoTextView btnUndo;

  @NonNull
  public final HorizontalScrollView scrollTabsView;

  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Same object as getRoot(); bind assigns it from rootView by cast.
   */
  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private ViewAdvancedTrackerTabulatedBinding(@NonNull TabHost rootView,
      @NonNull RobotoTextView btnUndo, @NonNull HorizontalScrollView scrollTabsView,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.btnUndo = btnUndo;
    this.scrollTabsView = scrollTabsView;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public TabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvancedTrackerTabulatedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvancedTrackerTabulatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; the addView below attaches on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_advanced_tracker_tabulated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdvancedTrackerTabulatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnUndo;
      RobotoTextView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.scrollTabsView;
      HorizontalScrollView scrollTabsView = ViewBindings.findChildViewById(rootView, id);
      if (scrollTabsView == null) {
        break missingId;
      }

      // Uses the framework id rather than the app's R, because TabHost locates its content area by
      // this id.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // Taken from rootView rather than searched, so id is not updated here; if the next lookup
      // fails, id names android.R.id.tabs, not the host.
      TabHost tabhost = (TabHost) rootView;

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ViewAdvancedTrackerTabulatedBinding((TabHost) rootView, btnUndo, scrollTabsView,
          tabcontent, tabhost, tabs);
    }
    // id is one of the four looked-up ids, so for the framework ones the resource name comes from
    // the android package rather than the app's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
