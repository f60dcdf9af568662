/*
 * A screen with one button that asks the phone to start the application. A tap sends the text
 * start-application on APPLICATION_PATH through the inherited send, which targets the stored phone
 * node; incoming messages and argument updates are ignored.
 */
package com.caldeto.ui.wear.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldeto.ui.android.databinding.FragmentOpenOnPhoneBinding;

public class OpenOnPhoneFragment extends MessagingAwareFragment {
    public static final String FRAGMENT_TAG = "open_on_phone_fragment";

    @Override
    protected void doProcessMessageEvent(String path, String data) {
        // No messages are handled by this fragment.
    }

    @Override
    protected void doUpdateArguments(Bundle arguments) {
        // No arguments are expected for this fragment.
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentOpenOnPhoneBinding binding = FragmentOpenOnPhoneBinding.inflate(inflater, container, false);
        binding.txtButton.setOnClickListener(
                v -> send(APPLICATION_PATH, "start-application")
        );

        // Runs last, so nodeId is read from the arguments before the view is returned; any queued
        // message is replayed into the empty handler above.
        super.onCreateViewFinished();
        return binding.getRoot();
    }
}
