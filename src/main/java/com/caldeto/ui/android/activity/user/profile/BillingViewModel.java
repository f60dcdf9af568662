/*
 * Gives the UI the billing repository's active plan and user profile, and republishes the first
 * active plan it sees as a one-shot event. The constructor adds the repository's active-plan
 * LiveData as a source of activePlanDefinedEvent. The source forwards a plan only while that event
 * holds no value. The two getters hand back the repository's LiveData directly.
 */
package com.caldeto.ui.android.activity.user.profile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.caldeto.android.util.SingleLiveEvent;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.ui.android.activity.plan.Plan;
import com.caldeto.ui.android.util.LogUtils;

import javax.inject.Inject;

public class BillingViewModel extends AndroidViewModel {

    @SuppressWarnings({"unused"})
    private static final String TAG = LogUtils.logTag(BillingViewModel.class);

    public final SingleLiveEvent<String> openPlayStoreSubscriptionsEvent;

    public final  SingleLiveEvent<Plan> activePlanDefinedEvent;

    private final BillingDataRepository billingDataRepository;

    @Inject
    public BillingViewModel(@NonNull Application application, BillingDataRepository billingDataRepository) {
        super(application);

        this.billingDataRepository = billingDataRepository;

        openPlayStoreSubscriptionsEvent = new SingleLiveEvent<>();
        activePlanDefinedEvent = new SingleLiveEvent<>();

        // only the first known active plan is published
        activePlanDefinedEvent.addSource(
                billingDataRepository.getActivePlan(),
                plan -> {
                    Plan ap = plan;
                    // A null plan is posted as null and leaves the event empty, so the next
                    // emission is still published. Once a non-null plan has landed, every later
                    // emission is ignored.
                    if (activePlanDefinedEvent.getValue() == null) {
                        activePlanDefinedEvent.postValue(ap);
                    }
                });
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }


    /**
     * This unfiltered stream reports every change of plan, unlike activePlanDefinedEvent, which
     * stops after the first.
     */
    public LiveData<Plan> getActivePlan() {
        return billingDataRepository.getActivePlan();
    }

    public LiveData getUserProfile() {
        return billingDataRepository.getUserProfile();
    }

}
