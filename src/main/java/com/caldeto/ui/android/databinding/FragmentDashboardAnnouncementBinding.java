/*
 * Binds the fragment_dashboard_announcement layout to typed final fields. The root LinearLayout is
 * exposed twice, as rootView and as dshbAnnouncement. bind finds three children by id: the
 * ConstraintLayout dshbBtnAnnouncement and two RobotoTextViews. The ids dshbBtnAnnouncement_Main
 * and dshbBtnAnnouncement_Supplementary become fields without the underscore. inflate creates the
 * layout and passes its root to bind.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class FragmentDashboardAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled with the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout dshbAnnouncement;

  @NonNull
  public final ConstraintLayout dshbBtnAnnouncement;

  @NonNull
  public final RobotoTextView dshbBtnAnnouncementMain;

  @NonNull
  public final RobotoTextView dshbBtnAnnouncementSupplementary;

  private FragmentDashboardAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dshbAnnouncement, @NonNull ConstraintLayout dshbBtnAnnouncement,
      @NonNull RobotoTextView dshbBtnAnnouncementMain,
      @NonNull RobotoTextView dshbBtnAnnouncementSupplementary) {
    this.rootView = rootView;
    this.dshbAnnouncement = dshbAnnouncement;
    this.dshbBtnAnnouncement = dshbBtnAnnouncement;
    this.dshbBtnAnnouncementMain = dshbBtnAnnouncementMain;
    this.dshbBtnAnnouncementSupplementary = dshbBtnAnnouncementSupplementary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; if attachToParent is true, addView attaches the
    // root and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardAnnouncementBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    LinearLayout dshbAnnouncement = (LinearLayout) rootView;

    // The root was already cast before this block, so a root that is not a LinearLayout fails with
    // ClassCastException before any child lookup.
    int id;
    // Searched in order: button container, main text, supplementary text. If the container is
    // missing, neither text view is looked up and the container's id is reported.
    missingId: {
      id = R.id.dshbBtnAnnouncement;
      ConstraintLayout dshbBtnAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (dshbBtnAnnouncement == null) {
        break missingId;
      }

      id = R.id.dshbBtnAnnouncement_Main;
      RobotoTextView dshbBtnAnnouncementMain = ViewBindings.findChildViewById(rootView, id);
      if (dshbBtnAnnouncementMain == null) {
        break missingId;
      }

      id = R.id.dshbBtnAnnouncement_Supplementary;
      RobotoTextView dshbBtnAnnouncementSupplementary = ViewBindings.findChildViewById(rootView, id);
      if (dshbBtnAnnouncementSupplementary == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as dshbAnnouncement.
      return new FragmentDashboardAnnouncementBinding((LinearLayout) rootView, dshbAnnouncement,
          dshbBtnAnnouncement, dshbBtnAnnouncementMain, dshbBtnAnnouncementSupplementary);
    }
    // Resolves the id at the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
