/*
 * Binds the activity_profile layout: a LinearLayout root holding sign-in and sync buttons, several
 * text views, three fragment containers, grouping layouts, a progress bar and two included plan
 * rows. Both inflate overloads inflate the layout and then call bind, which resolves nineteen
 * child views in a fixed order and stops at the first one that is missing. The two included rows
 * are wrapped in their own binding objects, so callers reach their inner views through plan and
 * planHeader rather than as plain views. A returned binding has every field set; otherwise bind
 * throws before construction.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoButton btnSynchronizeAll;

  @NonNull
  public final RobotoButton btnCaldeToSignIn;

  @NonNull
  public final RobotoTextView contentText;

  @NonNull
  public final RobotoTextView dataTitle;

  @NonNull
  public final FragmentContainerView fragProfileAdminData;

  @NonNull
  public final FragmentContainerView fragProfileAdminSync;

  @NonNull
  public final FragmentContainerView fragProfileData;

  @NonNull
  public final RobotoTextView liveScoreHypertext;

  /**
   * Holds the nested binding for the row found under R.id.plan, not the row view itself; the row's
   * views are reached through this object.
   */
  @NonNull
  public final ViewListRowPlanBinding plan;

  /**
   * Same arrangement as plan, for the row found under R.id.plan_header.
   */
  @NonNull
  public final ViewListRowPlanHeaderBinding planHeader;

  @NonNull
  public final LinearLayout plansPromoGroup;

  @NonNull
  public final RobotoTextView privacy;

  @NonNull
  public final ProgressBar profileActivityProgressBar;

  @NonNull
  public final LinearLayout profileInfo;

  @NonNull
  public final LinearLayout reconnectGroup;

  @NonNull
  public final RobotoButton seeAllPlans;

  @NonNull
  public final RobotoTextView subtitle;

  @NonNull
  public final RobotoTextView caldeToSignInFailed;

  @NonNull
  public final RobotoTextView title;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton btnSynchronizeAll, @NonNull RobotoButton btnCaldeToSignIn,
      @NonNull RobotoTextView contentText, @NonNull RobotoTextView dataTitle,
      @NonNull FragmentContainerView fragProfileAdminData,
      @NonNull FragmentContainerView fragProfileAdminSync,
      @NonNull FragmentContainerView fragProfileData, @NonNull RobotoTextView liveScoreHypertext,
      @NonNull ViewListRowPlanBinding plan, @NonNull ViewListRowPlanHeaderBinding planHeader,
      @NonNull LinearLayout plansPromoGroup, @NonNull RobotoTextView privacy,
      @NonNull ProgressBar profileActivityProgressBar, @NonNull LinearLayout profileInfo,
      @NonNull LinearLayout reconnectGroup, @NonNull RobotoButton seeAllPlans,
      @NonNull RobotoTextView subtitle, @NonNull RobotoTextView caldeToSignInFailed,
      @NonNull RobotoTextView title) {
    this.rootView = rootView;
    this.btnSynchronizeAll = btnSynchronizeAll;
    this.btnCaldeToSignIn = btnCaldeToSignIn;
    this.contentText = contentText;
    this.dataTitle = dataTitle;
    this.fragProfileAdminData = fragProfileAdminData;
    this.fragProfileAdminSync = fragProfileAdminSync;
    this.fragProfileData = fragProfileData;
    this.liveScoreHypertext = liveScoreHypertext;
    this.plan = plan;
    this.planHeader = planHeader;
    this.plansPromoGroup = plansPromoGroup;
    this.privacy = privacy;
    this.profileActivityProgressBar = profileActivityProgressBar;
    this.profileInfo = profileInfo;
    this.reconnectGroup = reconnectGroup;
    this.seeAllPlans = seeAllPlans;
    this.subtitle = subtitle;
    this.caldeToSignInFailed = caldeToSignInFailed;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the root; attaching is done below, only
    // when attachToParent is true, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break out of this block leaves id
    // naming exactly the view that was not found; views found earlier are dropped.
    missingId: {
      id = R.id.btnSynchronizeAll;
      RobotoButton btnSynchronizeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSynchronizeAll == null) {
        break missingId;
      }

      id = R.id.btnCaldeToSignIn;
      RobotoButton btnCaldeToSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCaldeToSignIn == null) {
        break missingId;
      }

      id = R.id.contentText;
      RobotoTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dataTitle;
      RobotoTextView dataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle == null) {
        break missingId;
      }

      id = R.id.frag_profile_admin_data;
      FragmentContainerView fragProfileAdminData = ViewBindings.findChildViewById(rootView, id);
      if (fragProfileAdminData == null) {
        break missingId;
      }

      id = R.id.frag_profile_admin_sync;
      FragmentContainerView fragProfileAdminSync = ViewBindings.findChildViewById(rootView, id);
      if (fragProfileAdminSync == null) {
        break missingId;
      }

      id = R.id.frag_profile_data;
      FragmentContainerView fragProfileData = ViewBindings.findChildViewById(rootView, id);
      if (fragProfileData == null) {
        break missingId;
      }

      id = R.id.live_score_hypertext;
      RobotoTextView liveScoreHypertext = ViewBindings.findChildViewById(rootView, id);
      if (liveScoreHypertext == null) {
        break missingId;
      }

      id = R.id.plan;
      // Looked up as a plain View because the match is the root of an included layout; the nested
      // bind below turns it into a typed binding.
      View plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }
      // The included row is bound only after its root is confirmed present, so a missing row is
      // reported under R.id.plan by the check above.
      ViewListRowPlanBinding binding_plan = ViewListRowPlanBinding.bind(plan);

      id = R.id.plan_header;
      View planHeader = ViewBindings.findChildViewById(rootView, id);
      if (planHeader == null) {
        break missingId;
      }
      ViewListRowPlanHeaderBinding binding_planHeader = ViewListRowPlanHeaderBinding.bind(planHeader);

      id = R.id.plansPromoGroup;
      LinearLayout plansPromoGroup = ViewBindings.findChildViewById(rootView, id);
      if (plansPromoGroup == null) {
        break missingId;
      }

      id = R.id.privacy;
      RobotoTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.profile_activity_progress_bar;
      ProgressBar profileActivityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profileActivityProgressBar == null) {
        break missingId;
      }

      id = R.id.profileInfo;
      LinearLayout profileInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileInfo == null) {
        break missingId;
      }

      id = R.id.reconnect_group;
      LinearLayout reconnectGroup = ViewBindings.findChildViewById(rootView, id);
      if (reconnectGroup == null) {
        break missingId;
      }

      id = R.id.see_all_plans;
      RobotoButton seeAllPlans = ViewBindings.findChildViewById(rootView, id);
      if (seeAllPlans == null) {
        break missingId;
      }

      id = R.id.subtitle;
      RobotoTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tennis_math_sign_in_failed;
      RobotoTextView caldeToSignInFailed = ViewBindings.findChildViewById(rootView, id);
      if (caldeToSignInFailed == null) {
        break missingId;
      }

      id = R.id.title;
      RobotoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All nineteen lookups have succeeded here; the root cast throws ClassCastException if the
      // view handed to bind is not a LinearLayout.
      return new ActivityProfileBinding((LinearLayout) rootView, btnSynchronizeAll,
          btnCaldeToSignIn, contentText, dataTitle, fragProfileAdminData, fragProfileAdminSync,
          fragProfileData, liveScoreHypertext, binding_plan, binding_planHeader, plansPromoGroup,
          privacy, profileActivityProgressBar, profileInfo, reconnectGroup, seeAllPlans, subtitle,
          caldeToSignInFailed, title);
    }
    // Example: if the layout lacks profileInfo, the thirteen earlier lookups succeed, the
    // fourteenth breaks with id equal to R.id.profileInfo, and the message ends with that ID's
    // full resource name, made of package, type id and entry profileInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
