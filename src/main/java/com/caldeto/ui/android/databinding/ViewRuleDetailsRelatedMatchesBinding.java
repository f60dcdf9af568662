/*
 * Gives typed access to the view_rule_details_related_matches layout: a FrameLayout root holding
 * the lstPreferencesRelatedMatches ListView and the noContent text view. The inflate overloads
 * build the tree and hand it to bind. bind looks up both children, returning a binding or throwing
 * with the absent view's resource name. Unlike the LinearLayout bindings, getRoot returns a
 * FrameLayout, so callers receive that type.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewRuleDetailsRelatedMatchesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lstPreferencesRelatedMatches;

  @NonNull
  public final RobotoTextView noContent;

  private ViewRuleDetailsRelatedMatchesBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lstPreferencesRelatedMatches, @NonNull RobotoTextView noContent) {
    this.rootView = rootView;
    this.lstPreferencesRelatedMatches = lstPreferencesRelatedMatches;
    this.noContent = noContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRuleDetailsRelatedMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRuleDetailsRelatedMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; false makes inflate return the layout root, and the
    // attach step follows only when requested.
    View root = inflater.inflate(R.layout.view_rule_details_related_matches, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRuleDetailsRelatedMatchesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lstPreferencesRelatedMatches;
      ListView lstPreferencesRelatedMatches = ViewBindings.findChildViewById(rootView, id);
      if (lstPreferencesRelatedMatches == null) {
        break missingId;
      }

      // The resource id is no_content while the field is noContent, so when this view is absent
      // the exception message shows no_content, not the field name.
      id = R.id.no_content;
      RobotoTextView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; a LinearLayout or any
      // other root throws ClassCastException.
      return new ViewRuleDetailsRelatedMatchesBinding((FrameLayout) rootView,
          lstPreferencesRelatedMatches, noContent);
    }
    // Reached only by a break with id set to the first absent child, searching the list first and
    // no_content second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
