/*
 * Adds local-only operations: replacing a stored entity, and importing one.
 */
package com.caldeto.services;

import com.google.common.util.concurrent.ListenableFuture;

public interface ISimpleEntityLocalService<E, F> extends ISimpleEntityService<E, F> {
    public Long updateLocalEntity(E oldEntity, E newEntity);
    ListenableFuture importIt(E entity);
}
