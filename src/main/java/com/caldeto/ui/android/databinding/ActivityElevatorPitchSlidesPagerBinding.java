/*
 * View binding for the activity_elevator_pitch_slides_pager layout: a LinearLayout root with next
 * and previous buttons, a content text view, a paging text view and a FragmentContainerView for a
 * menu. inflate creates the tree and hands it to bind, which resolves all five children by id and
 * returns a binding with direct references, or throws naming the first missing one.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ActivityElevatorPitchSlidesPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoButton btnNext;

  @NonNull
  public final RobotoButton btnPrev;

  @NonNull
  public final RobotoTextView content;

  @NonNull
  public final FragmentContainerView fragMenu;

  @NonNull
  public final RobotoTextView paging;

  private ActivityElevatorPitchSlidesPagerBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton btnNext, @NonNull RobotoButton btnPrev,
      @NonNull RobotoTextView content, @NonNull FragmentContainerView fragMenu,
      @NonNull RobotoTextView paging) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.content = content;
    this.fragMenu = fragMenu;
    this.paging = paging;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElevatorPitchSlidesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElevatorPitchSlidesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false yields layout params matching it without adding the
    // view; the add happens explicitly next.
    View root = inflater.inflate(R.layout.activity_elevator_pitch_slides_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElevatorPitchSlidesPagerBinding bind(@NonNull View rootView) {
    // Set just before each lookup so it still identifies the failed view once control leaves the
    // labelled block.
    int id;
    // Checks run btnNext, btnPrev, content, frag_menu, paging; e.g. if content is absent, both
    // buttons are found but the error names content and the remaining ids are never looked up.
    missingId: {
      id = R.id.btnNext;
      RobotoButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      RobotoButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.content;
      RobotoTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.frag_menu;
      FragmentContainerView fragMenu = ViewBindings.findChildViewById(rootView, id);
      if (fragMenu == null) {
        break missingId;
      }

      id = R.id.paging;
      RobotoTextView paging = ViewBindings.findChildViewById(rootView, id);
      if (paging == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new ActivityElevatorPitchSlidesPagerBinding((LinearLayout) rootView, btnNext, btnPrev,
          content, fragMenu, paging);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
