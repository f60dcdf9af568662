package com.caldeto.services;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Every result is an untyped future. For example, EntitiesCounterImpl casts the value from
 * enumerate() to List.
 */
public interface ISimpleEntityService<E, F> {

  ListenableFuture load(Long key);

  ListenableFuture update(E entity);

  ListenableFuture create(E entity);

  ListenableFuture enumerate();

  ListenableFuture delete(Long key);

  @Deprecated
  ListenableFuture deleteAll();

}
