/*
 * Base list screen for one entity type: onCreate asks the subclass for an items adapter, which
 * supplies both the row adapter shown in the list and the loader that refreshEntityItems runs. The
 * selection is kept as an entity id in selection. Clicks, activity results and reloads each store
 * an id, and select or highlightAndRevealSelection then finds and checks its row. Through the
 * dummy hooks, subclasses decide whether a temporary row for a new entity is shown.
 */
package net.zalvanor.android.entitymanager.list;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import net.zalvanor.android.diag.DiagMgmtException;
import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.RequestCode;

public abstract class AbstractEntityListFragment<E> extends ListFragment {

    UserErrorReporter errorReporter;

    /**
     * Holds the selection by entity id rather than by position, so it still matches its row after
     * sorting and reloads.
     */
    public final ListSelectionInfo selection = new ListSelectionInfo();

    protected IEntityItemsListAdapter<E> entityAdapter;

    protected AbstractListRowAdapter<E> entityListAdapter;

    /**
     * Not assigned here; while it is null, onOptionsItemSelected handles no item and
     * setAddNewMenuEnabled does nothing.
     */
    protected MenuItem menuItemAdd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true); //ActionBar Menu handling
        // The retained instance keeps the adapters and the selection across configuration changes,
        // since they are built only here.
        setRetainInstance(true);

        entityAdapter = this.instantiateItemsListAdapter();
        entityListAdapter = entityAdapter.instantiateListAdapter(getActivity());
        setListAdapter(entityListAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shown until the load below sets the list's own empty text.
        setEmptyText("...");
        refreshEntityItems();
    }

    /**
     * Runs the loader synchronously on the calling thread and replaces every row. The dummy check
     * comes before setData because setData drops a dummy row as well; the dummy is re-added after
     * highlighting. On any failure the list is emptied and the empty text shown.
     */
    public void refreshEntityItems() {
        Callable<List<E>> loader = entityAdapter.instantiateLoader();
        try {
            List<E> data = loader.call();
            boolean addDummy = hasDummyEntity();
            entityListAdapter.setData(data);
            // An empty string once rows exist replaces the placeholder set in onViewCreated.
            setEmptyText(data.isEmpty() ? getListsEmptyText() : "");
            highlightAndRevealSelection();
            if (addDummy) {
                addDummyEntity();
            }
        } catch (Exception e) {
            Log.e(AbstractEntityListFragment.class.getSimpleName(), "Cannot load items", e);
            entityListAdapter.setData(Collections.<E>emptyList());
            setEmptyText(getListsEmptyText());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerForContextMenu(getListView());

        // Single choice mode is what lets setItemChecked mark exactly one row; the selected row is
        // then reloaded to pick up changes made while the fragment was paused.
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        updateSelectedItem();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        selection.id = id;
    }

    public abstract void removeDummyEntries();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Stays NO_SELECTION when no model can be read from the Intent, so the select below
            // clears the selection.
            long id = ListSelectionInfo.NO_SELECTION;
            AbstractEntityModel<E> entityItemModel;
            // ADD inserts the returned entity with sorting and selects it, VIEW only selects, and
            // EDIT selects and then reloads that row through updateSelectedItem; other codes and a
            // null Intent change nothing.
            switch (requestCode) {

                case RequestCode.ADD: {
                    System.out.println("add");
                    entityItemModel = entityAdapter.getEntityItemAdapter().extractFromIntent(data);
                    if (entityItemModel != null) {
                        id = entityItemModel.id;
                    }
                    if (entityItemModel != null) {
                        entityListAdapter.add(entityItemModel.getEntity());
                    }
                    select(id);
                }
                break;
                case RequestCode.VIEW: {
                    System.out.println("view");
                    entityItemModel = entityAdapter.getEntityItemAdapter().extractFromIntent(data);
                    if (entityItemModel != null) {
                        id = entityItemModel.id;
                    }
                    select(id);
                }
                break;
                case RequestCode.EDIT: {
                    System.out.println("edit");
                    entityItemModel = entityAdapter.getEntityItemAdapter().extractFromIntent(data);
                    if (entityItemModel != null) {
                        id = entityItemModel.id;
                    }
                    select(id);
                    updateSelectedItem();
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Skipped with no selection or with the dummy new entity selected, which has nothing stored to
     * load. A failed load is reported with the id, e.g. entityId=<42>, and the row stays as it
     * was.
     */
    public void updateSelectedItem() {
        if (!selection.isSelected() || selection.isDummyNewEntity()) {
            return;
        }
        try {
            AbstractEntityModel<E> model = entityAdapter.loadModelById(selection.getId());
            entityListAdapter.update(model.getEntity());
        } catch (Exception e) {
            String paramDetail = MessageFormat.format("entityId=<{0}>", selection.getId());
            errorReporter.report(new DiagMgmtException(paramDetail, e));
        }
    }

    public void updateItem(AbstractEntityModel<E> model) {
        entityListAdapter.update(model.getEntity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (null != menuItemAdd && item.getItemId() == menuItemAdd.getItemId()) {
            doAdd(entityAdapter.createNewEntityItemModel());
            return true;
        }
        return false;
    }

    private void highlightAndRevealSelection() {
        highlightAndRevealSelection(true);
    }

    @SuppressLint("NewApi")
    private void highlightAndRevealSelection(boolean scrollListToSelection) {
        if (selection.isSelected()) {
            final int selectedRow = getEntityListAdapter().getItemPosition(selection.getId());
            if (selectedRow > -1) {
                getListView().setItemChecked(selectedRow, true);
                if (scrollListToSelection) {
                    getListView().setSelection(selectedRow);
                    getListView().smoothScrollToPosition(selectedRow);
                }
            }
        }
    }

    public void addEntityItem(E entityItem) {
        // skipSort keeps the new item at index 0, which select then checks and scrolls to.
        getEntityListAdapter().add(entityItem, true);
        select(entityAdapter.getEntityItemAdapter().getEntityItemId(entityItem));
    }

    public AbstractListRowAdapter<E> getEntityListAdapter() {
        return (AbstractListRowAdapter<E>) getListAdapter();
    }

    public void setAddNewMenuEnabled(boolean enabled) {
        if (menuItemAdd != null) {
            menuItemAdd.setEnabled(enabled);
            menuItemAdd.setVisible(enabled);
        }
    }

    public abstract IEntityItemsListAdapter<E> instantiateItemsListAdapter();

    public abstract String getListsEmptyText();

    public abstract void doAdd(AbstractEntityModel<E> entityModel);

    public void select(long selectedEntityId) {
        select(selectedEntityId, true);
    }

    public void select(long selectedEntityId, boolean scrollListToSelection) {
        // The id is stored before removeDummyEntries so that call sees the new selection, and
        // removal comes before highlighting so the row position is found on the final list.
        selection.id = selectedEntityId;
        removeDummyEntries();
        highlightAndRevealSelection(scrollListToSelection);
    }

    public abstract void addDummyEntity();

    public abstract boolean hasDummyEntity();

    /**
     * NO_SELECTION equals the -1 that AbstractListRowAdapter.getItemId returns for an empty list
     * or an out-of-range position. The outer class writes id directly, and Integer.MIN_VALUE
     * widened to long marks the dummy new entity.
     */
    public static class ListSelectionInfo {
        public final static long NO_SELECTION = -1;
        private long id = NO_SELECTION;

        private boolean isSelected() {
            return !(NO_SELECTION == id);
        }

        public boolean isDummyNewEntity() {
            return ((long) Integer.MIN_VALUE) == id;
        }

        public long getId() {
            return id;
        }
    }
}
