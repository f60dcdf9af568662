/*
 * Shows a table of synchronization counts for matches, match events, players, rules and tracking
 * depths. Each of these types gets one row, and each column is one entity state. A caller hands
 * over a SyncStatus through setModel, which posts it to a LiveData created in onCreate. The
 * observer registered in onCreateView writes the five counts of each type into its row, or puts a
 * dash in every cell when the status is null. The LiveData outlives the view, so a recreated view
 * is refilled from the last posted status.
 */
package com.caldeto.ui.android.activity.user.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.caldeto.services.remote.sync.EntityState;
import com.caldeto.services.remote.sync.SyncStatus;
import com.caldeto.services.remote.sync.SyncType;
import com.caldeto.ui.android.databinding.FragmentProfileAdminDataBinding;

import java.util.EnumMap;

import net.zalvanor.common.AbstractRenderer;

public class ProfileAdminDataFragment extends Fragment {

    private FragmentProfileAdminDataBinding binding;

    private MutableLiveData<SyncStatus> syncStatus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView so that it survives view recreation and accepts
        // setModel calls before any view exists. A setModel call before onCreate fails because
        // this field is still null.
        syncStatus = new MutableLiveData<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentProfileAdminDataBinding.inflate(inflater, container, false);

        // Bound to the view lifecycle owner, so updates arrive only while the view is active and
        // stop when it is destroyed. This keeps the observer from touching binding after
        // onDestroyView sets it to null.
        syncStatus.observe(getViewLifecycleOwner(), syncStatus -> {
            if (syncStatus != null) {
                // A type absent from the map gives null here, which fillRow accepts.
                EnumMap<EntityState, Integer> status = syncStatus.status.get(SyncType.MATCHES);
                fillRow(status, binding.profileDataTxtInSyncMatches,  binding.profileDataTxtLocalMatches, binding.profileDataTxtServerStaleMatches, binding.profileDataTxtServerNewMatches, binding.profileDataTxtServerDeletedMatches);

                status = syncStatus.status.get(SyncType.MATCH_EVENTS);
                fillRow(status, binding.profileDataTxtInSyncMatchData,  binding.profileDataTxtLocalMatchData, binding.profileDataTxtServerStaleMatchData, binding.profileDataTxtServerNewMatchData, binding.profileDataTxtServerDeletedMatchData);

                status = syncStatus.status.get(SyncType.PLAYERS);
                fillRow(status, binding.profileDataTxtInSyncPlayers,  binding.profileDataTxtLocalPlayers, binding.profileDataTxtServerStalePlayers, binding.profileDataTxtServerNewPlayers, binding.profileDataTxtServerDeletedPlayers);

                status = syncStatus.status.get(SyncType.RULES);
                fillRow(status, binding.profileDataTxtInSyncRules,  binding.profileDataTxtLocalRules, binding.profileDataTxtServerStaleRules, binding.profileDataTxtServerNewRules, binding.profileDataTxtServerDeletedRules);

                status = syncStatus.status.get(SyncType.DEPTHS);
                fillRow(status, binding.profileDataTxtInSyncDepths,  binding.profileDataTxtLocalDepths, binding.profileDataTxtServerStaleDepths, binding.profileDataTxtServerNewDepths, binding.profileDataTxtServerDeletedDepths);
            } else {
                // Covers all twenty-five cells, five types times five states, with the same dash
                // text.
                fillWithDash(
                        binding.profileDataTxtInSyncMatches, binding.profileDataTxtInSyncMatchData, binding.profileDataTxtInSyncPlayers, binding.profileDataTxtInSyncRules, binding.profileDataTxtInSyncDepths,
                        binding.profileDataTxtLocalMatches, binding.profileDataTxtLocalMatchData, binding.profileDataTxtLocalPlayers, binding.profileDataTxtLocalRules, binding.profileDataTxtLocalDepths,
                        binding.profileDataTxtServerStaleMatches, binding.profileDataTxtServerStaleMatchData, binding.profileDataTxtServerStalePlayers, binding.profileDataTxtServerStaleRules, binding.profileDataTxtServerStaleDepths,
                        binding.profileDataTxtServerNewMatches, binding.profileDataTxtServerNewMatchData, binding.profileDataTxtServerNewPlayers, binding.profileDataTxtServerNewRules, binding.profileDataTxtServerNewDepths,
                        binding.profileDataTxtServerDeletedMatches, binding.profileDataTxtServerDeletedMatchData, binding.profileDataTxtServerDeletedPlayers, binding.profileDataTxtServerDeletedRules, binding.profileDataTxtServerDeletedDepths);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * postValue may be called from any thread and delivers on the main thread. If several values
     * are posted before delivery, only the last one reaches the observer.
     */
    public void setModel(SyncStatus syncStatus) {
        this.syncStatus.postValue(syncStatus);
    }

    private static void fillRow(
            @Nullable EnumMap<EntityState, Integer> status,
            TextView tvInSync, TextView tvLocal,
            TextView tvStale, TextView tvNew, TextView tvDelete) {

        // These stay -1 and are passed to renderInt for every cell when the type had no map at
        // all.
        int inSync = -1;
        int local = -1;
        int stale = -1;
        int aNew = -1;
        int delete = -1;

        if (status != null) {
            // A map that is present must hold all five EntityState keys. get returns a boxed
            // Integer, and a missing key gives null, which throws a NullPointerException when
            // unboxed into int.
            inSync = status.get(EntityState.SERVER_IN_SYNC);
            local = status.get(EntityState.LOCAL);
            stale = status.get(EntityState.SERVER_STALE);
            aNew = status.get(EntityState.SERVER_NEW);
            delete = status.get(EntityState.SERVER_DELETED);
        }

       tvInSync.setText(AbstractRenderer.renderInt(inSync));
       tvLocal.setText(AbstractRenderer.renderInt(local));
       tvStale.setText(AbstractRenderer.renderInt(stale));
       tvNew.setText(AbstractRenderer.renderInt(aNew));
       tvDelete.setText(AbstractRenderer.renderInt(delete));
    }

    private static void fillWithDash(TextView... views) {
        for (TextView view : views) {
            view.setText(" \u2013 ");
        }
    }
}
