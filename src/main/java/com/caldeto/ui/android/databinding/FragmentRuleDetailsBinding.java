/*
 * Binds the fragment_rule_details layout, a FrameLayout root holding a RuleDetailView and a
 * RobotoTextView, so a caller gets both as typed fields. inflate builds the layout and passes its
 * root to bind, which finds both views by ID and throws if either is absent.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.rule.details.views.RuleDetailView;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class FragmentRuleDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RuleDetailView content;

  /**
   * Both fields are assigned only after bind has found each view, so neither is null.
   */
  @NonNull
  public final RobotoTextView noContent;

  private FragmentRuleDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RuleDetailView content, @NonNull RobotoTextView noContent) {
    this.rootView = rootView;
    this.content = content;
    this.noContent = noContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRuleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRuleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the returned root as
    // the inflated FrameLayout rather than the parent, and the FrameLayout is what bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_rule_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRuleDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run content first, then no_content. A break leaves id at the one that failed, so if
    // content is missing, no_content is never checked.
    missingId: {
      id = R.id.content;
      RuleDetailView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.no_content;
      RobotoTextView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentRuleDetailsBinding((FrameLayout) rootView, content, noContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
