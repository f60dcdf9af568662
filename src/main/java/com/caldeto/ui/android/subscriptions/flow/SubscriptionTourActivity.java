/*
 * Hosts SubscriptionTourFragment in the layout's subscription_tour container. The view binding is
 * inflated and set as content before the fragment transaction is committed.
 */
package com.caldeto.ui.android.subscriptions.flow;

import android.os.Bundle;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.databinding.ActivitySubscriptionTourBinding;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Shows the app tour outside the onboarding flow, so skipping it opens the dashboard.
 */
@AndroidEntryPoint
public class SubscriptionTourActivity extends Hilt_SubscriptionTourActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivitySubscriptionTourBinding binding = ActivitySubscriptionTourBinding.inflate(getLayoutInflater());
        // Must come before the transaction, so the R.id.subscription_tour container exists when
        // the fragment is added.
        setContentView(binding.getRoot());

        // A recreated activity gets the tour fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .add(R.id.subscription_tour, SubscriptionTourFragment.newInstance(false))
                .commit();
        }
    }
}
