/*
 * Gives typed access to the view tree built from the view_rally_length_corrector layout: a root
 * LinearLayout, the buttonMinuse and buttonPlus buttons and the editTextNumber text view. Both
 * inflate overloads turn the layout resource into views and pass the result to bind. bind finds
 * each required child by id and either builds the binding or throws, naming the first absent view.
 * All fields are final and set once in the private constructor, so a binding always refers to the
 * one tree it was bound to.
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
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewRallyLengthCorrectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoButton buttonMinuse;

  @NonNull
  public final RobotoButton buttonPlus;

  @NonNull
  public final RobotoTextView editTextNumber;

  private ViewRallyLengthCorrectorBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton buttonMinuse, @NonNull RobotoButton buttonPlus,
      @NonNull RobotoTextView editTextNumber) {
    this.rootView = rootView;
    this.buttonMinuse = buttonMinuse;
    this.buttonPlus = buttonPlus;
    this.editTextNumber = editTextNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRallyLengthCorrectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRallyLengthCorrectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent but return the
    // layout's own root instead of parent, which is the view bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.view_rally_length_corrector, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRallyLengthCorrectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so breaking out of this block leaves id holding the first
    // absent view; lookups run buttonMinuse, buttonPlus, editTextNumber.
    missingId: {
      id = R.id.buttonMinuse;
      RobotoButton buttonMinuse = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinuse == null) {
        break missingId;
      }

      id = R.id.buttonPlus;
      RobotoButton buttonPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlus == null) {
        break missingId;
      }

      id = R.id.editTextNumber;
      RobotoTextView editTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ViewRallyLengthCorrectorBinding((LinearLayout) rootView, buttonMinuse, buttonPlus,
          editTextNumber);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
