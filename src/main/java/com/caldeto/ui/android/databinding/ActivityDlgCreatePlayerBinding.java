/*
 * View binding for the activity_dlg_create_player layout: a LinearLayout root with a create button
 * and first- and last-name text fields. inflate builds the tree and passes it to bind, which
 * resolves the three required children by id and returns a binding with direct references,
 * throwing if any is absent.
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

public final class ActivityDlgCreatePlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoButton ppBtnCreate;

  @NonNull
  public final RobotoEditText ppTxtFirstName;

  @NonNull
  public final RobotoEditText ppTxtLastName;

  private ActivityDlgCreatePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton ppBtnCreate, @NonNull RobotoEditText ppTxtFirstName,
      @NonNull RobotoEditText ppTxtLastName) {
    this.rootView = rootView;
    this.ppBtnCreate = ppBtnCreate;
    this.ppTxtFirstName = ppTxtFirstName;
    this.ppTxtLastName = ppTxtLastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlgCreatePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlgCreatePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done explicitly below when asked.
    View root = inflater.inflate(R.layout.activity_dlg_create_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlgCreatePlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out on a null leaves id naming the
    // first missing view, checked in the order button, first name, last name.
    missingId: {
      id = R.id.ppBtnCreate;
      RobotoButton ppBtnCreate = ViewBindings.findChildViewById(rootView, id);
      if (ppBtnCreate == null) {
        break missingId;
      }

      id = R.id.ppTxtFirstName;
      RobotoEditText ppTxtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (ppTxtFirstName == null) {
        break missingId;
      }

      id = R.id.ppTxtLastName;
      RobotoEditText ppTxtLastName = ViewBindings.findChildViewById(rootView, id);
      if (ppTxtLastName == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new ActivityDlgCreatePlayerBinding((LinearLayout) rootView, ppBtnCreate,
          ppTxtFirstName, ppTxtLastName);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
