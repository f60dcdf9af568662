/*
 * Inflates the postpone match layout, or wraps a view already inflated from it, and exposes its
 * root LinearLayout, a RobotoButton and a RobotoEditText as final fields. Both inflate overloads
 * end in bind, which looks up the button and then the text field by id beneath the root, and
 * throws on the first one that is missing.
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

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;
import com.caldeto.ui.android.common.roboto.edittext.RobotoEditText;

public final class FragmentDialogPostponeMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoButton postponeMatchButton;

  @NonNull
  public final RobotoEditText postponeReasonEditText;

  private FragmentDialogPostponeMatchBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton postponeMatchButton, @NonNull RobotoEditText postponeReasonEditText) {
    this.rootView = rootView;
    this.postponeMatchButton = postponeMatchButton;
    this.postponeReasonEditText = postponeReasonEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPostponeMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the view gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPostponeMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_postpone_match, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPostponeMatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.postponeMatchButton;
      RobotoButton postponeMatchButton = ViewBindings.findChildViewById(rootView, id);
      if (postponeMatchButton == null) {
        break missingId;
      }

      id = R.id.postponeReasonEditText;
      // This lookup is reached only once the button was found, so a layout lacking both views
      // reports postponeMatchButton.
      RobotoEditText postponeReasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (postponeReasonEditText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentDialogPostponeMatchBinding((LinearLayout) rootView, postponeMatchButton,
          postponeReasonEditText);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
