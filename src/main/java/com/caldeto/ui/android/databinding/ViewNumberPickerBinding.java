/*
 * Binds the view_number_picker layout, a LinearLayout with a decrement button, an increment button
 * and a text input. inflate builds the tree, and bind fetches the three children by id. The
 * binding only holds these references; it adds no behaviour linking the buttons to the input.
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
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.score.NumberPickerButton;
import com.caldeto.ui.android.common.roboto.edittext.RobotoEditText;

public final class ViewNumberPickerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPickerButton decrement;

  @NonNull
  public final NumberPickerButton increment;

  /**
   * The field is camel case, but the id bind looks up is R.id.number_picker_input. Searching the
   * layout for the field's name will not find the view.
   */
  @NonNull
  public final RobotoEditText numberPickerInput;

  private ViewNumberPickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPickerButton decrement, @NonNull NumberPickerButton increment,
      @NonNull RobotoEditText numberPickerInput) {
    this.rootView = rootView;
    this.decrement = decrement;
    this.increment = increment;
    this.numberPickerInput = numberPickerInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. The parent, if any, only
    // supplies layout params until addView below.
    View root = inflater.inflate(R.layout.view_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberPickerBinding bind(@NonNull View rootView) {
    int id;
    // decrement is checked first, then increment, then the input. The first null leaves id at that
    // view, so the exception names it.
    missingId: {
      id = R.id.decrement;
      NumberPickerButton decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.increment;
      NumberPickerButton increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.number_picker_input;
      RobotoEditText numberPickerInput = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerInput == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root; any other root type throws
      // ClassCastException.
      return new ViewNumberPickerBinding((LinearLayout) rootView, decrement, increment,
          numberPickerInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
