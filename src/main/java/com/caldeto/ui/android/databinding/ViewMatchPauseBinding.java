/*
 * Binds the view_match_pause layout, a LinearLayout holding one RobotoEditText for a reason.
 * Either inflate overload produces the view tree and hands it to bind. bind finds the editor by id
 * or throws with that id's name.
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

public final class ViewMatchPauseBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null once a binding exists, since bind refuses to build one without it.
   */
  @NonNull
  public final RobotoEditText txtReason;

  private ViewMatchPauseBinding(@NonNull LinearLayout rootView, @NonNull RobotoEditText txtReason) {
    this.rootView = rootView;
    this.txtReason = txtReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here is used for layout params only. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.view_match_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchPauseBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the failure message always names txtReason.
    missingId: {
      id = R.id.txtReason;
      RobotoEditText txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      return new ViewMatchPauseBinding((LinearLayout) rootView, txtReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
