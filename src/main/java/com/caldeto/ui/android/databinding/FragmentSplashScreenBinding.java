/*
 * Binds the fragment_splash_screen layout, a ConstraintLayout root with three RobotoTextViews, so
 * callers read and set them through fields. The inflate methods inflate the layout and hand its
 * root to bind. bind looks each view up by ID and builds the object only if all three are found;
 * otherwise it throws with the missing ID's resource name.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class FragmentSplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView txtDescription;

  @NonNull
  public final RobotoTextView txtTitle;

  @NonNull
  public final RobotoTextView txtVersion;

  /**
   * The constructor is private, so bind is the only way an instance is made and every field has
   * passed its null check.
   */
  private FragmentSplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView txtDescription, @NonNull RobotoTextView txtTitle,
      @NonNull RobotoTextView txtVersion) {
    this.rootView = rootView;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null. The root is added to it after
   * inflation so that bind still receives the inflated layout and not the parent.
   */
  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The order is txtDescription, txtTitle, txtVersion. If txtTitle is missing, id is left at
    // R.id.txtTitle and txtVersion is never looked up.
    missingId: {
      id = R.id.txtDescription;
      RobotoTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      RobotoTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      RobotoTextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout.
      return new FragmentSplashScreenBinding((ConstraintLayout) rootView, txtDescription, txtTitle,
          txtVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
