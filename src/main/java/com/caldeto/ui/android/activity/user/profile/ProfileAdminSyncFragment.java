/*
 * Shows the server addresses and the id, account name and full name from a UserProfile, and lets
 * the user pick which data groups to synchronize. setModel posts the profile into a LiveData
 * created in onCreate. The observer set up in onCreateView rewrites the three server URIs from
 * ServerURIService along with the profile fields, or blanks the profile fields for a null profile.
 * The synchronize button, wired in onViewCreated, collects the ticked groups and passes them to
 * the hosting ProfileActivity's sync method.
 */
package com.caldeto.ui.android.activity.user.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.Lists;
import com.caldeto.profile.UserProfile;
import com.caldeto.services.ServerURIService;
import com.caldeto.services.remote.sync.SyncType;
import com.caldeto.ui.android.databinding.FragmentProfileAdminSyncBinding;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import net.zalvanor.android.trace.TraceUtils;

@AndroidEntryPoint
public class ProfileAdminSyncFragment extends Hilt_ProfileAdminSyncFragment {

    /**
     * Package-visible so that ProfileAdminSyncFragment_MembersInjector can assign it; it stays
     * null until the fragment is injected.
     */
    ServerURIService serverURIService;
    private FragmentProfileAdminSyncBinding binding;

    private MutableLiveData<UserProfile> userProfile;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProfileAdminSyncBinding.inflate(inflater, container, false);

        userProfile.observe(getViewLifecycleOwner(), userProfile -> {
            // The URIs are rewritten on every update, including a null profile, so they show the
            // service's values at that moment.
            binding.serverURIText.setText(serverURIService.getDataServerRootURI().toASCIIString());
            binding.serverWebURIText.setText(serverURIService.getWebReportServerRootURI().toASCIIString());
            binding.serverTableauURIText.setText(serverURIService.getTableauServerRootURI().toASCIIString());

            if (userProfile != null) {
                binding.idText.setText(userProfile._id);
                binding.accountnameText.setText(userProfile.accountName);
                // The full name goes into firstnameText, and surnameText is emptied just below
                // whatever the profile holds.
                binding.firstnameText.setText(userProfile.fullName);
            } else {
                binding.idText.setText("");
                binding.accountnameText.setText("");
                binding.firstnameText.setText("");
            }
            binding.surnameText.setText("");
        });

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userProfile = new MutableLiveData<>();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListeners();
    }

    private void initListeners() {
        // The cast at the end of this listener requires the fragment to be hosted by a
        // ProfileActivity; otherwise the click throws a ClassCastException.
        binding.btnSynchronize.setOnClickListener(v->{
            TraceUtils.trace("login", "->> Synchronization button pressed");
            
            // Groups are added in the fixed order rules, players, depths, matches, match events,
            // whatever order they were ticked in. With nothing ticked, an empty array is passed
            // on.
            List<SyncType> syncGroups = Lists.newArrayList();
            if (binding.synchronizeRules.isChecked()) {
                TraceUtils.trace("login", "->> Rules synchronization checked");
                syncGroups.add(SyncType.RULES);
            }
            if (binding.synchronizePlayers.isChecked()) {
                TraceUtils.trace("login", "->> Players synchronization checked");
                syncGroups.add(SyncType.PLAYERS);
            }
            if (binding.synchronizeTrackingDepths.isChecked()) {
                TraceUtils.trace("login", "->> TrackingDepth synchronization checked");
                syncGroups.add(SyncType.DEPTHS);
            }
            if (binding.synchronizeMatches.isChecked()) {
                TraceUtils.trace("login", "->> Matches synchronization checked");
                syncGroups.add(SyncType.MATCHES);
            }
            if (binding.synchronizeSnapshots.isChecked()) {
                TraceUtils.trace("login", "->> Snapshots synchronization checked");
                syncGroups.add(SyncType.MATCH_EVENTS);
            }
            ((ProfileActivity)requireActivity()).sync(true, syncGroups.toArray(new SyncType[0]));
        });
    }

    /**
     * Can be called from any thread, but not before onCreate, while userProfile is still null.
     */
    public void setModel(UserProfile profile) {
        userProfile.postValue(profile);
    }
}
