/*
 * Binds R.layout.fragment_open_on_phone, whose ConstraintLayout root is exposed both as the root
 * view and as openOnPhone, alongside a child TextView named txtButton. bind either returns a
 * complete binding or throws with the name of the missing child, and the inflate overloads create
 * the layout and delegate to bind.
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

public final class FragmentOpenOnPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout openOnPhone;

  @NonNull
  public final TextView txtButton;

  private FragmentOpenOnPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout openOnPhone, @NonNull TextView txtButton) {
    this.rootView = rootView;
    this.openOnPhone = openOnPhone;
    this.txtButton = txtButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenOnPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenOnPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_on_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenOnPhoneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when txtButton is present.
      ConstraintLayout openOnPhone = (ConstraintLayout) rootView;

      id = R.id.txtButton;
      TextView txtButton = ViewBindings.findChildViewById(rootView, id);
      if (txtButton == null) {
        break missingId;
      }

      return new FragmentOpenOnPhoneBinding((ConstraintLayout) rootView, openOnPhone, txtButton);
    }
    // Reached only by the break, so id holds R.id.txtButton here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
