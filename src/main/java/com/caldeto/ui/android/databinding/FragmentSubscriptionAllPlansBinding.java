/*
 * Binds the fragment_subscription_all_plans layout, a LinearLayout root, to seven views of mixed
 * types: a ConstraintLayout, an image view, a RobotoButton, a RecyclerView, two RobotoTextViews
 * and a ProgressBar. inflate creates the layout and passes its root to bind. bind finds the views
 * by ID in the order of the fields and builds the object only when all seven exist. Because every
 * field is required, a layout that lacks any of these IDs makes bind throw rather than return a
 * partial binding.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class FragmentSubscriptionAllPlansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * emptyState and emptyStateImage are each found by their own ID, not one through the other, so
   * both must exist in the inflated tree.
   */
  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final AppCompatImageView emptyStateImage;

  @NonNull
  public final RobotoButton planApplyButton;

  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final RobotoTextView privacyPolicyAndEula;

  @NonNull
  public final ProgressBar subsAllPlansFragmentProgressBar;

  @NonNull
  public final RobotoTextView title;

  /**
   * Takes the seven views in the same order bind finds them, and does no checks of its own.
   */
  private FragmentSubscriptionAllPlansBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout emptyState, @NonNull AppCompatImageView emptyStateImage,
      @NonNull RobotoButton planApplyButton, @NonNull RecyclerView planList,
      @NonNull RobotoTextView privacyPolicyAndEula,
      @NonNull ProgressBar subsAllPlansFragmentProgressBar, @NonNull RobotoTextView title) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.emptyStateImage = emptyStateImage;
    this.planApplyButton = planApplyButton;
    this.planList = planList;
    this.privacyPolicyAndEula = privacyPolicyAndEula;
    this.subsAllPlansFragmentProgressBar = subsAllPlansFragmentProgressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionAllPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionAllPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps the return value as the LinearLayout root
    // that bind expects. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_subscription_all_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionAllPlansBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // For example, if plan_list is missing, the first three lookups succeed and id holds
    // R.id.plan_list at the break, so the error names it. privacy_policy_and_eula, the progress
    // bar and title are then never checked.
    missingId: {
      id = R.id.empty_state;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.empty_state_image;
      AppCompatImageView emptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = R.id.plan_apply_button;
      RobotoButton planApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (planApplyButton == null) {
        break missingId;
      }

      id = R.id.plan_list;
      RecyclerView planList = ViewBindings.findChildViewById(rootView, id);
      if (planList == null) {
        break missingId;
      }

      id = R.id.privacy_policy_and_eula;
      RobotoTextView privacyPolicyAndEula = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyAndEula == null) {
        break missingId;
      }

      id = R.id.subs_all_plans_fragment_progress_bar;
      ProgressBar subsAllPlansFragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (subsAllPlansFragmentProgressBar == null) {
        break missingId;
      }

      id = R.id.title;
      RobotoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the given root to be a LinearLayout; any other root type throws
      // ClassCastException even after all lookups have passed.
      return new FragmentSubscriptionAllPlansBinding((LinearLayout) rootView, emptyState,
          emptyStateImage, planApplyButton, planList, privacyPolicyAndEula,
          subsAllPlansFragmentProgressBar, title);
    }
    // The resource name gives the ID in text form, so the message shows which layout entry is
    // absent instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
