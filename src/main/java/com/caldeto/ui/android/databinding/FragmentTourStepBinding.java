/*
 * Binds the tour step layout: a next button, an icon, a ScrollView container and four text views,
 * all under a FrameLayout root. inflate reads the layout detached, adds it to the parent if asked,
 * and passes the root to bind. bind looks up each ID in turn and constructs the object only when
 * all seven are present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class FragmentTourStepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoButton btnNext;

  @NonNull
  public final RobotoTextView content;

  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final RobotoTextView description;

  @NonNull
  public final RobotoTextView descriptionTitle;

  @NonNull
  public final ImageView icon;

  /**
   * A plain RobotoTextView here, whereas FragmentSubscriptionIntroductionBinding wraps the view
   * with ID title in a nested binding.
   */
  @NonNull
  public final RobotoTextView title;

  private FragmentTourStepBinding(@NonNull FrameLayout rootView, @NonNull RobotoButton btnNext,
      @NonNull RobotoTextView content, @NonNull ScrollView contentContainer,
      @NonNull RobotoTextView description, @NonNull RobotoTextView descriptionTitle,
      @NonNull ImageView icon, @NonNull RobotoTextView title) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.content = content;
    this.contentContainer = contentContainer;
    this.description = description;
    this.descriptionTitle = descriptionTitle;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourStepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_tour_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourStepBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its ID so the missing view can be named.
    int id;
    missingId: {
      // R.id.btn_next is the same constant FragmentTourStartBinding uses; the lookup is confined
      // to this rootView, so sharing the ID across layouts does not clash.
      id = R.id.btn_next;
      RobotoButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.content;
      RobotoTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_container;
      ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // In FragmentTourStartBinding the same ID names a ScrollView; here the assignment casts to
      // RobotoTextView, so each binding expects the type its own layout declares.
      id = R.id.description;
      RobotoTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_title;
      RobotoTextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      RobotoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only when every lookup succeeded; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentTourStepBinding((FrameLayout) rootView, btnNext, content, contentContainer,
          description, descriptionTitle, icon, title);
    }
    // Names only the first missing view in lookup order, e.g. package:id/icon if both icon and
    // title are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
