/*
 * Adapts Rule entities for the entity manager library. It exposes a rule's id, wraps a rule in a
 * RuleModel, and hands Intent or Bundle extraction to RuleModel's static methods.
 */
package com.caldeto.ui.android.activity.rule;

import android.content.Intent;
import android.os.Bundle;

import com.caldeto.Rule;

import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.IEntityItemAdapter;

public class RuleEntityAdapter implements IEntityItemAdapter<Rule>
{
    @Override
    public long getEntityItemId(Rule rule)
    {
        // Unboxes the Long id, so a rule whose id is null throws NullPointerException here.
        return rule.id;
    }

    @Override
    public AbstractEntityModel<Rule> adaptToEntityModel(Rule rule)
    {
        return new RuleModel(rule.id, rule);    // auto-unboxing!
    }

    @Override
    public AbstractEntityModel<Rule> extractFromIntent(Intent intent)
    {
        return RuleModel.extractFromIntent(intent);
    }

    @Override
    public AbstractEntityModel<Rule> extractFromBundle(Bundle bundle)
    {
        return RuleModel.extractFromBundle(bundle);
    }
}
