/*
 * Binds the tracker recorder layout: a LinearLayout root holding a continue button and a
 * ViewPager. The inflate overloads read the layout and pass the root to bind. bind looks up both
 * children and builds the binding only when both are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;

public final class FragmentTrackerRecorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoButton btnContinue;

  /**
   * The older androidx.viewpager ViewPager, driven by a PagerAdapter, not the ViewPager2 held by
   * FragmentSubscriptionTourBinding.
   */
  @NonNull
  public final ViewPager viewpager;

  private FragmentTrackerRecorderBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton btnContinue, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackerRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackerRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; passing false keeps the returned view the new root.
    View root = inflater.inflate(R.layout.fragment_tracker_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackerRecorderBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its ID so the missing view can be named.
    int id;
    missingId: {
      // btnContinue is tried first, so it is the ID reported when both children are missing.
      id = R.id.btnContinue;
      RobotoButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a LinearLayout throws ClassCastException after
      // both lookups succeed.
      return new FragmentTrackerRecorderBinding((LinearLayout) rootView, btnContinue, viewpager);
    }
    // Resolves the failed ID to its full name, e.g. package:id/viewpager when only the pager is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
