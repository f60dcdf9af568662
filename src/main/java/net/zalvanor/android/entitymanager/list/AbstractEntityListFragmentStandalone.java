/*
 * List that opens entities in separate activities: a click stores the selection and starts a view
 * activity, and adding opens an add activity. No dummy row is ever used, so the dummy hooks are
 * empty and final.
 */
package net.zalvanor.android.entitymanager.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.concurrent.ExecutionException;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.AbstractEntityModel;

public abstract class AbstractEntityListFragmentStandalone<E>
    extends AbstractEntityListFragment<E> {

    protected UserErrorReporter errorReporter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A long click selects without scrolling and returns false, so the press is not consumed
        // and the context menu registered in onResume can still open.
        getListView().setOnItemLongClickListener((arg0, arg1, arg2, id) -> {
            select(id, false);
            return false;
        });
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        try {
            startViewEntityActivity(id);
        } catch (Exception e) {
            // Reported through this class's own errorReporter field.
            errorReporter.report(e);
        }
    }

    public abstract void startViewEntityActivity(long id)
        throws InterruptedException, ExecutionException;

    @Override
    public final void doAdd(AbstractEntityModel<E> entityModel) {
        openAddNewEntityItemActivity(entityModel);
    }

    @Override
    public final void addDummyEntity() {
    }

    @Override
    public final boolean hasDummyEntity() {
        return false;
    }

    @Override
    public final void removeDummyEntries() {
    }

    public abstract void openAddNewEntityItemActivity(AbstractEntityModel<E> entityModel);
}
