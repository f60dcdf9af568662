/*
 * Binds a preference row made of a title, a summary and a widget_frame container under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which finds the three children
 * by id and either returns a complete binding or throws, naming the first missing one.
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
 * Root LinearLayout containing prefSummary, prefTitle and a widget_frame LinearLayout.
 */
public final class ViewPreferenceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView prefSummary;

  @NonNull
  public final RobotoTextView prefTitle;

  /**
   * Bound from the snake_case id widget_frame; the field name is its camel-case form.
   */
  @NonNull
  public final LinearLayout widgetFrame;

  private ViewPreferenceItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView prefSummary, @NonNull RobotoTextView prefTitle,
      @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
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
  public static ViewPreferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The addView below does the attaching, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_preference_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreferenceItemBinding bind(@NonNull View rootView) {
    // Records the id of the first missing child view for the error message.
    int id;
    // The order is summary, title, frame: if prefTitle and widget_frame are both absent, only
    // R.id.prefTitle ends up in the message.
    missingId: {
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

      // Typed as LinearLayout, so a frame of another class with this id throws ClassCastException
      // at this assignment.
      LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, R.id.widget_frame);
      if (widgetFrame == null) {
        id = R.id.widget_frame;
        break missingId;
      }

      // The root cast throws unless the root is a LinearLayout.
      return new ViewPreferenceItemBinding((LinearLayout) rootView, prefSummary, prefTitle,
          widgetFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
