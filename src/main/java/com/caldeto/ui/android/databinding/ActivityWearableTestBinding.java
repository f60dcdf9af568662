/*
 * Binds the activity_wearable_test layout, a LinearLayout root holding a Button and a TextView, to
 * typed final fields. inflate creates the layout unattached and passes it to bind. bind finds
 * btn_install_wearable_app and txt_prompt by id and fails with the name of the first one that is
 * missing. Field names are camelCase forms of the underscore ids, so R.id.txt_prompt becomes
 * txtPrompt.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;

public final class ActivityWearableTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInstallWearableApp;

  @NonNull
  public final TextView txtPrompt;

  private ActivityWearableTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnInstallWearableApp, @NonNull TextView txtPrompt) {
    this.rootView = rootView;
    this.btnInstallWearableApp = btnInstallWearableApp;
    this.txtPrompt = txtPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWearableTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWearableTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent still supplies layout params, and attaching is left
    // to the addView below.
    View root = inflater.inflate(R.layout.activity_wearable_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWearableTestBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookup order decides which id is reported: if both views are absent, the message names
    // btn_install_wearable_app.
    missingId: {
      id = R.id.btn_install_wearable_app;
      Button btnInstallWearableApp = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallWearableApp == null) {
        break missingId;
      }

      id = R.id.txt_prompt;
      TextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after both children are found; a different root type
      // fails here with ClassCastException.
      return new ActivityWearableTestBinding((LinearLayout) rootView, btnInstallWearableApp,
          txtPrompt);
    }
    // Turns the recorded id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
