/*
 * Wraps the preference_widget_checkbox layout, whose root is the CheckBox itself. bind casts that
 * one view and stores it as both the root and prefCheckbox, with no child search and no
 * missing-view error. inflate creates the layout without attaching it, adds it to parent only when
 * asked, then calls bind.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;

public final class PreferenceWidgetCheckboxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox prefCheckbox;

  private PreferenceWidgetCheckboxBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox prefCheckbox) {
    this.rootView = rootView;
    this.prefCheckbox = prefCheckbox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceWidgetCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceWidgetCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the CheckBox rather than parent. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.preference_widget_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceWidgetCheckboxBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException naming the parameter, even though it is
    // annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the checkbox, so this single cast result serves as prefCheckbox while the
    // constructor receives the root cast again. Both fields hold one CheckBox, and a non-CheckBox
    // view throws ClassCastException here.
    CheckBox checkBox = (CheckBox) rootView;

    return new PreferenceWidgetCheckboxBinding((CheckBox) rootView, checkBox);
  }
}
