/*
 * Shows tracking depths in a list fragment and sends user actions on its rows to the injected
 * TrackingDepthManager. Hilt fills in the manager and the list adapter when the fragment attaches,
 * before the view lifecycle methods below run. The adapter reaches the base list code through
 * instantiateItemsListAdapter. View, edit, duplicate, delete and add requests all go to the
 * manager, keyed by row id. The context menu is chosen per row, so system depths get a different
 * menu resource than user-defined ones.
 */
package com.caldeto.ui.android.activity.trackingdepth.list;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthManager;
import com.caldeto.ui.android.util.ThemeSetter;

import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragmentStandalone;
import net.zalvanor.android.entitymanager.list.IEntityItemsListAdapter;

@AndroidEntryPoint
public class TrackingDepthListFragmentStandalone extends Hilt_TrackingDepthListFragmentStandalone<TennisTrackingDepth> {

    /**
     * Looked up by row id both to tell system depths apart and to carry out each row action; set
     * by the members injector.
     */
    @Inject
    TrackingDepthManager trackingDepthManager;

    /**
     * Returned as-is by instantiateItemsListAdapter, so the list shows whatever this injected
     * adapter holds.
     */
    @Inject
    TrackingDepthListAdapter trackingDepthListAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Called first so the base fragment's view setup is done before the list is restyled.
        super.onViewCreated(view, savedInstanceState);

        ListView listView = getListView();
        ThemeSetter.setListEntityStyle(listView, getResources(), true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.tracking_depth_fragment_list, menu);
        // Keeps the add item in the inherited menuItemAdd field so base-class code can reach it;
        // findItem returns null if the inflated resource has no such item.
        menuItemAdd= menu.findItem(R.id.menuAddEntity);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        super.onCreateContextMenu(menu, v, menuInfo);

        // Precondition: the menu was opened on an AdapterView row, or this cast throws
        // ClassCastException. The id is the adapter's row id, which is passed to the manager as
        // the entity id.
        long itemId= ((AdapterView.AdapterContextMenuInfo)menuInfo).id;
        boolean systemDepth= trackingDepthManager.isTrackingDepthSystem(itemId);

        MenuInflater inflater = requireActivity().getMenuInflater();       
        
        // system depths get a restricted context menu
        if (systemDepth)
            inflater.inflate(R.menu.tracking_depth_list_ctx_default_rule, menu);
        else
            inflater.inflate(R.menu.tracking_depth_list_ctx, menu);
    }

    @Override
    public void startViewEntityActivity(long id) throws InterruptedException, ExecutionException {
        trackingDepthManager.viewEntity(id);
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {

        // Same cast as in onCreateContextMenu; the row id chosen there is read back from the menu
        // item, so each action targets that row.
        long itemId= ((AdapterView.AdapterContextMenuInfo)item.getMenuInfo()).id;
        boolean handled= false;
        // Item ids are compared one at a time; an id not matched here goes to the base class,
        // which decides whether it counts as handled.
        try
        {
            if (item.getItemId() == R.id.ctxMnuViewTrackingDepth)
            {
                trackingDepthManager.viewEntity(itemId);
                handled= true;
            }
            else    
            if (item.getItemId() == R.id.ctxMnuEditTrackingDepth)    
            {
                trackingDepthManager.tryToEditEntity(itemId);
                handled= true;
            }
            else                    
            if (item.getItemId()==R.id.ctxMnuDuplicateTrackingDepth)
            {
                trackingDepthManager.duplicateEntry(itemId);
                handled= true;
            }
            else
            if (item.getItemId()==R.id.ctxMnuDeleteTrackingDepth)
            {
                trackingDepthManager.tryToDeleteEntry(itemId);
                handled= true;
            }
            else
                handled = super.onContextItemSelected(item);
        }
        catch (Exception e)
        {
            // Any exception from a manager call is reported here. Because handled is only set
            // after the call returns, a failing action makes this method return false.
            errorReporter.report(e);
        }
        return handled;
    }

    @Override
    public void openAddNewEntityItemActivity(AbstractEntityModel<TennisTrackingDepth> entity) {
        // The entity model passed in by the base list is handed straight to the manager.
        trackingDepthManager.addEntity(entity);
    }

    @Override
    public IEntityItemsListAdapter<TennisTrackingDepth> instantiateItemsListAdapter() {
        return trackingDepthListAdapter;
    }

    @Override
    public String getListsEmptyText() {
        // Needs an attached activity: requireActivity throws IllegalStateException otherwise.
        return requireActivity().getString(R.string._No_items);
    }
}
