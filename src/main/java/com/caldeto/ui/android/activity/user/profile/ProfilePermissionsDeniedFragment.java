/*
 * Shows a screen after profile permissions were denied, with two ways out. One button opens the
 * system details page for this app so the user can grant permissions there. The other recreates
 * the host activity so that its startup runs again.
 */
package com.caldeto.ui.android.activity.user.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.CaldeToUI;

public class ProfilePermissionsDeniedFragment extends Fragment {

    Button btnOpenSettings;

    Button btnRetrySignIn;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_permissions_denied, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnOpenSettings = view.findViewById(R.id.btnOpenAppSettings);
        btnRetrySignIn = view.findViewById(R.id.btnRetrySignIn);
        // The NEW_TASK flag lets the settings screen start in its own task, and the package URI
        // points the details page at this app rather than a list of apps.
        btnOpenSettings.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + CaldeToUI.packageInfo.packageName));
            startActivity(intent);
        });
        // Recreating the activity rebuilds it and its fragments, which reruns its startup rather
        // than only refreshing this fragment.
        btnRetrySignIn.setOnClickListener(v -> getActivity().recreate());
    }
}
