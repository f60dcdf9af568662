/*
 * Binds the activity_statistics layout: a LinearLayout root with two fragment containers and a
 * FrameLayout container. Both inflate overloads end in bind, which finds the three children in
 * field order and throws a NullPointerException naming the first one absent, so a constructed
 * binding never has a null field.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;

public final class ActivityStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView scoreboardFragment;

  @NonNull
  public final FrameLayout scoreboardFragmentContainer;

  @NonNull
  public final FragmentContainerView statisticsFragment;

  private ActivityStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView scoreboardFragment,
      @NonNull FrameLayout scoreboardFragmentContainer,
      @NonNull FragmentContainerView statisticsFragment) {
    this.rootView = rootView;
    this.scoreboardFragment = scoreboardFragment;
    this.scoreboardFragmentContainer = scoreboardFragmentContainer;
    this.statisticsFragment = statisticsFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching; attaching is done next by addView, only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and leaves id set to the ID whose lookup failed.
    missingId: {
      id = R.id.scoreboardFragment;
      FragmentContainerView scoreboardFragment = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardFragment == null) {
        break missingId;
      }

      id = R.id.scoreboardFragmentContainer;
      FrameLayout scoreboardFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardFragmentContainer == null) {
        break missingId;
      }

      id = R.id.statisticsFragment;
      FragmentContainerView statisticsFragment = ViewBindings.findChildViewById(rootView, id);
      if (statisticsFragment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityStatisticsBinding((LinearLayout) rootView, scoreboardFragment,
          scoreboardFragmentContainer, statisticsFragment);
    }
    // Example: if scoreboardFragment is found but scoreboardFragmentContainer is not, the second
    // check breaks with id set to R.id.scoreboardFragmentContainer and the message names that
    // resource; statisticsFragment is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
