/*
 * Shows a one-button screen that asks the paired phone to open the app's store page. A tap runs
 * openAppInStoreOnPhone, which picks the store URI from the phone's platform and starts it
 * remotely through RemoteActivityHelper. The returned future reports to resultReceiver, which
 * shows a success or failure ConfirmationOverlay on the UI thread.
 */
package com.caldeto.ui.wear.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.wear.phone.interactions.PhoneTypeHelper;
import androidx.wear.remote.interactions.RemoteActivityHelper;
import androidx.wear.widget.ConfirmationOverlay;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.caldeto.ui.android.databinding.FragmentInstallBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InstallAppFragment extends Fragment {

    private static final String TAG = InstallAppFragment.class.getSimpleName();

    /**
     * Receives the outcome of the remote start. Its methods run on the executor given to
     * Futures.addCallback, not on the main thread, so each one moves to the UI thread before it
     * shows an overlay.
     */
    private final FutureCallback<Void> resultReceiver = new FutureCallback<Void>() {
        @Override
        public void onFailure(Throwable throwable) {
            FragmentActivity activity = getActivity();
            // The fragment may be detached by the time the result arrives; getActivity is then
            // null and no overlay is shown.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> new ConfirmationOverlay()
                    .setType(ConfirmationOverlay.FAILURE_ANIMATION)
                    .showOn(activity));
        }

        @Override
        public void onSuccess(Void aVoid) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            // No setType call here, so the overlay keeps its default success animation, unlike the
            // explicit failure animation above.
            activity.runOnUiThread(() -> new ConfirmationOverlay()
                    .showOn(activity));
        }
    };

    /**
     * Store URI opened when the phone is Android; the constant below is used for iOS phones.
     */
    private static final String URI_ANDROID_PLAY_STORE =
            "market://details?id=com.caldeto.ui.android";
    private static final String URI_IOS_APP_STORE =
            "https://itunes.apple.com/us/app/android-wear/id000000000?mt=8";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentInstallBinding binding = FragmentInstallBinding.inflate(inflater, container, false);

        binding.txtButton.setOnClickListener(
                view -> openAppInStoreOnPhone()
        );

        return binding.getRoot();
    }

    private void openAppInStoreOnPhone() {
        Context context = requireContext();

        // This one pool backs both the remote start and the result callback registered at the end.
        ExecutorService executor = Executors.newFixedThreadPool(3);
        RemoteActivityHelper remoteActivityHelper = new RemoteActivityHelper(context, executor);

        // Unknown and any other reported type reach a return, so nothing is sent to the phone and
        // no overlay appears.
        int phoneDeviceType = PhoneTypeHelper.getPhoneDeviceType(context);
        Intent intentAndroid;
        switch (phoneDeviceType) {
            case PhoneTypeHelper.DEVICE_TYPE_ANDROID:
                Log.d(TAG, "\tDEVICE_TYPE_ANDROID");

                // ACTION_VIEW with CATEGORY_BROWSABLE lets the phone hand the URI to whichever app
                // handles it.
                intentAndroid =
                        new Intent(Intent.ACTION_VIEW)
                                .addCategory(Intent.CATEGORY_BROWSABLE)
                                .setData(Uri.parse(URI_ANDROID_PLAY_STORE));

                break;
            case PhoneTypeHelper.DEVICE_TYPE_IOS:
                Log.d(TAG, "\tDEVICE_TYPE_IOS");

                intentAndroid =
                        new Intent(Intent.ACTION_VIEW)
                                .addCategory(Intent.CATEGORY_BROWSABLE)
                                .setData(Uri.parse(URI_IOS_APP_STORE));

                break;
            case PhoneTypeHelper.DEVICE_TYPE_UNKNOWN:
                Log.d(TAG, "\tDEVICE_TYPE_UNKNOWN");
                return;

            default:
                return;
        }

        ListenableFuture<Void> startRemoteActivityFuture =
                remoteActivityHelper.startRemoteActivity(intentAndroid);
        // With a ListenableFuture, registering after the start is fine: if the future has already
        // finished, the callback still runs once on the executor.
        Futures.addCallback(startRemoteActivityFuture, resultReceiver, executor);
    }
}
