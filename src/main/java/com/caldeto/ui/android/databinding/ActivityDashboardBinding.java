/*
 * View binding for the activity_dashboard layout: a LinearLayout root holding four
 * FragmentContainerViews for the announcement, last matches, server sync and shortcuts areas.
 * inflate creates the view tree and passes it to bind, which looks up each required child by id
 * and returns a binding holding direct references, or throws if any is absent. Callers use getRoot
 * as the content view and the public fields to host fragments.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragDashboardAnnouncement;

  @NonNull
  public final FragmentContainerView fragDashboardLastMatches;

  @NonNull
  public final FragmentContainerView fragDashboardServerSync;

  @NonNull
  public final FragmentContainerView fragDashboardShortcuts;

  private ActivityDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragDashboardAnnouncement,
      @NonNull FragmentContainerView fragDashboardLastMatches,
      @NonNull FragmentContainerView fragDashboardServerSync,
      @NonNull FragmentContainerView fragDashboardShortcuts) {
    this.rootView = rootView;
    this.fragDashboardAnnouncement = fragDashboardAnnouncement;
    this.fragDashboardLastMatches = fragDashboardLastMatches;
    this.fragDashboardServerSync = fragDashboardServerSync;
    this.fragDashboardShortcuts = fragDashboardShortcuts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater pick layout params for that parent,
    // while the add happens explicitly below.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup it still names the missing view for
    // the error message.
    int id;
    // Lookups run in declaration order; the first null jumps out of this block, skipping
    // construction and any later lookups.
    missingId: {
      id = R.id.frag_dashboard_announcement;
      FragmentContainerView fragDashboardAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (fragDashboardAnnouncement == null) {
        break missingId;
      }

      id = R.id.frag_dashboard_lastMatches;
      FragmentContainerView fragDashboardLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (fragDashboardLastMatches == null) {
        break missingId;
      }

      id = R.id.frag_dashboard_server_sync;
      FragmentContainerView fragDashboardServerSync = ViewBindings.findChildViewById(rootView, id);
      if (fragDashboardServerSync == null) {
        break missingId;
      }

      id = R.id.frag_dashboard_shortcuts;
      FragmentContainerView fragDashboardShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (fragDashboardShortcuts == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new ActivityDashboardBinding((LinearLayout) rootView, fragDashboardAnnouncement,
          fragDashboardLastMatches, fragDashboardServerSync, fragDashboardShortcuts);
    }
    // Converts the numeric id into its resource name so the exception shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
