/*
 * Binds a plan selection row whose ConstraintLayout root holds a header LinearLayout, a radio
 * button, and title, description and expiry texts. bind uses the root directly as container and
 * looks up the other five views by id, throwing a NullPointerException that names the first
 * missing one. When bind succeeds, all six public fields are set, and container is the same object
 * that getRoot returns.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewListRowPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RobotoTextView description;

  @NonNull
  public final RobotoTextView expiresIn;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RobotoTextView title;

  /**
   * Private, so every instance is built by bind after its lookups have succeeded.
   */
  private ViewListRowPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RobotoTextView description,
      @NonNull RobotoTextView expiresIn, @NonNull LinearLayout header,
      @NonNull RadioButton radioButton, @NonNull RobotoTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.expiresIn = expiresIn;
    this.header = header;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListRowPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListRowPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and attaching is done
    // by the addView call below.
    View root = inflater.inflate(R.layout.view_list_row_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListRowPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed, because the root is the container; a root of another type throws
      // ClassCastException here, before any child lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description;
      RobotoTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // This id and radio_button are snake case while their fields are camelCase; search the
      // layout by the id name.
      id = R.id.expires_in;
      RobotoTextView expiresIn = ViewBindings.findChildViewById(rootView, id);
      if (expiresIn == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      RobotoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views.
      return new ViewListRowPlanBinding((ConstraintLayout) rootView, container, description,
          expiresIn, header, radioButton, title);
    }
    // id holds the first id whose lookup returned null, because each lookup overwrote it just
    // before running.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
