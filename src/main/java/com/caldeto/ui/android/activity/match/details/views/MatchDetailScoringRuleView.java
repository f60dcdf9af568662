/*
 * Shows the scoring rule of a match on its own tab. A spinner lists every rule the MatchManager
 * enumerates, and a summary text renders the chosen rule as HTML. setModel loads the model's rule
 * into the nested SelectScoringRuleView with listeners off, or hides that view when there is no
 * model. User selections go through OnRuleSelectedListener. It either assigns the rule at once,
 * asks for confirmation first, or leaves the rule as it is. It marks the model dirty whenever it
 * assigns a rule.
 */
package com.caldeto.ui.android.activity.match.details.views;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.caldeto.Rule;
import com.caldeto.RulePresets;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.MatchManager;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.util.RuleRenderer;

import javax.inject.Inject;

public class MatchDetailScoringRuleView extends Hilt_MatchDetailScoringRuleView<MatchModel> {

  private MatchModel model;

  private SelectScoringRuleView viewScoringRule;

  @Inject MatchManager matchManager;

  public MatchDetailScoringRuleView(final Context context) {
    super(context);

  }

  public MatchDetailScoringRuleView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public MatchDetailScoringRuleView(final Context context, final AttributeSet attrs,
                                    final int      defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void doInflate() {
    inflate(getContext(), R.layout.view_match_editor_tab_scoring_rule, this);
    viewScoringRule = findViewById(R.id.mcRuleView);
    // The spinner belongs to the nested SelectScoringRuleView; this view only supplies its
    // selection listener.
    viewScoringRule.spinScoringRule.setOnItemSelectedListener(new OnRuleSelectedListener());
  }

  /**
   * Passes the model's rule, the full rule list and whether the match has a final score, which
   * puts the spinner back on the model's rule; the No button of the confirm dialog relies on this
   * to undo the user's pick.
   */
  private void refreshScoringRuleTab() {
    viewScoringRule.setData(model.rule,
                            matchManager.enumerateRules(),
                            model.isFinalScoreMatch());
  }

  @Override
  public void setModel(final MatchModel model) {
    disableListeners();
    this.model = model;
    // With no model the rule view is hidden rather than filled.
    if (model != null) {
      refreshScoringRuleTab();
      viewScoringRule.setVisibility(View.VISIBLE);
    } else {
      viewScoringRule.setVisibility(View.GONE);
    }

    enableListeners();
  }

  public final class OnRuleSelectedListener implements AdapterView.OnItemSelectedListener {

    private OnRuleSelectedListener() {
    }

    public void onItemSelected(final AdapterView< ? > parent,
                               final View             view,
                               final int              position,
                               final long             id) {
      if (isListenersEnabled()) {

        // The picked rule is read from the adapter by position.
        final Rule selectedRule = (Rule) parent.getAdapter().getItem(position);

        // determine if it is "new rule"
        if (selectedRule.equals(RulePresets.DUMMY_RULE)) {
          // "new rule"
          if (model.isRuleExist()) {
            // Picking the new-rule placeholder replaces an existing rule with DUMMY_RULE and marks
            // the model dirty; a model with no rule is left alone.
            model.rule = RulePresets.DUMMY_RULE;
            model.setDirty(true);
          }
          setSummaryRule();

        } else {
          // The rule-exists and confirmation checks below apply only to matches that are not
          // final-score matches; a final-score match takes any picked rule directly.
          if (!model.isFinalScoreMatch()) {
            if (!model.isRuleExist()) {
              //first rule
              model.rule = selectedRule;
              model.setDirty(true);
              setSummaryRule();
            } else {
              // user has changed a rule for a match that is not completed
              // --> override rule? ask user if sure
              if (!selectedRule.hasSameContent(model.rule)){
                // The pick differs in content from the current rule, as judged by hasSameContent
                // rather than equals. A saved match asks before replacing the rule, while a new
                // match takes it directly.
                if (!model.isNew()) {
                  String dialogTitle = getContext().getString(R.string.me_Scoring_rule_change);
                  String dialogMessage = getContext().getString(R.string.me_You_are_about_to_change_rule);

                  AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());

                  dialog.setTitle(dialogTitle);
                  dialog.setMessage(dialogMessage);

                  // Until the user answers, the spinner shows the new rule while model.rule still
                  // holds the old one; Yes assigns the captured selectedRule, No reloads the tab
                  // to restore the spinner.
                  dialog.setPositiveButton(android.R.string.yes,
                                           (dialog1, which) -> {
                                             model.rule = selectedRule;
                                             model.setDirty(true);
                                             setSummaryRule();
                                           });
                  dialog.setNegativeButton(android.R.string.no,
                                           (dialog12, which) -> {
                                             // no change of rule
                                             refreshScoringRuleTab();
                                           });
                  dialog.show();
                } else {
                  model.rule = selectedRule;
                  model.setDirty(true);
                  setSummaryRule();
                }
              } else {
                // do nothing as rule is same
                setSummaryRule();
              }
            }
          } else {
            // Final-score match: the rule is replaced without confirmation.
            model.rule = selectedRule;
            model.setDirty(true);
            setSummaryRule();
          }
        }
      }
    }
    /**
     * Renders model.rule through RuleRenderer.ruleHTML and Html.fromHtml when a rule exists,
     * otherwise blanks the summary; every branch of onItemSelected ends here.
     */
    private void setSummaryRule(){
      if (model.isRuleExist()){
      final String rulePresentation = RuleRenderer.ruleHTML(
        model.rule);

      viewScoringRule.txtRuleSummary.setText(Html.fromHtml(rulePresentation));
      } else {
        viewScoringRule.txtRuleSummary.setText("");
      }
    }

    /**
     * Shows the select-a-rule prompt in the summary when the spinner reports no selection.
     */
    public void onNothingSelected(final AdapterView< ? > parent) {
      // above the spinner
      viewScoringRule.txtRuleSummary.setText(R.string.me_Please_select_a_scoring_rule);
    }
  }
}
