/*
 * Binds the dialog_colorpicker_item layout, whose root is a CardView. bind searches for only one
 * child, checkIcon, and reuses the root as colorView. As a result, rootView and colorView are the
 * same object. inflate creates the layout and passes its root to bind.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;

public final class DialogColorpickerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView checkIcon;

  /**
   * Not a child view: bind fills this field with the root CardView.
   */
  @NonNull
  public final CardView colorView;

  private DialogColorpickerItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView checkIcon, @NonNull CardView colorView) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorpickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorpickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and leaves any attaching to addView below.
    View root = inflater.inflate(R.layout.dialog_colorpicker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorpickerItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // checkIcon is the only lookup, so it is the only id the error message can name.
    missingId: {
      id = R.id.checkIcon;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // No search happens here; the root is cast directly, so a root that is not a CardView throws
      // ClassCastException.
      CardView colorView = (CardView) rootView;

      return new DialogColorpickerItemBinding((CardView) rootView, checkIcon, colorView);
    }
    // Reached only when checkIcon is absent; its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
