/*
 * Wraps the subscription introduction layout so callers reach its children through typed final
 * fields instead of repeated ID lookups: fourteen child views plus a nested title binding. Either
 * inflate overload reads the layout resource and hands the new root to bind. bind resolves every
 * child in a fixed order and only then calls the private constructor, so a returned instance has
 * every field set. The title view is not kept as a bare view; bind passes it to
 * FragmentSubscriptionIntroductionTitleBinding.bind and stores that binding. A layout lacking any
 * required ID makes bind throw instead of returning a partial object.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

/**
 * Holds references only and never looks views up again after construction, so every field stays
 * tied to the one view tree given to bind.
 */
public final class FragmentSubscriptionIntroductionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsGroup;

  @NonNull
  public final RobotoTextView content;

  @NonNull
  public final RobotoTextView contentTextPromoCode;

  @NonNull
  public final RobotoTextView freePlanInfo;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RobotoButton primaryButton;

  @NonNull
  public final RobotoTextView primaryButtonHint;

  @NonNull
  public final RobotoTextView privacyPolicyAndEula;

  @NonNull
  public final FrameLayout scrollableContent;

  @NonNull
  public final RobotoButton secondaryButton;

  @NonNull
  public final RobotoTextView secondaryButtonHint;

  @NonNull
  public final RobotoButton seeAllPlans;

  @NonNull
  public final RobotoTextView signUpWarning;

  @NonNull
  public final ProgressBar subsIntroFragmentProgressBar;

  /**
   * A nested binding rather than a view; the view with ID title is its root, reachable through
   * title.getRoot() or its textView field.
   */
  @NonNull
  public final FragmentSubscriptionIntroductionTitleBinding title;

  /**
   * Private, so instances come only from bind after all lookups have succeeded; it just stores the
   * arguments.
   */
  private FragmentSubscriptionIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonsGroup, @NonNull RobotoTextView content,
      @NonNull RobotoTextView contentTextPromoCode, @NonNull RobotoTextView freePlanInfo,
      @NonNull LinearLayout header, @NonNull RobotoButton primaryButton,
      @NonNull RobotoTextView primaryButtonHint, @NonNull RobotoTextView privacyPolicyAndEula,
      @NonNull FrameLayout scrollableContent, @NonNull RobotoButton secondaryButton,
      @NonNull RobotoTextView secondaryButtonHint, @NonNull RobotoButton seeAllPlans,
      @NonNull RobotoTextView signUpWarning, @NonNull ProgressBar subsIntroFragmentProgressBar,
      @NonNull FragmentSubscriptionIntroductionTitleBinding title) {
    this.rootView = rootView;
    this.buttonsGroup = buttonsGroup;
    this.content = content;
    this.contentTextPromoCode = contentTextPromoCode;
    this.freePlanInfo = freePlanInfo;
    this.header = header;
    this.primaryButton = primaryButton;
    this.primaryButtonHint = primaryButtonHint;
    this.privacyPolicyAndEula = privacyPolicyAndEula;
    this.scrollableContent = scrollableContent;
    this.secondaryButton = secondaryButton;
    this.secondaryButtonHint = secondaryButtonHint;
    this.seeAllPlans = seeAllPlans;
    this.signUpWarning = signUpWarning;
    this.subsIntroFragmentProgressBar = subsIntroFragmentProgressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a standalone root: with no parent, the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static FragmentSubscriptionIntroductionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionIntroductionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. The parent is passed
    // only so the root receives layout params suited to it, and with false LayoutInflater returns
    // the new root itself rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_subscription_introduction, parent, false);
    // Attaching is done by hand after inflation; a true flag requires a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionIntroductionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its ID so the missing view can be named.
    int id;
    // Success returns from inside this labeled block, so falling out of it always means a lookup
    // failed; id then holds the ID of that failed lookup.
    missingId: {
      id = R.id.buttons_group;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // ID; the null is what each check below turns into an exception.
      ConstraintLayout buttonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonsGroup == null) {
        break missingId;
      }

      id = R.id.content;
      RobotoTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_text_promo_code;
      RobotoTextView contentTextPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (contentTextPromoCode == null) {
        break missingId;
      }

      id = R.id.free_plan_info;
      RobotoTextView freePlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (freePlanInfo == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.primary_button;
      RobotoButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.primary_button_hint;
      RobotoTextView primaryButtonHint = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonHint == null) {
        break missingId;
      }

      id = R.id.privacy_policy_and_eula;
      RobotoTextView privacyPolicyAndEula = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyAndEula == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      FrameLayout scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      RobotoButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button_hint;
      RobotoTextView secondaryButtonHint = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonHint == null) {
        break missingId;
      }

      id = R.id.see_all_plans;
      RobotoButton seeAllPlans = ViewBindings.findChildViewById(rootView, id);
      if (seeAllPlans == null) {
        break missingId;
      }

      id = R.id.sign_up_warning;
      RobotoTextView signUpWarning = ViewBindings.findChildViewById(rootView, id);
      if (signUpWarning == null) {
        break missingId;
      }

      id = R.id.subs_intro_fragment_progress_bar;
      ProgressBar subsIntroFragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (subsIntroFragmentProgressBar == null) {
        break missingId;
      }

      id = R.id.title;
      // Kept as a plain View so the null check matches the others; the nested bind then casts it
      // to RobotoTextView.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built before the outer one, so a title view of the wrong type fails
      // here before the root cast below.
      FragmentSubscriptionIntroductionTitleBinding binding__title =
          FragmentSubscriptionIntroductionTitleBinding.bind(title);

      // Reached only when all fifteen lookups found a view; the LinearLayout cast of the root is
      // the last check made.
      return new FragmentSubscriptionIntroductionBinding((LinearLayout) rootView, buttonsGroup,
          content, contentTextPromoCode, freePlanInfo, header, primaryButton, primaryButtonHint,
          privacyPolicyAndEula, scrollableContent, secondaryButton, secondaryButtonHint, seeAllPlans,
          signUpWarning, subsIntroFragmentProgressBar, binding__title);
    }
    // getResourceName yields the full name, e.g. a missing see_all_plans gives
    // package:id/see_all_plans. When several views are missing, only the first in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
