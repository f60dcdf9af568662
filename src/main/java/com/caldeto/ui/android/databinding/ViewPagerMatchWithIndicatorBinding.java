/*
 * Binds the view_pager_match_with_indicator layout: a LinearLayout root holding a start-match
 * button, a ViewPager and a material TabLayout. inflate produces the tree, and bind finds the
 * three children by id, throwing with the name of the first missing id. The binding only collects
 * these references; it does not link the tabs to the pager.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;

public final class ViewPagerMatchWithIndicatorBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoButton btnStartMatch;

  /**
   * This is an androidx.viewpager ViewPager, not ViewPager2, so the pager-related APIs that apply
   * are those of the classic ViewPager.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  private ViewPagerMatchWithIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton btnStartMatch, @NonNull ViewPager pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnStartMatch = btnStartMatch;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerMatchWithIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerMatchWithIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. addView attaches it afterwards
    // only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pager_match_with_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerMatchWithIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order button, pager, tabs. If both pager and tabLayout are missing,
    // id stays at R.id.pager and the message names the pager.
    missingId: {
      id = R.id.btnStartMatch;
      RobotoButton btnStartMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMatch == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children were found, so a wrong root
      // type surfaces as ClassCastException.
      return new ViewPagerMatchWithIndicatorBinding((LinearLayout) rootView, btnStartMatch, pager,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
