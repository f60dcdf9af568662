/*
 * Binds the activity_user_agreement_in_app layout, whose root is a ScrollView, to typed fields.
 * inflate creates the layout and passes its root to bind. bind treats the root itself as
 * scrollViewTerms and searches for only one child, textView. As a result, rootView and
 * scrollViewTerms refer to the same ScrollView object.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ActivityUserAgreementInAppBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final ScrollView scrollViewTerms;

  @NonNull
  public final RobotoTextView textView;

  private ActivityUserAgreementInAppBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView scrollViewTerms, @NonNull RobotoTextView textView) {
    this.rootView = rootView;
    this.scrollViewTerms = scrollViewTerms;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreementInAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreementInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; the optional addView below attaches the
    // root.
    View root = inflater.inflate(R.layout.activity_user_agreement_in_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreementInAppBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    ScrollView scrollViewTerms = (ScrollView) rootView;

    int id;
    // textView is the only child that is searched, so it is the only id the error message can
    // report.
    missingId: {
      id = R.id.textView;
      RobotoTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast twice and fills two fields, so both point to the one ScrollView.
      return new ActivityUserAgreementInAppBinding((ScrollView) rootView, scrollViewTerms, textView);
    }
    // Converts the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
