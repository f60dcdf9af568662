/*
 * Binds the dialog_preference_edittext layout, a LinearLayout root holding one RobotoEditText,
 * prefText. inflate creates the layout and passes its root to bind. bind finds prefText by id and
 * throws NullPointerException with its resource name if it is absent.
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
import com.caldeto.ui.android.common.roboto.edittext.RobotoEditText;

public final class DialogPreferenceEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoEditText prefText;

  private DialogPreferenceEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoEditText prefText) {
    this.rootView = rootView;
    this.prefText = prefText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreferenceEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreferenceEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout params; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_preference_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreferenceEdittextBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Only one lookup, so the id left in id after a break is always prefText's.
    missingId: {
      id = R.id.prefText;
      RobotoEditText prefText = ViewBindings.findChildViewById(rootView, id);
      if (prefText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after prefText is found; another root type throws
      // ClassCastException.
      return new DialogPreferenceEdittextBinding((LinearLayout) rootView, prefText);
    }
    // Maps the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
