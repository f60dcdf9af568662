/*
 * Binds the views of the activity_user_agreement layout to typed final fields so callers do not
 * have to look each one up. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up seven child views by id in a fixed order and builds the instance only when every
 * one is found. The root must be a RelativeLayout, because the constructor call casts it after the
 * lookups succeed.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;
import com.caldeto.ui.android.common.scroll.ScrollViewWithListener;

public final class ActivityUserAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allButtons;

  @NonNull
  public final RobotoButton buttonAccept;

  @NonNull
  public final RobotoButton buttonDecline;

  @NonNull
  public final RobotoTextView eula;

  @NonNull
  public final RobotoTextView privacyPolicy;

  @NonNull
  public final RobotoTextView privacyPolicyWhatsNew;

  @NonNull
  public final ScrollViewWithListener scrollViewTerms;

  private ActivityUserAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allButtons, @NonNull RobotoButton buttonAccept,
      @NonNull RobotoButton buttonDecline, @NonNull RobotoTextView eula,
      @NonNull RobotoTextView privacyPolicy, @NonNull RobotoTextView privacyPolicyWhatsNew,
      @NonNull ScrollViewWithListener scrollViewTerms) {
    this.rootView = rootView;
    this.allButtons = allButtons;
    this.buttonAccept = buttonAccept;
    this.buttonDecline = buttonDecline;
    this.eula = eula;
    this.privacyPolicy = privacyPolicy;
    this.privacyPolicyWhatsNew = privacyPolicyWhatsNew;
    this.scrollViewTerms = scrollViewTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to create layout params from, and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params; attaching is
    // done by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreementBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view. For example, if both allButtons and eula are absent, the break comes at allButtons and
    // the message names that id, because eula is never reached.
    missingId: {
      id = R.id.allButtons;
      LinearLayout allButtons = ViewBindings.findChildViewById(rootView, id);
      if (allButtons == null) {
        break missingId;
      }

      id = R.id.buttonAccept;
      RobotoButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonDecline;
      RobotoButton buttonDecline = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.eula;
      RobotoTextView eula = ViewBindings.findChildViewById(rootView, id);
      if (eula == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      RobotoTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacyPolicyWhatsNew;
      RobotoTextView privacyPolicyWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyWhatsNew == null) {
        break missingId;
      }

      id = R.id.scrollViewTerms;
      ScrollViewWithListener scrollViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTerms == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException, not with the missing-view message.
      return new ActivityUserAgreementBinding((RelativeLayout) rootView, allButtons, buttonAccept,
          buttonDecline, eula, privacyPolicy, privacyPolicyWhatsNew, scrollViewTerms);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, and the message is the fixed prefix joined to that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
