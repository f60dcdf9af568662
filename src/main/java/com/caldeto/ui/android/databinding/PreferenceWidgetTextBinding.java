/*
 * Wraps the preference_widget_text layout, whose root is a single ImageView exposed as prefCombo.
 * bind casts that view and stores it as both the root and prefCombo, so there is no child search.
 * inflate creates the view detached, optionally appends it to parent, and hands it to bind.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;

public final class PreferenceWidgetTextBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView prefCombo;

  private PreferenceWidgetTextBinding(@NonNull ImageView rootView, @NonNull ImageView prefCombo) {
    this.rootView = rootView;
    this.prefCombo = prefCombo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceWidgetTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceWidgetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ImageView rather than parent. A true
    // attachToParent requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.preference_widget_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceWidgetTextBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException naming rootView, even though the parameter
    // is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageView. Both fields then reference
    // this one object.
    ImageView imageView = (ImageView) rootView;

    return new PreferenceWidgetTextBinding((ImageView) rootView, imageView);
  }
}
