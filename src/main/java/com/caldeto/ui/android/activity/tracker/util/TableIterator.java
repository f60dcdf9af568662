/*
 * Cursor over a grouped table that walks, removes and replaces whole rows or single elements
 * within a row.
 */
package com.caldeto.ui.android.activity.tracker.util;

import java.util.LinkedList;

public interface TableIterator<E> {
	
	boolean hasNextRow();
	
	boolean hasNextColumn();
	
	LinkedList<E> nextRow();
	
	E nextColumn();
	
	LinkedList<E> removeRow();
	
	E removeColumn();

	E replaceColumn(E replacement);

}
