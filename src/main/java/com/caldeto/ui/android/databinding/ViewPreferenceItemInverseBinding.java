/*
 * Binds the inverse preference row: a title, a summary and a widget_frame container under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind first aliases the root,
 * then finds the three children by id, and returns a complete binding or throws with the first
 * missing id.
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

/**
 * View binding for {@code R.layout.view_preference_item_inverse}; the root layout is also
 * exposed as {@code inversePreferenceItemLayout}.
 */
public final class ViewPreferenceItemInverseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout inversePreferenceItemLayout;

  @NonNull
  public final RobotoTextView prefSummary;

  @NonNull
  public final RobotoTextView prefTitle;

  @NonNull
  public final LinearLayout widgetFrame;

  private ViewPreferenceItemInverseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inversePreferenceItemLayout, @NonNull RobotoTextView prefSummary,
      @NonNull RobotoTextView prefTitle, @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.inversePreferenceItemLayout = inversePreferenceItemLayout;
    this.prefSummary = prefSummary;
    this.prefTitle = prefTitle;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreferenceItemInverseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreferenceItemInverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The addView below does the attaching, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_preference_item_inverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreferenceItemInverseBinding bind(@NonNull View rootView) {
    // Records the id of the first missing child view for the error message.
    int id;
    missingId: {
      // The root needs no lookup and cannot be reported missing. A root that is not a LinearLayout
      // throws ClassCastException here, before any child is checked.
      LinearLayout inversePreferenceItemLayout = (LinearLayout) rootView;

      // Children are checked summary, title, frame. With prefSummary present and prefTitle absent,
      // id is R.id.prefTitle and widget_frame is never looked up.
      RobotoTextView prefSummary = ViewBindings.findChildViewById(rootView, R.id.prefSummary);
      if (prefSummary == null) {
        id = R.id.prefSummary;
        break missingId;
      }

      RobotoTextView prefTitle = ViewBindings.findChildViewById(rootView, R.id.prefTitle);
      if (prefTitle == null) {
        id = R.id.prefTitle;
        break missingId;
      }

      LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, R.id.widget_frame);
      if (widgetFrame == null) {
        id = R.id.widget_frame;
        break missingId;
      }

      // The root is cast again here; it is the same reference already stored in
      // inversePreferenceItemLayout.
      return new ViewPreferenceItemInverseBinding((LinearLayout) rootView,
          inversePreferenceItemLayout, prefSummary, prefTitle, widgetFrame);
    }
    // getResourceName turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
