package com.caldeto.services;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Every result is a future: of the entity E, of the list of enumeration entries F, or of whether a
 * delete happened.
 */
public interface ISimpleEntityService<E, F> {

  ListenableFuture<E> load(Long key);

  ListenableFuture<E> update(E entity);

  ListenableFuture<E> create(E entity);

  ListenableFuture<List<F>> enumerate();

  ListenableFuture<Boolean> delete(Long key);

  @Deprecated
  ListenableFuture deleteAll();

}
