/*
 * Wraps one inflated tour-choice item and exposes its card, checkbox, icon and title as typed
 * fields. inflate builds the view tree and hands it to bind, which resolves every child by id
 * once, so callers reach the views through the fields instead of repeated lookups. bind also works
 * on a tree inflated elsewhere, provided its root is a FrameLayout containing all four ids.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

/**
 * View binding for {@code R.layout.view_pager_tour_choice_item}.
 */
public final class ViewPagerTourChoiceItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which lets callers treat this object as any
   * ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RobotoTextView title;

  private ViewPagerTourChoiceItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout card, @NonNull ImageView checkbox, @NonNull ImageView icon,
      @NonNull RobotoTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.checkbox = checkbox;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerTourChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerTourChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false lets it size the root with the parent's layout
    // params without attaching it. Attaching is done just below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_pager_tour_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerTourChoiceItemBinding bind(@NonNull View rootView) {
    // Records the id of the first missing child view for the error message.
    int id;
    // The first null decides the outcome: with card found but checkbox absent, id becomes
    // R.id.checkbox, and icon and title are never looked up.
    missingId: {
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        id = R.id.card;
        break missingId;
      }

      ImageView checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
      if (checkbox == null) {
        id = R.id.checkbox;
        break missingId;
      }

      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      RobotoTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewPagerTourChoiceItemBinding((FrameLayout) rootView, card, checkbox, icon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
