package net.zalvanor.android.entitymanager;

import android.content.Intent;
import android.os.Bundle;

/**
 * Converts between entity items and their models, and reads models back from bundles and intents.
 */
public interface IEntityItemAdapter<E> {

    /**
     * Adapts an entity item to the abstract entity model.
     *
     * @param entityItem entity item to be adapted to Abstract Entity Model
     * @return the entity model of the entity item
     */
    AbstractEntityModel<E> adaptToEntityModel(E entityItem);

    /**
     * Extracts the entity model from the bundle.
     *
     * @param b                 a bundle received into the onCreate method
     * @return instance of the entity model we should process
     */
    AbstractEntityModel<E> extractFromBundle(Bundle b);

    /**
     * Extracts the entity model from the intent extras.
     *
     * @param intent    intent that may hold an entity item
     * @return          null if the intent does not hold data from this Entity item
     */
    AbstractEntityModel<E> extractFromIntent(Intent intent);

    /**
     * Returns entity item id.
     *
     * @param entityItem    entity item to calculate entity item id
     * @return              entity item id for the specified entity item instance
     */
    long getEntityItemId(E entityItem);
}
