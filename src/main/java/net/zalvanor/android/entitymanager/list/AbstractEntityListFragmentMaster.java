/*
 * Master side of a master–detail screen: row clicks and adds hand a model to the detail fragment
 * from findDetailFragment. If that fragment holds unsaved changes, the switch runs only from the
 * askIfToSave callback. A new entity appears as a dummy row held in dummyNewEntity, and
 * removeDummyEntries drops that row once the selection moves to another id.
 */
package net.zalvanor.android.entitymanager.list;

import android.util.Log;
import android.view.View;
import android.widget.ListView;

import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailFragment;

public abstract class AbstractEntityListFragmentMaster<E> extends AbstractEntityListFragment<E> {

    /**
     * Non-null only while a dummy row for an unsaved new entity is in the list.
     */
    private E dummyNewEntity;

    @Override
    public void onListItemClick(ListView listView, View view, final int position, final long id) {

        final TeMaEntityDetailFragment<E> detailFragment = findDetailFragment();

        // Clicks on the dummy row or on the already selected row leave the detail fragment alone;
        // super still runs below.
        boolean isDummyNewEntity = id == Integer.MIN_VALUE;
        boolean isAlreadySelected = id == selection.getId();
        if (!isDummyNewEntity && !isAlreadySelected) {

            if (detailFragment.isModelDirty()) {

                final AbstractListRowAdapter<E> theAdapter = getEntityListAdapter();
                final int currentPos = theAdapter.getItemPosition(selection.getId());

                // restore the previous selection until the user has decided about the unsaved changes
                listView.postDelayed(() -> {
                    if (currentPos >= 0) { // just in case: avoid reset to position 0
                        select(theAdapter.getItemId(currentPos));
                        listView.setItemChecked(currentPos, true);
                    } else { // avoid this condition
                        Log.w("zalvanor.enterprise", "#onListItemClick: Trying to list item with negative position");
                    }


                    detailFragment.askIfToSave(new Runnable() {
                        @Override
                        public void run() {
                            // Runs when askIfToSave invokes it; only then is the clicked row
                            // selected, reloaded and opened.
                            select(theAdapter.getItemId(position));
                            updateSelectedItem();
                            openEditorByPosition(position);
                        }
                    });
                }, 250);
            } else {
                openEditorByPosition(position);
            }
        }
        super.onListItemClick(listView, view, position, id);
    }

    private void openEditorByPosition(final int position) {
        if (position >= 0) { // just in case: avoid reset to position 0
            E entityItem = getEntityListAdapter().getEntityItem(position);
            AbstractEntityModel<E> entityItemModel = entityAdapter.getEntityItemAdapter().adaptToEntityModel(entityItem);
            openEntityEditor(entityItemModel);
        } else { // avoid this condition
            Log.w("zalvanor.enterprise", "#openEditorByPosition: Trying to open editor for a negative position");
        }
    }

    public abstract TeMaEntityDetailFragment<E> findDetailFragment();

    @Override
    public void removeDummyEntries() {
        // The dummy stays while it is itself the selection, i.e. the id is Integer.MIN_VALUE; the
        // null check covers calls made before onCreate sets the list adapter.
        if (dummyNewEntity != null && !selection.isDummyNewEntity()) {
            AbstractListRowAdapter<E> adapter = getEntityListAdapter();
            if (adapter != null) {
                adapter.remove(dummyNewEntity);
            }
            dummyNewEntity = null;
        }
    }

    private void openEntityEditor(AbstractEntityModel<E> model) {
        TeMaEntityDetailFragment<E> detailFragment = findDetailFragment();
        detailFragment.setModel(model);
    }

    @Override
    public void addDummyEntity() {
        dummyNewEntity = entityAdapter.createNewDummyEntityItem();
        addEntityItem(dummyNewEntity);
    }

    @Override
    public boolean hasDummyEntity() {
        return dummyNewEntity != null;
    }

    @Override
    public final void doAdd(final AbstractEntityModel<E> entityModel) {
        // Run either now or through askIfToSave, so the dummy row and the editor appear only after
        // unsaved edits are dealt with.
        final Runnable addItem = () -> {
            addDummyEntity();
            openEntityEditor(entityModel);
        };
        TeMaEntityDetailFragment<E> detailFragment = findDetailFragment();
        if (detailFragment.isModelDirty()) {
            detailFragment.askIfToSave(addItem);
        } else {
            addItem.run();
        }
    }
}
