/*
 * Binds a layout whose root is itself a single RobotoTextView, so there are no children to look
 * up; bind only checks and casts the view it is given. The inflate overloads read the layout and
 * pass the root to bind, and FragmentSubscriptionIntroductionBinding.bind reuses bind for its
 * nested title view.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class FragmentSubscriptionIntroductionTitleBinding implements ViewBinding {
  @NonNull
  private final RobotoTextView rootView;

  /**
   * Same object as rootView, since the root is the layout's only view.
   */
  @NonNull
  public final RobotoTextView textView;

  private FragmentSubscriptionIntroductionTitleBinding(@NonNull RobotoTextView rootView,
      @NonNull RobotoTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RobotoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionIntroductionTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionIntroductionTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching happens afterwards when
    // requested.
    View root = inflater.inflate(R.layout.fragment_subscription_introduction_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionIntroductionTitleBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RobotoTextView.
    RobotoTextView textView = (RobotoTextView) rootView;

    return new FragmentSubscriptionIntroductionTitleBinding((RobotoTextView) rootView, textView);
  }
}
