/*
 * Holds a synchronization flag for the dashboard as LiveData that starts with no value.
 * setIsSynchronized uses postValue, so it may be called from any thread. Observers get the value
 * later on the main thread, and if several posts arrive before dispatch, only the last one is
 * kept.
 */
package com.caldeto.ui.android.activity.dashboard;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class DashboardActivityViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> isSynchronized;

    @Inject
    public DashboardActivityViewModel(@NonNull Application application) {
        super(application);
        isSynchronized = new MutableLiveData<>();
    }

    public LiveData<Boolean> getIsSynchronized() {
        return isSynchronized;
    }

    public void setIsSynchronized(boolean isSynchronized) {
        this.isSynchronized.postValue(isSynchronized);
    }
}
