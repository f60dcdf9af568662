/*
 * Binds the fragment_dashboard_server_sync layout, whose RelativeLayout root is also exposed as
 * dshbBtnServerSync. inflate creates the layout and passes the root to bind. bind searches for two
 * RobotoTextView children, the main and supplementary texts, and throws NullPointerException
 * naming the first one missing. The ids dshbBtnServerSync_Main and dshbBtnServerSync_Supplementary
 * map to fields without the underscore.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class FragmentDashboardServerSyncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, so it is the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout dshbBtnServerSync;

  @NonNull
  public final RobotoTextView dshbBtnServerSyncMain;

  @NonNull
  public final RobotoTextView dshbBtnServerSyncSupplementary;

  private FragmentDashboardServerSyncBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dshbBtnServerSync, @NonNull RobotoTextView dshbBtnServerSyncMain,
      @NonNull RobotoTextView dshbBtnServerSyncSupplementary) {
    this.rootView = rootView;
    this.dshbBtnServerSync = dshbBtnServerSync;
    this.dshbBtnServerSyncMain = dshbBtnServerSyncMain;
    this.dshbBtnServerSyncSupplementary = dshbBtnServerSyncSupplementary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardServerSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardServerSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent only supplies layout params, and the addView below attaches
    // the root when requested.
    View root = inflater.inflate(R.layout.fragment_dashboard_server_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardServerSyncBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    RelativeLayout dshbBtnServerSync = (RelativeLayout) rootView;

    // The root was cast to RelativeLayout before this block, so a wrong root type fails before
    // either text view is searched.
    int id;
    // The main text is searched first, so if both texts are absent the message names
    // dshbBtnServerSync_Main.
    missingId: {
      id = R.id.dshbBtnServerSync_Main;
      RobotoTextView dshbBtnServerSyncMain = ViewBindings.findChildViewById(rootView, id);
      if (dshbBtnServerSyncMain == null) {
        break missingId;
      }

      id = R.id.dshbBtnServerSync_Supplementary;
      RobotoTextView dshbBtnServerSyncSupplementary = ViewBindings.findChildViewById(rootView, id);
      if (dshbBtnServerSyncSupplementary == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as dshbBtnServerSync.
      return new FragmentDashboardServerSyncBinding((RelativeLayout) rootView, dshbBtnServerSync,
          dshbBtnServerSyncMain, dshbBtnServerSyncSupplementary);
    }
    // Converts the id recorded at the break into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
