/*
 * Keeps a flat sequence of elements split into rows: each appended element that satisfies the
 * grouping predicate opens a new row, and the rest join the current last row. Rows are LinkedLists
 * inside ListElem entries that record the flat index where the row began, while rowCount and
 * totalSize are kept by hand alongside them. TableIterator instances from tableIteratorFrom read
 * and change the same table and counters through their own row and column cursors.
 */
package com.caldeto.ui.android.activity.tracker.util;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.LinkedList;

public class GroupedByList<E> {

    public static class ListElem<E> {
        /**
         * Flat position of the row's first element at the time the row was opened.
         */
        public int fromIndex;
        public LinkedList<E> list;

        public ListElem(int fromIndex) {
            super();
            this.fromIndex = fromIndex;
            this.list = Lists.newLinkedList();
        }
    }

    private final ArrayList<ListElem<E>> table = Lists.newArrayList();
    /**
     * One entry per appended element, giving the row it was placed in.
     */
    private final ArrayList<Integer> indicesToRow = Lists.newArrayList();
    private Predicate groupByPredicate;
    private int rowCount;
    private int totalSize;

    public GroupedByList(Predicate groupByPredicate) {
        super();
        this.groupByPredicate = groupByPredicate;
    }
    
    public void changePredicate(Predicate groupByPredicate) {
        // We should recompute the table at this point.
        this.groupByPredicate = groupByPredicate;
    }

    public int rowCount() {
        return rowCount;
    }

    public int size() {
        return totalSize;
    }

    public LinkedList<E> getRow(int row) {
        return table.get(row).list;
    }

    public void clear() {
        this.table.clear();
        this.indicesToRow.clear();
        rowCount = 0;
        totalSize = 0;
    }

    public boolean append(E o) {
        // The first element appended must satisfy the predicate; otherwise rowCount is 0 and
        // table.get(-1) throws. Example: with the predicate true for a and c, appending a, b, c, d
        // gives rows [a, b] and [c, d] with fromIndex 0 and 2, and indicesToRow [0, 0, 1, 1].
        if (groupByPredicate.apply(o)) {
            // This element starts a new group.
            table.add(new ListElem<E>(totalSize));
            ++rowCount;
        }
        indicesToRow.add(rowCount - 1);
        ++totalSize;
        return table.get(rowCount - 1).list.add(o);
    }

    public E getElement(int row, int column) {
        return table.get(row).list.get(column);
    }

    public E replace(int row, int column, E newElem) {
        final ListElem<E> listElem = table.get(row);
        if (row == table.size()) {
            table.add(new ListElem<E>(totalSize));
        }
        return listElem.list.set(column, newElem);
    }

    public E remove(int row, int column) {
        final E ret = table.get(row).list.remove(column);
        // one element less.
        --totalSize;
        return ret;
    }

    public E removeLast() {
        final ListElem<E> listElem = table.get(rowCount - 1);
        final E ret = listElem.list.removeLast();
        // one element less.
        --totalSize;
        // If this was the only element, then we have to
        // drop the last row.
        if (listElem.list.isEmpty()) {
            // The pre-decrement keeps rowCount equal to the number of rows once the emptied last
            // row is dropped.
            table.remove(--rowCount);
        }
        return ret;
    }

    public TableIterator<E> tableIterator() {
        return tableIteratorFrom(0, 0);
    }

    public TableIterator<E> tableIteratorFrom(final int row, final int column) {
        return new TableIterator<E>() {
            // Cursors start at the given row and column and belong to this iterator alone, while
            // the table and counters belong to the enclosing list.
            private int curRow = row;
            private int curCol = column;

            @Override
            public boolean hasNextRow() {
                return curRow < rowCount;
            }

            @Override
            public boolean hasNextColumn() {
                return curCol < table.get(curRow).list.size();
            }

            @Override
            public LinkedList<E> nextRow() {
                curCol = 0;
                return table.get(curRow++).list;
            }

            @Override
            public E nextColumn() {
                // we do not need to increment the curRow
                return table.get(curRow).list.get(curCol++);
            }

            @Override
            public LinkedList<E> removeRow() {
                // curRow is not advanced, so after the removal the following row moves into the
                // current position.
                --rowCount;
                // reduce the total by the number of elements in the row.
                totalSize -= table.get(curRow).list.size();
                return table.remove(curRow).list;

            }

            @Override
            public E removeColumn() {
                return GroupedByList.this.remove(curRow, curCol);
            }

            @Override
            public E replaceColumn(E replacement) {
                return GroupedByList.this.replace(curRow, curCol, replacement);
            }
        };
    }
}
