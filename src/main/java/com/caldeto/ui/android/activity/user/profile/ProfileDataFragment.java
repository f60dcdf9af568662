/*
 * Shows sync counts for five entity types in a grid of text views. Each type gets three cells: in
 * sync, new on device, and new on server. setModel posts a SyncStatus into a LiveData. The view
 * observes that LiveData for the life of its view and fills every row, or fills every cell with a
 * dash when the status is null. The LiveData is created in onCreate, so setModel must not be
 * called before then.
 */
package com.caldeto.ui.android.activity.user.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.caldeto.services.remote.sync.EntityState;
import com.caldeto.services.remote.sync.SyncStatus;
import com.caldeto.services.remote.sync.SyncType;
import com.caldeto.ui.android.databinding.FragmentProfileDataBinding;

import java.util.EnumMap;

import net.zalvanor.common.AbstractRenderer;

public class ProfileDataFragment extends Fragment {
    /**
     * Created in onCreate rather than at the field, so it outlives view re-creation. A view
     * created later gets the last posted value again when it starts observing.
     */
    private MutableLiveData<SyncStatus> syncStatus;
    private FragmentProfileDataBinding binding = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        syncStatus = new MutableLiveData<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileDataBinding.inflate(inflater, container, false);
        // The observer is tied to the view lifecycle, so it is removed in step with onDestroyView
        // nulling the binding and never touches a null binding.
        syncStatus.observe(getViewLifecycleOwner(), (result) -> {
            SyncStatus status = (SyncStatus) result;
            if (status != null) {
                fillRow(status.status.get(SyncType.MATCHES), binding.profileDataTxtInSyncMatches, binding.profileDataTxtNewOnDeviceMatches, binding.profileDataTxtNewOnServerMatches);
                fillRow(status.status.get(SyncType.MATCH_EVENTS), binding.profileDataTxtInSyncMatchData, binding.profileDataTxtNewOnDeviceMatchData, binding.profileDataTxtNewOnServerMatchData);
                fillRow(status.status.get(SyncType.PLAYERS), binding.profileDataTxtInSyncPlayers, binding.profileDataTxtNewOnDevicePlayers, binding.profileDataTxtNewOnServerPlayers);
                fillRow(status.status.get(SyncType.RULES), binding.profileDataTxtInSyncRules, binding.profileDataTxtNewOnDeviceRules, binding.profileDataTxtNewOnServerRules);
                fillRow(status.status.get(SyncType.DEPTHS), binding.profileDataTxtInSyncDepths, binding.profileDataTxtNewOnDeviceDepths, binding.profileDataTxtNewOnServerDepths);
            } else {
                fillWithDash(
                        binding.profileDataTxtInSyncMatches, binding.profileDataTxtInSyncMatchData, binding.profileDataTxtInSyncPlayers, binding.profileDataTxtInSyncRules, binding.profileDataTxtInSyncDepths,
                        binding.profileDataTxtNewOnDeviceMatches, binding.profileDataTxtNewOnDeviceMatchData, binding.profileDataTxtNewOnDevicePlayers, binding.profileDataTxtNewOnDeviceRules, binding.profileDataTxtNewOnDeviceDepths,
                        binding.profileDataTxtNewOnServerMatches, binding.profileDataTxtNewOnServerMatchData, binding.profileDataTxtNewOnServerPlayers, binding.profileDataTxtNewOnServerRules, binding.profileDataTxtNewOnServerDepths);
            }
        });
        return binding.getRoot();
    }

    private static void fillWithDash(TextView ...views) {
        for (TextView v : views) { v.setText(" – "); }
    }

    /**
     * A null row (that type is missing from the map) puts -1 into all three cells through
     * AbstractRenderer.renderInt. Otherwise "behind" sums three server-side states, e.g.
     * SERVER_NEW 2 + SERVER_DELETED 1 + SERVER_STALE 0 gives 3, while "ahead" is just the LOCAL
     * count.
     */
    private static void fillRow(EnumMap<EntityState, Integer> row, TextView tvInsync, TextView tvAhead, TextView tvBehind) {
        int insync = -1, ahead = -1, behind = -1;
        if (row != null) {
            insync = row.get(EntityState.SERVER_IN_SYNC);
            ahead = row.get(EntityState.LOCAL);
            behind =
                    row.get(EntityState.SERVER_NEW) +
                    row.get(EntityState.SERVER_DELETED) +
                    row.get(EntityState.SERVER_STALE);
        }
        tvInsync.setText(AbstractRenderer.renderInt(insync));
        tvAhead.setText(AbstractRenderer.renderInt(ahead));
        tvBehind.setText(AbstractRenderer.renderInt(behind));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * postValue can be called from any thread and is delivered on the main thread. If several
     * values are posted before delivery, only the last one is shown.
     */
    public void setModel(SyncStatus syncStatus) {
        this.syncStatus.postValue(syncStatus);
    }
}
