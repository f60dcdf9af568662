/*
 * Binds the sign-out dialog body: a warning text, an in-sync text, an out-of-sync text and a radio
 * group of options, all under a LinearLayout root. inflate builds the tree and passes it to bind,
 * which resolves all four children by id before constructing, so the binding always holds every
 * view. Both sync texts are bound, and nothing here chooses which one is shown.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

/**
 * View binding for the sign-out dialog body, {@code R.layout.view_profile_signout_dialog_body}.
 */
public final class ViewProfileSignoutDialogBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView profileDlgSignOutWarningText;

  @NonNull
  public final RobotoTextView profileSignOutDialogInSyncText;

  /**
   * The binding only exposes this RadioGroup; it neither reads nor sets a checked option.
   */
  @NonNull
  public final RadioGroup profileSignOutDialogOptions;

  @NonNull
  public final RobotoTextView profileSignOutDialogOutOfSyncText;

  private ViewProfileSignoutDialogBodyBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView profileDlgSignOutWarningText,
      @NonNull RobotoTextView profileSignOutDialogInSyncText,
      @NonNull RadioGroup profileSignOutDialogOptions,
      @NonNull RobotoTextView profileSignOutDialogOutOfSyncText) {
    this.rootView = rootView;
    this.profileDlgSignOutWarningText = profileDlgSignOutWarningText;
    this.profileSignOutDialogInSyncText = profileSignOutDialogInSyncText;
    this.profileSignOutDialogOptions = profileSignOutDialogOptions;
    this.profileSignOutDialogOutOfSyncText = profileSignOutDialogOutOfSyncText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileSignoutDialogBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileSignoutDialogBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The addView below does the attaching, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_profile_signout_dialog_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileSignoutDialogBodyBinding bind(@NonNull View rootView) {
    // Records the id of the first missing child view for the error message.
    int id;
    // Lookups run warning, in-sync, options, out-of-sync and stop at the first miss. If only
    // profileSignOutDialogOptions is absent, id becomes R.id.profileSignOutDialogOptions and the
    // out-of-sync text is never looked up.
    missingId: {
      RobotoTextView profileDlgSignOutWarningText = ViewBindings.findChildViewById(rootView, R.id.profileDlgSignOutWarningText);
      if (profileDlgSignOutWarningText == null) {
        id = R.id.profileDlgSignOutWarningText;
        break missingId;
      }

      RobotoTextView profileSignOutDialogInSyncText = ViewBindings.findChildViewById(rootView, R.id.profileSignOutDialogInSyncText);
      if (profileSignOutDialogInSyncText == null) {
        id = R.id.profileSignOutDialogInSyncText;
        break missingId;
      }

      // Declared as RadioGroup, so a view of another class under this id throws ClassCastException
      // here rather than reaching the missing-view branch.
      RadioGroup profileSignOutDialogOptions = ViewBindings.findChildViewById(rootView, R.id.profileSignOutDialogOptions);
      if (profileSignOutDialogOptions == null) {
        id = R.id.profileSignOutDialogOptions;
        break missingId;
      }

      RobotoTextView profileSignOutDialogOutOfSyncText = ViewBindings.findChildViewById(rootView, R.id.profileSignOutDialogOutOfSyncText);
      if (profileSignOutDialogOutOfSyncText == null) {
        id = R.id.profileSignOutDialogOutOfSyncText;
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a LinearLayout.
      return new ViewProfileSignoutDialogBodyBinding((LinearLayout) rootView,
          profileDlgSignOutWarningText, profileSignOutDialogInSyncText, profileSignOutDialogOptions,
          profileSignOutDialogOutOfSyncText);
    }
    // The message names the first missing view by its resource name, not by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
