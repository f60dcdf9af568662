/*
 * Handles rule list actions in the UI. Add, view and edit launch RuleDetailActivity with a
 * serialized RuleModel under "i_entityModel". Save, delete and duplicate call the injected
 * IRuleService and then notify the activity's entity listener. Every service future is waited on
 * with get(), so InterruptedException and ExecutionException reach the caller, except inside
 * dialog callbacks, where errors go to userErrorReporter with the entity ID. Edit and delete first
 * ask IMatchService how many matches use the rule. Starting tracking hands a MatchModel to
 * MatchManager.
 */
package com.caldeto.ui.android.activity.rule;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.caldeto.Rule;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.MatchManager;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.rule.details.RuleDetailActivity;
import com.caldeto.ui.android.util.ActivityUtils;

import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import net.zalvanor.android.diag.DiagMgmtException;
import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.AbstractUIManager;
import net.zalvanor.android.entitymanager.RunnableUtils;

import org.apache.commons.lang.SerializationUtils;
import net.zalvanor.android.entitymanager.RequestCode;

public class RuleManager extends AbstractUIManager<Rule> implements IRuleManager
{
    /**
     * These three fields are set by field injection after the constructor, so they are null until
     * RuleManager_MembersInjector or RuleManager_Factory has filled them.
     */
    IRuleService serviceRules;
    IMatchService serviceMatches;
    MatchManager matchManager;

    @Inject
    public RuleManager(Context context)
    {
        super(context);
    }

    @Override
    public void addEntity()
    {
        // The new model is named from the re_New_rule resource and launched through the overload
        // below.
        addEntity(new RuleModel(getActivity().getString(R.string.re_New_rule)));
    }

    @Override
    public void addEntity(AbstractEntityModel<? extends Rule> anEntityModel)
    {
        // A model that is not a RuleModel throws ClassCastException here.
        RuleModel entityModel = (RuleModel) anEntityModel;
        Bundle b = new Bundle();
        b.putSerializable("i_entityModel", entityModel);
        // Request codes ADD, VIEW and EDIT let the result handler tell the three
        // detail launches apart.
        ActivityUtils.startActivityForResult(getActivity(), RuleDetailActivity.class, b, RequestCode.ADD);
    }

    @Override
    public void tryToSaveEntity(AbstractEntityModel<? extends Rule> anEntityModel, Runnable onSuccessfullySaved, Runnable onSaveDiscarded)
            throws InterruptedException, ExecutionException
    {
        RuleModel rule = (RuleModel) anEntityModel;
        // A null result means no other rule clashes with this one.
        Rule sameRule = serviceRules.findSameRule(rule.getEntity()).get();
        // Saves without asking when nothing matches, or when the match is the rule itself (editing
        // rule 5 and finding rule 5). For a new model with a null id, equals is false, so any
        // match shows the dialog.
        if (sameRule == null || sameRule.id.equals(rule.id))
        {
            doSave(rule);
            RunnableUtils.run(onSuccessfullySaved);
            return;
        }

        // The title names the model being saved, and the message names the existing rule it
        // clashes with.
        String title = getActivity().getString(R.string.re_Rule_X_is_not_unique, rule.name);
        String mess = getActivity().getString(R.string.re_There_is_rule_X_do_you_want_to_save, sameRule.name);

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(mess)
                .setPositiveButton(R.string._Save, (actionSheet, idx) -> {
                    // Exceptions cannot leave a button callback, so they are reported with the
                    // model's id instead.
                    try
                    {
                        doSave(rule);
                        RunnableUtils.run(onSuccessfullySaved);
                    }
                    catch (Exception e)
                    {
                        userErrorReporter.report(new DiagMgmtException(diagInfo(anEntityModel.id), e));
                    }
                })
                .setNegativeButton(R.string._Don_t_save, (actionSheet, idx) -> RunnableUtils.run(onSaveDiscarded))
                .create()
                .show();
    }

    private void doSave(RuleModel entityModel) throws InterruptedException, ExecutionException
    {
        // A new model goes through create, and the stored id is copied back so the model refers to
        // the created rule.
        if (entityModel.isNew())
        {
            Rule created = serviceRules.create(entityModel.getEntity()).get();
            entityModel.id = created.id;
            getActivity().getEntityListener().onEntityCreated(created);
        }
        else
        {
            Rule updated = serviceRules.update(entityModel.getEntity()).get();
            getActivity().getEntityListener().onEntitySaved(updated);
        }
        // Reached only if the service call and the listener succeed, so an exception leaves the
        // model dirty.
        entityModel.setDirty(false);
    }

    public RuleModel loadModel(long id) throws InterruptedException, ExecutionException
    {
        // The model is built with the requested id, not with rule.id.
        Rule rule = serviceRules.load(id).get();
        return new RuleModel(id, rule);
    }

    @Override
    public void viewEntity(long id) throws InterruptedException, ExecutionException
    {
        AbstractEntityModel<Rule> entityModel = loadModel(id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("i_entityModel", entityModel);
        // Only viewing adds FLAG_ACTIVITY_CLEAR_TOP, so an existing RuleDetailActivity in the task
        // is brought forward and the activities above it are closed.
        ActivityUtils.startActivityForResult(getActivity(), RuleDetailActivity.class, bundle, RequestCode.VIEW, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public void tryToEditEntity(long entityId) throws InterruptedException, ExecutionException
    {
        // Editing is gated on the match count. For example, 3 is formatted into the question, and
        // the edit starts only on Yes.
        int matchCount = serviceMatches.getMatchesCountForRule(entityId).get();
        if (matchCount > 0)
        {
            String matchesLabel = context.getResources().getString(R.string.rlDlgEditRuleHasMatchesQuestion, matchCount);
            new AlertDialog.Builder(context)
                    .setMessage(matchesLabel)
                    .setTitle(R.string.rlDlgRuleHasMatches)
                    .setPositiveButton(context.getResources().getText(android.R.string.yes),
                            (defButton, idx) -> {
                                try
                                {
                                    doStartEditRule(entityId);
                                }
                                catch (Exception e)
                                {
                                    userErrorReporter.report(new DiagMgmtException(diagInfo(entityId), e));
                                }
                            })
                    .setNegativeButton(context.getResources().getText(android.R.string.no),
                            (defButton, idx) -> { /* Just do nothing */ })
                    .show();

        }
        else
        {
            // Should be 0 always
            doStartEditRule(entityId);
        }
    }

    private void doStartEditRule(long id) throws InterruptedException, ExecutionException
    {
        AbstractEntityModel<Rule> entityModel = loadModel(id);
        // Opening the loaded model writable is what sets editing apart from viewEntity, which
        // sends the model as loaded.
        entityModel.setReadOnly(false);
        Bundle b = new Bundle();
        b.putSerializable("i_entityModel", entityModel);
        ActivityUtils.startActivityForResult(getActivity(), RuleDetailActivity.class, b, RequestCode.EDIT);
    }

    @Override
    public void tryToDeleteEntry(long id) throws InterruptedException, ExecutionException
    {
        // A rule used by any match cannot be deleted, so this dialog only informs the user, with
        // the count.
        int matchCount = serviceMatches.getMatchesCountForRule(id).get();
        if (matchCount > 0)
        {
            String matchesLabel = context.getResources().getString(R.string.rlDlgDeleteRuleHasMatchesMessage, matchCount);
            new AlertDialog.Builder(context)
                    .setMessage(matchesLabel)
                    .setTitle(R.string.rlDlgRuleHasMatches)
                    .setPositiveButton(context.getResources().getText(android.R.string.ok),
                            (defButton, idx) -> { /* Just do nothing */ })
                    .show();
        }
        else
        {
            // asking, if sure
            new AlertDialog.Builder(context)
                    .setMessage(R.string.rlDlgDeleteRuleQuestion)
                    .setTitle(R.string.rlDlgDeleteRule)
                    .setPositiveButton(context.getResources().getText(android.R.string.yes),
                            (defButton, idx) -> {
                                // The rule is loaded before it is deleted so that the listener can
                                // still receive it afterwards.
                                try
                                {
                                    // yes
                                    Rule entry = serviceRules.load(id).get();
                                    // A false result skips the listener and asks the user to try
                                    // again.
                                    boolean successful = serviceRules.delete(id).get();
                                    if (successful)
                                        getActivity().getEntityListener().onEntityDeleted(entry);
                                    else
                                    {
                                        String errorMess = context.getResources().getText(R.string._Cannot_delete_try_again).toString();
                                        userErrorReporter.show(errorMess);
                                    }
                                }
                                catch (Exception e)
                                {
                                    userErrorReporter.report(new DiagMgmtException(diagInfo(id), e));
                                }
                            })
                    .setNegativeButton(context.getResources().getText(android.R.string.no),
                            (defButton, idx) -> { /* No - do nothing */ })
                    .show();
        }
    }

    @Override
    public void duplicateEntry(long entryId) throws InterruptedException, ExecutionException
    {
        // getRulesAmount counts the whole rule list, and a count of 0 or 1 takes this branch.
        if (getRulesAmount() < 2)   // System rule 1 alone - no adding
        {
            showUndeletableRuleDialog();
            return;
        }

        String title = getActivity().getString(R.string._Preset_name);
        Rule entry = serviceRules.load(entryId).get();
        // The name field is prefilled with the source rule's name formatted through the _X_copy
        // resource.
        String hint = getActivity().getString(R.string._X_copy, entry.name);

        View mainView = LayoutInflater.from(context).inflate(R.layout.dialog_preference_edittext, null);

        final EditText presetNameEditText = mainView.findViewById(R.id.prefText);
        presetNameEditText.setLines(1);
        presetNameEditText.setText(hint);
        // Puts the cursor after the prefilled text, so a 9-character name gives selection 9.
        presetNameEditText.setSelection(hint.length());

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setInverseBackgroundForced(true);
        builder.setTitle(title).setView(mainView);

        builder.setPositiveButton(R.string._Save_copy, (dialog, ik) ->
        {
            // build a new Entry
            Rule newRule = (Rule) SerializationUtils.clone(entry);
            // The serialization clone is a separate copy of the loaded rule. Its id is cleared
            // before create, and the typed name replaces the prefilled one.
            newRule.id = null;
            newRule.name = presetNameEditText.getText().toString();

            // Add entry to db
            try
            {
                // Failures are reported under the source entry's id, because the copy has no id
                // yet.
                Rule dbNewRule = serviceRules.create(newRule).get();
                // Notify the listener about the created entry
                getActivity().getEntityListener().onEntityCreated(dbNewRule);
            }
            catch (Exception e)
            {
                userErrorReporter.report(new DiagMgmtException(diagInfo(entryId), e));
            }
        });
        builder.setNegativeButton(android.R.string.cancel,
                (dialog, ik) -> { /* do nothing */ });

        // The shown dialog is kept because the focus listener below needs its window.
        AlertDialog dlg = builder.show();

        presetNameEditText.setOnFocusChangeListener((v, hasFocus) ->
        {
            if (hasFocus)
            {
                // getWindow can return null. When it does not and the field gains focus, the soft
                // keyboard is forced visible.
                if (dlg.getWindow() != null)
                {
                    dlg.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
    }

    /**
     * Its single button closes the dialog and does nothing else.
     */
    public void showUndeletableRuleDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.re_Cannot_delete_system_rule);
        builder.setNegativeButton(android.R.string.ok,
                (dlg, ik) -> { /* do nothing */ });
        builder.show();
    }

    @Override
    public int getRulesAmount() throws InterruptedException, ExecutionException
    {
        // Loads every rule just to take the list size, so the cost grows with the number of rules.
        return serviceRules.enumerate().get().size();    // maybe there is a more native method?
    }

    @Override
    public List<MatchEnumerationEntry> enumerateByRule(long ruleId) throws InterruptedException, ExecutionException
    {
        return serviceMatches.enumerateByRule(ruleId).get();
    }

    @Override
    public void startTrackingWithRule(long id) throws InterruptedException, ExecutionException
    {
        // The loaded rule is attached to the new MatchModel before MatchManager.addEntity takes
        // over.
        MatchModel model = new MatchModel(false);
        model.rule = serviceRules.load(id).get();
        matchManager.addEntity(model);
    }

    /**
     * Records entity ID in the manager into a diag info.
     * @param entityId entity ID or null
     * @return diag info
     */
    private static String diagInfo(Long entityId)
    {
        // A null id prints as null. Numbers use locale formatting, so 42 gives EntityId=<42> and
        // 1234 gives EntityId=<1,234> in English locales.
        return MessageFormat.format("EntityId=<{0}>", entityId == null ? "null" : entityId);
    }

}
