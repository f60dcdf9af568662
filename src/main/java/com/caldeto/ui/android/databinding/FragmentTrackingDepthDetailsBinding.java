/*
 * Binds the tracking depth details layout, which has a FrameLayout root, to a holder with two
 * required children: a TrackingDepthDetailView and a RobotoTextView. Each path through inflate
 * reaches bind. bind checks the children one at a time and either returns the holder or throws a
 * NullPointerException that names the first ID it could not find.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.trackingdepth.details.views.TrackingDepthDetailView;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class FragmentTrackingDepthDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TrackingDepthDetailView content;

  @NonNull
  public final RobotoTextView noContent;

  private FragmentTrackingDepthDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull TrackingDepthDetailView content, @NonNull RobotoTextView noContent) {
    this.rootView = rootView;
    this.content = content;
    this.noContent = noContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackingDepthDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackingDepthDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets layout params come from it while the returned view is
    // still the inflated root. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_tracking_depth_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackingDepthDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so if both views are absent the message names content and
      // no_content is never searched.
      TrackingDepthDetailView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      RobotoTextView noContent = ViewBindings.findChildViewById(rootView, R.id.no_content);
      if (noContent == null) {
        id = R.id.no_content;
        break missingId;
      }
      // Both children are present at this point; the cast still requires the inflated root to be a
      // FrameLayout.
      return new FragmentTrackingDepthDetailsBinding((FrameLayout) rootView, content, noContent);
    }
    // Resolves the failing ID to its resource name for the message, for example the entry name
    // no_content when only the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
