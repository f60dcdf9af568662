/*
 * Wraps the view_rec_score_correction_flip layout, whose binding exposes only the root
 * LinearLayout and no child views. inflate builds the tree from the resource, and bind wraps it
 * without any id lookups.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;

public final class ViewRecScoreCorrectionFlipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewRecScoreCorrectionFlipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecScoreCorrectionFlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecScoreCorrectionFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; false keeps the returned view as the layout root, and
    // the attach step is done below when requested.
    View root = inflater.inflate(R.layout.view_rec_score_correction_flip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecScoreCorrectionFlipBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only validation bind performs, so a null
    // root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout; a different root type throws
    // ClassCastException.
    return new ViewRecScoreCorrectionFlipBinding((LinearLayout) rootView);
  }
}
