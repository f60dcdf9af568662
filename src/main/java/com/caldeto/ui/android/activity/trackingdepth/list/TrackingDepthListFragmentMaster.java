/*
 * Master list fragment for tracking depths. It hands the injected list adapter to its base list
 * fragment, styles the list once the view is created, inflates the add menu and records its add
 * item. It finds the detail fragment through the parent fragment manager. Unlike the activity's
 * lookup, a missing detail fragment here throws.
 */
package com.caldeto.ui.android.activity.trackingdepth.list;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.trackingdepth.details.TrackingDepthDetailFragment;
import com.caldeto.ui.android.util.ThemeSetter;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import net.zalvanor.android.entitymanager.details.TeMaEntityDetailFragment;
import net.zalvanor.android.entitymanager.list.IEntityItemsListAdapter;

@AndroidEntryPoint
public class TrackingDepthListFragmentMaster extends Hilt_TrackingDepthListFragmentMaster<TennisTrackingDepth> {

    @Inject
    TrackingDepthListAdapter trackingDepthListAdapter;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated( view, savedInstanceState );
        // Styling is applied only after the superclass has handled the created view.
        ThemeSetter.setListEntityStyle( getListView(), getResources(), true );
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate( R.menu.tracking_depth_fragment_list, menu );
        // Keeps the add entry in the inherited menuItemAdd field, which stays unset until the
        // options menu has been created.
        menuItemAdd = menu.findItem( R.id.menuAddEntity );
    }

    @Override
    public TeMaEntityDetailFragment<TennisTrackingDepth> findDetailFragment() {
        // Looks in the parent fragment manager, which holds the same detail fragment id that the
        // activity looks up; a fragment of another type at that id fails the cast.
        TrackingDepthDetailFragment fragment = (TrackingDepthDetailFragment) getParentFragmentManager().findFragmentById( R.id.frag_tracking_depth_detail );

        if (fragment == null || !fragment.isInLayout()) {
            throw new IllegalStateException( "No rule detail fragment found" );
        }

        return fragment;
    }

    @Override
    public IEntityItemsListAdapter<TennisTrackingDepth> instantiateItemsListAdapter() {
        // Returns the injected adapter itself, so every call hands back the same instance.
        return trackingDepthListAdapter;
    }

    @Override
    public String getListsEmptyText() {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return requireActivity().getString( R.string._No_items );
    }
}
