/*
 * Binds the view_match_editor_tab_scoring_rule layout, whose ScrollView root holds a single
 * SelectScoringRuleView. Both inflate overloads funnel into bind. bind finds that one child by id
 * and either wraps it with the root or throws an exception naming the missing id.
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
import com.caldeto.ui.android.activity.match.details.views.SelectScoringRuleView;

public final class ViewMatchEditorTabScoringRuleBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SelectScoringRuleView mcRuleView;

  private ViewMatchEditorTabScoringRuleBinding(@NonNull ScrollView rootView,
      @NonNull SelectScoringRuleView mcRuleView) {
    this.rootView = rootView;
    this.mcRuleView = mcRuleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchEditorTabScoringRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchEditorTabScoringRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens below and only when asked, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_match_editor_tab_scoring_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchEditorTabScoringRuleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean mcRuleView was not found, so id always names it
    // in the message.
    missingId: {
      id = R.id.mcRuleView;
      SelectScoringRuleView mcRuleView = ViewBindings.findChildViewById(rootView, id);
      if (mcRuleView == null) {
        break missingId;
      }

      // Casting to ScrollView fails with ClassCastException for any other root type, even when
      // mcRuleView is present.
      return new ViewMatchEditorTabScoringRuleBinding((ScrollView) rootView, mcRuleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
