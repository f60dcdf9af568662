/*
 * Shows a dashboard button that offers a server sync when the data is out of sync, and runs that
 * sync when the button is tapped. On each resume of a signed-in user, startSyncStatusRequest asks
 * for the sync status and writes it into the activity-scoped DashboardActivityViewModel. Its
 * isSynchronized LiveData drives updateButton, which moves the ButtonController between HIDDEN,
 * SYNCHRONIZE and UPDATING. A tap switches the button to UPDATING and calls startSyncData, whose
 * finish callback sets isSynchronized to true, which hides the button again. Task callbacks are
 * posted to the UI thread, and progress or error text goes into the button's second line.
 */
package com.caldeto.ui.android.activity.dashboard.serversync;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.SyncStatusCheckTask;
import com.caldeto.services.remote.sync.SyncTask;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.activity.dashboard.DashboardActivityViewModel;
import com.caldeto.ui.android.activity.user.profile.BillingViewModel;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;
import com.caldeto.ui.android.util.LogUtils;

import net.zalvanor.android.trace.TraceUtils;

import javax.inject.Inject;

/**
 * {@link Fragment} subclass.
 */
@SuppressLint("NonConstantResourceId")
public class ServerSyncFragment extends Hilt_ServerSyncFragment {

    /**
     * Log tag built from the class by LogUtils and used by the debug log in startSyncData.
     */
    public static final String TAG = LogUtils.logTag(ServerSyncFragment.class);

    /**
     * Checked in onResume; the status request is sent only while a user is signed in.
     */
    @Inject
    UserProfileService userProfileService;

    /**
     * Runs the full data sync started by a tap on the button.
     */
    @Inject
    SyncTask syncTask; // Hilt injection

    /**
     * Asks whether local data is in sync; its result feeds isSynchronized in the shared view
     * model.
     */
    @Inject
    SyncStatusCheckTask syncStatusCheckTask; // Hilt injection

    // layout controls:
    RelativeLayout btn;
    /**
     * Main caption of the button; it is left blank for states without a primary text resource.
     */
    RobotoTextView btnMain;
    RobotoTextView btnSupplementary;

    /**
     * Set from the billing plan, true when the active plan is not free; each change re-runs
     * updateButton.
     */
    public MutableLiveData<Boolean> isSubscribed = new MutableLiveData<>();
    /**
     * Created in onViewCreated only after the three views are bound, because its constructor
     * writes to them at once.
     */
    private ButtonController buttonController;
    /**
     * Activity-scoped, so DashboardActivity and this fragment share the same isSynchronized value.
     */
    private DashboardActivityViewModel dashboardActivityViewModel;

    /**
     * A value of -1 for a text means there is no string resource, and the view gets an empty text.
     * For example, UPDATING shows no caption, only the please-wait line, and is visible but
     * disabled so it cannot be tapped twice.
     */
    public enum ButtonState {
        SYNCHRONIZE(R.string.dshbBtn_Sync, R.string.dshbBtnDescr_Subscribe, true, true),
        UPDATING(-1, R.string.profileSync_Synchronizing_data_please_wait__, true, false),
        HIDDEN(-1, -1, false, false);

        final private int primaryText;
        final private int secondaryText;
        final private int visibility;
        final private boolean isEnabled;

        ButtonState(int primaryText, int secondaryText, boolean isVisible, boolean isEnabled) {
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
            // The flag is kept as a View visibility constant so setState can compare two states
            // directly to detect a show or hide change.
            this.visibility = isVisible ? View.VISIBLE : View.GONE;

            this.isEnabled = isEnabled;
        }

    }

    /**
     * An inner class, so it works on the fragment's bound views; it starts out HIDDEN.
     */
    public class ButtonController {
        private ButtonState currentState = ButtonState.HIDDEN;

        public ButtonController() {
            // Applies HIDDEN right away, so the button is gone until a sync status arrives.
            applyStateNow();
        }

        /**
         * Copies the whole current state onto the views; a negative resource id becomes an empty
         * string.
         */
        private void applyStateNow() {
            btn.setEnabled(currentState.isEnabled);
            btn.setVisibility(currentState.visibility);

            if (currentState.primaryText >= 0) {
                btnMain.setText(currentState.primaryText);
            } else {
                btnMain.setText("");
            }

            if (currentState.secondaryText >= 0) {
                btnSupplementary.setText(currentState.secondaryText);
            } else {
                btnSupplementary.setText("");
            }
        }

        /**
         * Shows progress or error text without changing currentState, so the next setState puts
         * the state's own text and enabled flag back. While HIDDEN the text is dropped.
         */
        public void overrideSecondaryText(String text) {
            if (currentState != ButtonState.HIDDEN) {
                btn.setEnabled(false);
                btnSupplementary.setText(text);
            }
        }

        public void setState(ButtonState newState) {
            setState(newState, null);
        }

        /**
         * The visibility change is worked out before currentState is overwritten. HIDDEN to
         * SYNCHRONIZE is GONE to VISIBLE, so it animates. SYNCHRONIZE to UPDATING stays VISIBLE,
         * so it applies at once and clears the listener.
         */
        public void setState(ButtonState newState, Runnable clickHandler) {
            boolean visibilityChanged = currentState.visibility != newState.visibility;

            View.OnClickListener btnClickListener;
            if (clickHandler != null) {
                btnClickListener = v -> clickHandler.run();
            } else {
                // A null listener removes any earlier click handler from the button.
                btnClickListener = null;
            }

            currentState = newState;

            if (visibilityChanged) {
                final Animation animHide;
                // When showing, texts are applied first and the view is kept INVISIBLE while the
                // show animation runs. The view becomes VISIBLE when applyStateNow runs again at
                // the animation's end.
                if (newState.visibility == View.VISIBLE) {
                    applyStateNow();
                    btn.setVisibility(View.INVISIBLE);
                    animHide = AnimationUtils.loadAnimation(getActivity(), R.anim.sync_show);
                } else {
                    animHide = AnimationUtils.loadAnimation(getActivity(), R.anim.sync_hide);
                }
                animHide.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Reads currentState when the animation ends, so it applies whatever state
                        // is current at that moment. The new click listener is attached only then,
                        // not while the animation plays.
                        applyStateNow();
                        btn.setOnClickListener(btnClickListener);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                btn.startAnimation(animHide);
            } else {
                applyStateNow();
                btn.setOnClickListener(btnClickListener);
            }
        }
    }

    /**
     * Inflates without attaching; the fragment manager adds the view to the container.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_dashboard_server_sync, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are looked up through the activity, so the ids resolve in the activity's whole
        // view hierarchy.
        final FragmentActivity activity = requireActivity();

        // binding views:
        btn = activity.findViewById(R.id.dshbBtnServerSync);
        btnMain = activity.findViewById(R.id.dshbBtnServerSync_Main);
        btnSupplementary = activity.findViewById(R.id.dshbBtnServerSync_Supplementary);
        buttonController = new ButtonController();

        // Observers are tied to the view lifecycle and stop when the fragment's view is destroyed.
        final LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        BillingViewModel billingViewModel = viewModelProvider.get(BillingViewModel.class);
        // postValue hands the value to the main thread; isSubscribed's own observer then refreshes
        // the button.
        billingViewModel.getActivePlan().observe(lifecycleOwner,
                activePlan -> isSubscribed.postValue(!activePlan.isFree())
        );

        dashboardActivityViewModel = new ViewModelProvider(activity)
                .get(DashboardActivityViewModel.class);
        dashboardActivityViewModel.getIsSynchronized().observe(
                lifecycleOwner,
                isSynchronized -> updateButton()
        );

        isSubscribed.observe(lifecycleOwner, aBoolean -> updateButton());
    }

    /**
     * A null isSynchronized, meaning no status has arrived yet, is treated like true, so the
     * button stays hidden. Only an explicit false shows SYNCHRONIZE.
     */
    private void updateButton() {
        final Boolean isSynchronized = dashboardActivityViewModel.getIsSynchronized().getValue();
        if (isSynchronized == null || isSynchronized) {
            buttonController.setState(ButtonState.HIDDEN);
        } else {
            buttonController.setState(ButtonState.SYNCHRONIZE, () -> {
                TraceUtils.trace("dashboard", "->> click on Sync on dashboard");

                // Switches to UPDATING before the sync starts; this disables the button so a
                // second tap cannot start another sync.
                buttonController.setState(ButtonState.UPDATING);

                startSyncData();
            });
        }
    }

    /**
     * Re-checks the status on every resume, so data changed elsewhere can bring the button back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (userProfileService.isSignedIn()) {
            TraceUtils.trace("dashboard", "-> checking sync status");
            startSyncStatusRequest();
        }
    }

    /**
     * The host activity is captured once and used by the callbacks, which may run off the main
     * thread and so post their work through runOnUiThread. The finish path casts the host to
     * DashboardActivity.
     */
    public void startSyncData() {
        final FragmentActivity activity = requireActivity();
        syncTask.execute(
                executionResult -> {
                    Log.d(TAG, "#startSyncData: Synchronization finished");
                    activity.runOnUiThread(() -> {
                        ((DashboardActivity) activity).onEntitiesRefreshed();
                        // (!) important, when content reloaded in Dsbr, hide the update indicator
                        // and reset Dsbr VM state
                        dashboardActivityViewModel.setIsSynchronized(true);
                    });

                },
                (info, detail) ->
                        activity.runOnUiThread(() -> buttonController.overrideSecondaryText(
                                info + "\n" + detail)
                        ));
    }

    /**
     * Only a successful result updates isSynchronized; an unsuccessful one leaves the old value.
     * The error message goes to the second line, and it is not shown while the button is hidden.
     */
    private void startSyncStatusRequest() {
        final FragmentActivity activity = requireActivity();
        syncStatusCheckTask.execute(
                executionResult -> {
                    if (executionResult.isSuccessful()) {
                        boolean isSynchronized = executionResult.getResult().isInSync();
                        TraceUtils.trace("dashboard", "-> sync status: inSync=" + isSynchronized);
                        activity.runOnUiThread(() ->
                                dashboardActivityViewModel.setIsSynchronized(isSynchronized));
                    }
                },
                (errorMsg) -> activity.runOnUiThread(() ->
                        buttonController.overrideSecondaryText(errorMsg))
        );

    }
}
