/*
 * Binds R.layout.fragment_start_tracking, whose ConstraintLayout root is exposed both through
 * getRoot and as startTracking, together with a child TextView named txtButton. It has the same
 * shape as the open-on-phone binding, and FragmentScoreBinding binds one of these for its
 * view_start_tracking child.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;

public final class FragmentStartTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set by casting in bind.
   */
  @NonNull
  public final ConstraintLayout startTracking;

  @NonNull
  public final TextView txtButton;

  private FragmentStartTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout startTracking, @NonNull TextView txtButton) {
    this.rootView = rootView;
    this.startTracking = startTracking;
    this.txtButton = txtButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_start_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartTrackingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of another type fails with ClassCastException
      // whether or not the child is present.
      ConstraintLayout startTracking = (ConstraintLayout) rootView;

      // The install and open-on-phone layouts use the same txtButton id, and each lookup is made
      // from its own rootView.
      id = R.id.txtButton;
      TextView txtButton = ViewBindings.findChildViewById(rootView, id);
      if (txtButton == null) {
        break missingId;
      }

      return new FragmentStartTrackingBinding((ConstraintLayout) rootView, startTracking,
          txtButton);
    }
    // Reached only by the break, which leaves id naming txtButton for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
