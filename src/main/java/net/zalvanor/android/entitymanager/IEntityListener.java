package net.zalvanor.android.entitymanager;

public interface IEntityListener<E> {
    /**
     * Called when an entity item is selected to be shown.
     *
     * @param entity entity to be shown
     */
    void onEntitySelectionRequested(E entity);

    /**
     * Called when a new entity has been created.
     *
     * @param entity created entity
     */
    void onEntityCreated(E entity);

    /**
     * Called when an entity item has been updated.
     *
     * @param entity updated entity item
     */
    void onEntityUpdated(E entity);

    /**
     * Called when an entity has been deleted.
     * @param entity deleted entity
     */
    void onEntityDeleted(E entity);

    /**
     * Called when the entity has been saved, whether it is an update or create.
     */
    void onEntitySaved(E entity);

    /**
     * Called when creation of a new entity is abandoned, so there is no entity to pass.
     */
    void onEntityCreationCanceled();

    /**
     * Called when the edit mode of the detail fragment changes.
     *
     * @param isDetailFragmentInEditMode    whether detail fragment is in edit mode or not.
     */
    void onEntityIsEdited(Boolean isDetailFragmentInEditMode);
}
