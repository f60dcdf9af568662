/*
 * Gives typed access to the view_rec_server_selection_flop layout: a root LinearLayout with the
 * txtT1P1 and txtT2P1 text views. The inflate overloads build the tree and pass it to bind. bind
 * finds the two text views by id and either builds the binding or throws with the first absent
 * view's resource name. Fields are final and set once in the private constructor.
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
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewRecServerSelectionFlopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView txtT1P1;

  @NonNull
  public final RobotoTextView txtT2P1;

  private ViewRecServerSelectionFlopBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView txtT1P1, @NonNull RobotoTextView txtT2P1) {
    this.rootView = rootView;
    this.txtT1P1 = txtT1P1;
    this.txtT2P1 = txtT2P1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecServerSelectionFlopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecServerSelectionFlopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; false keeps the return value as the layout root
    // instead of parent, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.view_rec_server_selection_flop, parent, false);
    // parent must be non-null here, since addView is called on it when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecServerSelectionFlopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // txtT1P1 is searched first; if it and txtT2P1 are both absent, the break happens with id set
    // to txtT1P1, which is the only one reported.
    missingId: {
      id = R.id.txtT1P1;
      RobotoTextView txtT1P1 = ViewBindings.findChildViewById(rootView, id);
      if (txtT1P1 == null) {
        break missingId;
      }

      id = R.id.txtT2P1;
      RobotoTextView txtT2P1 = ViewBindings.findChildViewById(rootView, id);
      if (txtT2P1 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ViewRecServerSelectionFlopBinding((LinearLayout) rootView, txtT1P1, txtT2P1);
    }
    // Only a break reaches this point, so id holds the absent view, and getResourceName makes it
    // readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
