/*
 * Supplies what a list fragment needs for one entity type: the loader, the row adapter, id and
 * model conversion for single items, loading one model by id, and new or dummy entities for
 * adding.
 */
package net.zalvanor.android.entitymanager.list;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.IEntityItemAdapter;

public interface IEntityItemsListAdapter<E> {

    Callable<List<E>> instantiateLoader();

    AbstractListRowAdapter<E> instantiateListAdapter(Context context);

    IEntityItemAdapter<E> getEntityItemAdapter();

    AbstractEntityModel<E> loadModelById(long id) throws InterruptedException, ExecutionException;

    AbstractEntityModel<E> createNewEntityItemModel();

    E createNewDummyEntityItem();

}
