/*
 * Gives access to the root of the activity_rule_manager layout, held as a plain View with no child
 * fields; both inflate overloads finish in bind, whose only check is for a null view.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;

public final class ActivityRuleManagerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityRuleManagerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent layout params and stays detached, for the
    // caller to attach or set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rule_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleManagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View is accepted because the root is stored without a cast.
    return new ActivityRuleManagerBinding(rootView);
  }
}
