/*
 * Binds the dialog_colorpicker layout, a LinearLayout root that holds a RecyclerView, a CardView
 * and a seek bar, to final fields. inflate creates the layout and passes its root to bind. bind
 * finds the three children in the order colorPickerRV, colorView, seekBar. It builds the binding
 * only if all three exist, and otherwise throws NullPointerException naming the first one missing.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;

public final class DialogColorpickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView colorPickerRV;

  /**
   * Here colorView is a child found by id, unlike DialogColorpickerItemBinding, where colorView is
   * the root CardView itself.
   */
  @NonNull
  public final CardView colorView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  private DialogColorpickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView colorPickerRV, @NonNull CardView colorView,
      @NonNull AppCompatSeekBar seekBar) {
    this.rootView = rootView;
    this.colorPickerRV = colorPickerRV;
    this.colorView = colorView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorpickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching, if requested, is the
    // separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_colorpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorpickerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id always holds the id of the view being searched, so a break reports that view; with
    // colorPickerRV present but colorView absent, seekBar is never looked up.
    missingId: {
      id = R.id.colorPickerRV;
      RecyclerView colorPickerRV = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerRV == null) {
        break missingId;
      }

      id = R.id.colorView;
      CardView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups succeed.
      return new DialogColorpickerBinding((LinearLayout) rootView, colorPickerRV, colorView,
          seekBar);
    }
    // Resolves the id recorded at the break to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
