/*
 * Adapts MatchEnumerationEntry items for the entity manager. The item id is item.info.id, models
 * are MatchModel instances, and restoring from an Intent or Bundle goes through MatchModel's
 * static extractors.
 */
package com.caldeto.ui.android.activity.match;

import android.content.Intent;
import android.os.Bundle;

import com.caldeto.services.match.MatchEnumerationEntry;

import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.IEntityItemAdapter;

import javax.inject.Inject;

public class MatchEntityAdapter implements IEntityItemAdapter<MatchEnumerationEntry> {

    @Inject
    public MatchEntityAdapter() {
    }

    @Override
    public long getEntityItemId(MatchEnumerationEntry item) {
        return item.info.id;
    }

    @Override
    public AbstractEntityModel<MatchEnumerationEntry> adaptToEntityModel(MatchEnumerationEntry item) {
        return new MatchModel(item.info.id, item);
    }

    @Override
    public AbstractEntityModel<MatchEnumerationEntry> extractFromIntent(Intent intent) {
        // The raw cast turns whatever MatchModel.extractFromIntent returns into the generic model
        // type, with no runtime check of the element type.
        return (AbstractEntityModel) MatchModel.extractFromIntent(intent);
    }

    @Override
    public AbstractEntityModel<MatchEnumerationEntry> extractFromBundle(Bundle savedInstanceState) {
        return (AbstractEntityModel) MatchModel.extractFromBundle(savedInstanceState);
    }

}
