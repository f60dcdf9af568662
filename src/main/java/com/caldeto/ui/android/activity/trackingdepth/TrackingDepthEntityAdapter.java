/*
 * Connects TennisTrackingDepth entities to TrackingDepthModel for the entity manager framework. It
 * reports an entity's id and wraps an entity in a model keyed by that id. It also rebuilds a model
 * from an Intent or a saved Bundle by handing off to the model's static extractors.
 */
package com.caldeto.ui.android.activity.trackingdepth;

import android.content.Intent;
import android.os.Bundle;

import com.caldeto.tracking.TennisTrackingDepth;

import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.IEntityItemAdapter;

public class TrackingDepthEntityAdapter implements IEntityItemAdapter<TennisTrackingDepth> {


    @Override
    public long getEntityItemId(TennisTrackingDepth entityItem) {
        // The entity's id is returned as a primitive long, so it is unboxed here.
        return entityItem.id;
    }

    @Override
    public AbstractEntityModel<TennisTrackingDepth> adaptToEntityModel(TennisTrackingDepth trackingDepth) {
        return new TrackingDepthModel(trackingDepth.id, trackingDepth);
    }

    @Override
    public AbstractEntityModel<TennisTrackingDepth> extractFromIntent(Intent data) {
        return TrackingDepthModel.extractFromIntent(data);
    }

    @Override
    public AbstractEntityModel<TennisTrackingDepth> extractFromBundle(Bundle savedInstanceState) {
        return TrackingDepthModel.extractFromBundle(savedInstanceState);
    }

}
