/*
 * Gives typed access to the view_rule_details_preferences layout: a root LinearLayout containing
 * the lstPreferencesScoreRulesPreset ListView. inflate builds the tree from the resource and calls
 * bind. bind looks up the list by id, returns a binding holding both views, and throws when the
 * list is absent. The references are final and tied to the tree passed to bind.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;

public final class ViewRuleDetailsPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lstPreferencesScoreRulesPreset;

  private ViewRuleDetailsPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lstPreferencesScoreRulesPreset) {
    this.rootView = rootView;
    this.lstPreferencesScoreRulesPreset = lstPreferencesScoreRulesPreset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRuleDetailsPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRuleDetailsPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false keeps the returned view as the layout root;
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_rule_details_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRuleDetailsPreferencesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The list is the only required child, so leaving this block by the break always means
    // lstPreferencesScoreRulesPreset was not found under rootView.
    missingId: {
      id = R.id.lstPreferencesScoreRulesPreset;
      ListView lstPreferencesScoreRulesPreset = ViewBindings.findChildViewById(rootView, id);
      if (lstPreferencesScoreRulesPreset == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ViewRuleDetailsPreferencesBinding((LinearLayout) rootView,
          lstPreferencesScoreRulesPreset);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the exception
    // identifies the absent list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
