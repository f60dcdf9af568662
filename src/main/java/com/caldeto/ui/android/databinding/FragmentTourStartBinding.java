/*
 * Maps the tour start layout onto seven typed fields: a next button and its container, a
 * RecyclerView, a ConstraintLayout, a ScrollView and two text views. inflate reads the layout and
 * hands the root to bind. bind resolves the children in declaration order and builds the binding
 * only after all seven are found, so no field of a returned instance is null. The root must be a
 * FrameLayout, or the final cast throws.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class FragmentTourStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoButton btnNext;

  @NonNull
  public final FrameLayout btnNextContainer;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView choicesGrid;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A ScrollView, not a text view; the two text fields are tvTitle and tvSubtitle.
   */
  @NonNull
  public final ScrollView description;

  @NonNull
  public final RobotoTextView tvSubtitle;

  @NonNull
  public final RobotoTextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind once every lookup has succeeded.
   */
  private FragmentTourStartBinding(@NonNull FrameLayout rootView, @NonNull RobotoButton btnNext,
      @NonNull FrameLayout btnNextContainer, @NonNull RecyclerView choicesGrid,
      @NonNull ConstraintLayout container, @NonNull ScrollView description,
      @NonNull RobotoTextView tvSubtitle, @NonNull RobotoTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnNextContainer = btnNextContainer;
    this.choicesGrid = choicesGrid;
    this.container = container;
    this.description = description;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the value returned is the inflated root
    // itself.
    View root = inflater.inflate(R.layout.fragment_tour_start, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourStartBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its ID so the missing view can be named.
    int id;
    // btn_next is tried first, so it is the ID named when several children are missing.
    missingId: {
      id = R.id.btn_next;
      // The generic result is cast on assignment, so a view of another type under this ID throws
      // ClassCastException here rather than returning null.
      RobotoButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_next_container;
      FrameLayout btnNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnNextContainer == null) {
        break missingId;
      }

      id = R.id.choicesGrid;
      RecyclerView choicesGrid = ViewBindings.findChildViewById(rootView, id);
      if (choicesGrid == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      ScrollView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      RobotoTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RobotoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the FrameLayout cast of the root comes
      // last.
      return new FragmentTourStartBinding((FrameLayout) rootView, btnNext, btnNextContainer,
          choicesGrid, container, description, tvSubtitle, tvTitle);
    }
    // The message carries the full resource name, e.g. package:id/tv_title when only tv_title is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
