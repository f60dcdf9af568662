/*
 * Binds the view_custom_about_dialog layout, a ScrollView root with two RobotoTextView children,
 * txtAbout and txtDevInfo. bind takes scrollView1 straight from the root and looks up the two text
 * views by id. A missing one ends in a NullPointerException carrying its resource name.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewCustomAboutDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as the private rootView; both come from casting the view bind receives.
   */
  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final RobotoTextView txtAbout;

  @NonNull
  public final RobotoTextView txtDevInfo;

  private ViewCustomAboutDialogBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView scrollView1, @NonNull RobotoTextView txtAbout,
      @NonNull RobotoTextView txtDevInfo) {
    this.rootView = rootView;
    this.scrollView1 = scrollView1;
    this.txtAbout = txtAbout;
    this.txtDevInfo = txtDevInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomAboutDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomAboutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; attaching is done by the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_custom_about_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomAboutDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any id is assigned, so a root that is not a ScrollView throws
      // ClassCastException rather than reaching the missing-id message.
      ScrollView scrollView1 = (ScrollView) rootView;

      id = R.id.txtAbout;
      RobotoTextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txtDevInfo;
      RobotoTextView txtDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtDevInfo == null) {
        break missingId;
      }

      return new ViewCustomAboutDialogBinding((ScrollView) rootView, scrollView1, txtAbout,
          txtDevInfo);
    }
    // id here is always txtAbout or txtDevInfo, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
