/*
 * Base list adapter backed by an in-memory list, with one instance per context: count, items and
 * ids come directly from the list, and setData swaps the list by reference.
 */
package net.zalvanor.android.list;

import android.content.Context;
import android.widget.BaseAdapter;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContextSingleton;

@ContextSingleton
public abstract class AbstractListLazyLoadingAdapter<E> extends BaseAdapter {
	@Inject protected Context context;
	protected List<E> data = new ArrayList<E>();

	@Override
	public int getCount() {
		return data.size();
	}

	public E getEntityItem(int position) {
		return data.get(position);
	}
	
	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so an item's id changes when earlier items are added or removed.
		return position;
	}
	
	public final void setData(List<E> data) {
		this.data = data;
	}
}
