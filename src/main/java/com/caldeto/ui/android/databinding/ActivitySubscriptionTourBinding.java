/*
 * Binds activity_subscription_tour, a LinearLayout root with one FragmentContainerView under
 * subscription_tour. The inflate overloads build the views and hand them to bind, which resolves
 * that single child and throws if it is absent, so subscriptionTour is never null on a returned
 * binding.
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

public final class ActivitySubscriptionTourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView subscriptionTour;

  private ActivitySubscriptionTourBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView subscriptionTour) {
    this.rootView = rootView;
    this.subscriptionTour = subscriptionTour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params during inflation; the view is added afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscription_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionTourBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subscription_tour;
      FragmentContainerView subscriptionTour = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTour == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySubscriptionTourBinding((LinearLayout) rootView, subscriptionTour);
    }
    // Only reached through the break above, so id is always R.id.subscription_tour and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
