/*
 * Row adapter that keeps the entities in display order in entities and an id-to-entity map in
 * cache. Ids come from entityItemAdapter, which must be set through setEntityItemAdapter before
 * data is loaded or rows are asked for their id. add, update and remove change both structures,
 * may resort with the subclass's comparator, and then notify the ListView.
 */
package net.zalvanor.android.entitymanager.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import net.zalvanor.android.entitymanager.IEntityItemAdapter;

public abstract class AbstractListRowAdapter<E> extends BaseAdapter {

    private final Context context;
    protected final List<E> entities;

    /**
     * Holds the very instance stored in entities for each id, so update can find the old object
     * with indexOf even when it receives a different instance with the same id.
     */
    public final Map<Long, E> cache = Maps.newHashMap();

    IEntityItemAdapter<E> entityItemAdapter;

    public AbstractListRowAdapter(Context context) {
        super();
        this.context = context;
        this.entities = new ArrayList<>();
    }

    /**
     * use at own risk
     */
    @Deprecated
    public AbstractListRowAdapter<E> setEntityItemAdapter(IEntityItemAdapter<E> entityItemAdapter) {
        this.entityItemAdapter = entityItemAdapter;
        return this;
    }

    public final void setData(List<E> data) {
        entities.clear();
        entities.addAll(data);
        refreshCache();
        notifyDataSetChanged();
    }


    @Override
    public final int getCount() {
        return entities.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.getEntityItem(position);
    }

    public E getEntityItem(int position) {
        return entities.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Returns -1 for an empty list or a position past the end instead of throwing.
        if (entities.isEmpty()) {
            return -1;
        } else if (position < entities.size()) {
            E entityItem = entities.get(position);
            return entityItemAdapter.getEntityItemId(entityItem);
        } else {
            return -1;
        }
    }

    @Override
    public final boolean hasStableIds() {
        // Ids come from the entities, not positions, so the ListView can keep checked rows by id
        // while rows move after a sort.
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbstractListRowView<E> rowView;
        if (convertView != null && canReuseView(convertView)) {
            rowView = (AbstractListRowView<E>) convertView;
        } else {
            rowView = createView(this.context);
        }
        E entity = this.getEntityItem(position);
        rowView.setModel(entity);
        return rowView;
    }

    /**
     * Linear scan returning the index of the first entity whose id matches, or -1.
     */
    public final int getItemPosition(long id) {
        ListIterator<E> it = entities.listIterator();
        while (it.hasNext()) {
            if (id == entityItemAdapter.getEntityItemId(it.next())) {
                return it.previousIndex();
            }
        }
        return -1; // not found
    }

    public final void add(E entityItem) {
        this.add(entityItem, false);
    }

    /**
     * Inserts at the top, then sorts unless skipSort is set. Example with a name comparator: for
     * [b, c], add(a) gives [a, b, c] and add(z, true) gives [z, b, c]. A null comparator leaves
     * the item at the top.
     */
    public final void add(E entityItem, boolean skipSort) {
        entities.add(0, entityItem);
        if (!skipSort) {
            Comparator<E> comparator = getComparator();
            if (comparator != null) {
                Collections.sort(this.entities, comparator);
            }
        }

        long id = entityItemAdapter.getEntityItemId(entityItem);
        cache.put(id, entityItem);
        notifyDataSetChanged();
    }

    public final void update(E entityItem) {
        final long id = entityItemAdapter.getEntityItemId(entityItem);
        E storedItem = cache.get(id);
        // An unknown id gives a null storedItem and index -1, so the item is appended and then
        // placed by the sort.
        int index = entities.indexOf(storedItem);
        if (index >= 0) {
            entities.set(index, entityItem);
        } else {
            entities.add(entityItem);
        }

        Comparator<E> comparator = getComparator();
        if (comparator != null) {
            Collections.sort(entities, comparator);
        }

        cache.put(id, entityItem);
        notifyDataSetChanged();
    }

    public final void remove(E entityItem) {
        entities.remove(entityItem);

        final long id = entityItemAdapter.getEntityItemId(entityItem);
        cache.remove(id);

        notifyDataSetChanged();
    }

    private void refreshCache() {
        cache.clear();
        for (E entity : entities) {
            long id = entityItemAdapter.getEntityItemId(entity);
            cache.put(id, entity);
        }
    }


    public abstract boolean canReuseView(View convertView);

    public abstract AbstractListRowView<E> createView(Context context);

    public abstract Comparator<E> getComparator();

}
