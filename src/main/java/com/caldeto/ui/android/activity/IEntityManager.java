/*
 * Declares operations on entities of type E, addressed by a long index: view, duplicate, edit and
 * delete, plus add with or without a model. Saving does not return a result; it reports success or
 * failure by running one of the two callbacks.
 */
package com.caldeto.ui.android.activity;

import java.util.concurrent.ExecutionException;

import net.zalvanor.android.entitymanager.AbstractEntityModel;

public interface IEntityManager<E> {

	void viewEntity(long index) throws InterruptedException, ExecutionException;

	void duplicateEntry(long index) throws InterruptedException, ExecutionException;

	void tryToEditEntity(long index) throws InterruptedException, ExecutionException;

	void tryToSaveEntity(AbstractEntityModel<? extends E> entity, Runnable successCallback, Runnable failCallback)
			throws InterruptedException, ExecutionException;

	void tryToDeleteEntry(long index) throws InterruptedException, ExecutionException;

	void addEntity(AbstractEntityModel<? extends E> entity);

	void addEntity();

}
