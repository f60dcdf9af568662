/*
 * Gives typed access to the four children of the subscription tour layout: a full-screen
 * ConstraintLayout, a skip button, a TabLayout and a ViewPager2. The inflate overloads read the
 * layout and pass the root to bind. bind looks up each child in turn and constructs the binding
 * only once all four exist. A missing ID makes bind throw a NullPointerException naming it, and a
 * root that is not a FrameLayout fails on the cast.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;

public final class FragmentSubscriptionTourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout fullscreenContent;

  @NonNull
  public final RobotoButton skipOnboarding;

  /**
   * Material TabLayout; this class only holds it and does not connect it to viewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * AndroidX ViewPager2, a different class from the older ViewPager held by
   * FragmentTrackerRecorderBinding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSubscriptionTourBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout fullscreenContent, @NonNull RobotoButton skipOnboarding,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fullscreenContent = fullscreenContent;
    this.skipOnboarding = skipOnboarding;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing false keeps the return value the new root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_subscription_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionTourBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its ID so the missing view can be named.
    int id;
    // ID names here mix snake_case and camelCase; each R.id constant must match the layout's ID
    // exactly, or the lookup returns null.
    missingId: {
      id = R.id.fullscreen_content;
      ConstraintLayout fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.skipOnboarding;
      RobotoButton skipOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (skipOnboarding == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all four children were found.
      return new FragmentSubscriptionTourBinding((FrameLayout) rootView, fullscreenContent,
          skipOnboarding, tabLayout, viewPager);
    }
    // Only the first missing ID in lookup order is named, e.g. package:id/tabLayout when both
    // tabLayout and viewPager are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
