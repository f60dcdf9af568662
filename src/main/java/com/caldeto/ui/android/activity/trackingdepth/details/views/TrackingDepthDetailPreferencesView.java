/*
 * Edits one TrackingDepthModel through a name field, a description field and a set of checkboxes.
 * doInflate() binds the widgets and then registers listeners. Each listener copies its widget's
 * value into the matching model field and marks the model dirty. setModel() pushes model values
 * into the widgets and then recomputes which widgets are enabled. The enable rule disables
 * everything for a read-only model. It also disables the service detail boxes while service
 * tracking is off, and the unforced-errors box while winners and errors tracking is off. Widget
 * values and model fields must stay paired the same way in initListeners and refreshPreferencesUI.
 */
package com.caldeto.ui.android.activity.trackingdepth.details.views;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthModel;
import com.caldeto.ui.android.util.AbstractTextWatcher;

public class TrackingDepthDetailPreferencesView extends Hilt_TrackingDepthDetailPreferencesView<TrackingDepthModel> {

    /**
     * Set to GONE when setModel receives null, which hides every editing widget.
     */
    private LinearLayout viewContainer;
    /**
     * Null before the first setModel and after setModel(null); listeners and refresh methods
     * dereference it.
     */
    private TrackingDepthModel model;
    private EditText txtName;
    private EditText txtDescription;

    /**
     * The six service detail boxes declared next are enabled only while this box is checked.
     */
    private CheckBox cbService;
    private CheckBox cbSrvReturnWinner;
    private CheckBox cbSrvReturnError;
    private CheckBox cbSrvLet;
    private CheckBox cbSrvFaultType;
    private CheckBox cbSrvShotType;
    private CheckBox cbSrvPositioning;
    /**
     * Gates cbPointUnforcedErrors, both in its own listener and in refreshPreferencesEnablement.
     */
    private CheckBox cbPointWinnersAndErrors;
    private CheckBox cbPointUnforcedErrors;
    private CheckBox cbPointShotEmotionalRank;
    private CheckBox cbPointShotPlayerPositioning;
    private CheckBox cbPointShotFHBH;
    private CheckBox cbPointShotType;
    private CheckBox cbPointShotSpin;
    private CheckBox cbPointShotBallPositioning;
    private CheckBox cbPointShotPassing;
    private CheckBox cbPointShotNetRoller;
    private CheckBox cbPointPreKeyShot;
    private CheckBox cbPointServeAndVolley;
    private CheckBox cbPointRallyLength;

    public TrackingDepthDetailPreferencesView(Context context) {
        super(context);
    }

    /**
     * Must run before setModel, which dereferences viewContainer and all the widgets bound here.
     */
    @Override
    public void doInflate() {
        inflate(getContext(), R.layout.view_tracking_depth_details, this);

        viewContainer = (LinearLayout)findViewById(R.id.trackingDepthContainer);

        txtName = findViewById(R.id.editTextTrackingDepthName);
        txtDescription = findViewById(R.id.editTextTrackingDepthDescription);
        cbService = findViewById(R.id.checkBoxTDService);
        cbSrvReturnWinner = findViewById(R.id.checkBoxTDServiceReturnWinner);
        cbSrvReturnError = findViewById(R.id.checkBoxTDServiceReturnError);
        cbSrvLet = findViewById(R.id.checkBoxTDServiceLet);
        cbSrvFaultType = findViewById(R.id.checkBoxTDServiceFaultType);
        cbSrvShotType = findViewById(R.id.checkBoxTDServiceShotType);
        cbSrvPositioning = findViewById(R.id.checkBoxTDServiceBallPositioning);
        cbPointWinnersAndErrors = findViewById(R.id.checkBoxTDPointWinnersAndErrors);
        cbPointUnforcedErrors = findViewById(R.id.checkBoxTDPointUnforcedErrors);
        cbPointShotEmotionalRank = findViewById(R.id.checkBoxTDGreatShots);
        cbPointShotPlayerPositioning = findViewById(R.id.checkBoxTDPointPlayerPositioning);
        cbPointShotFHBH = findViewById(R.id.checkBoxTDPointKeyShotFHBH);
        cbPointShotType = findViewById(R.id.checkBoxTDPointKeyShotType);
        cbPointShotSpin = findViewById(R.id.checkBoxTDPointKeyShotSpin);
        cbPointShotBallPositioning = findViewById(R.id.checkBoxTDPointBallPositioning);
        cbPointShotPassing = findViewById(R.id.checkBoxTDPointPassingShot);
        cbPointShotNetRoller = findViewById(R.id.checkBoxTDNetRoller);
        cbPointPreKeyShot = findViewById(R.id.checkBoxTDPreKeyShot);
        cbPointServeAndVolley = findViewById(R.id.checkBoxTDPointServeAndVolley);
        cbPointRallyLength = findViewById(R.id.checkBoxTDPointRallyLength);

        // Comes after every findViewById, because registering a listener needs a non-null widget.
        initListeners();
    }

    /**
     * Every listener writes to the model only when isListenersEnabled() is true. The cbService and
     * cbSrvReturnWinner listeners also rerun refreshPreferencesEnablement after writing.
     */
    private void initListeners() {
        txtName.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // setText in refreshPreferencesUI fires this watcher too, so the check keeps a
                // model load from being written back and marked dirty.
                if (isListenersEnabled()) {
                    model.name = editable.toString();
                    model.setDirty(true);
                }
            }
        });

        txtDescription.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (isListenersEnabled()) {
                    model.description = editable.toString();
                    model.setDirty(true);
                }
            }
        });

        cbService.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackService = isChecked;
                model.setDirty(true);
                // Recomputes enablement from the value just stored. For example, unchecking
                // service on an editable model disables the six service detail boxes and leaves
                // their checked states as they were.
                refreshPreferencesEnablement();
            }
        });

        cbSrvReturnWinner.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackServiceReturnWinner = isChecked;
                model.setDirty(true);
                refreshPreferencesEnablement();
            }
        });
        cbSrvReturnError.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackServiceReturnError = isChecked;
                model.setDirty(true);
            }
        });
        cbSrvLet.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackServiceLet = isChecked;
                model.setDirty(true);
            }
        });
        cbSrvPositioning.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackServiceBallPositioning = isChecked;
                model.setDirty(true);
            }
        });
        cbSrvShotType.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackServiceShotType = isChecked;
                model.setDirty(true);
            }
        });
        cbSrvFaultType.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackServiceFaultType = isChecked;
                model.setDirty(true);
            }
        });
        cbPointWinnersAndErrors.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Runs before the gate, so it also fires when refreshPreferencesUI changes this box.
            // refreshPreferencesEnablement runs afterwards in setModel and overrides it for
            // read-only models.
            cbPointUnforcedErrors.setEnabled(isChecked);

            if (isListenersEnabled()) {
                model.trackPointWinnersAndErrors = isChecked;
                model.setDirty(true);
            }
        });
        cbPointUnforcedErrors.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackPointUnforcedErrors = isChecked;
                model.setDirty(true);
            }
        });
        cbPointRallyLength.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackPointRallyLength = isChecked;
                model.setDirty(true);
            }
        });
        cbPointShotBallPositioning.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackPointShotPositioning = isChecked;
                model.setDirty(true);
            }
        });
        cbPointShotPlayerPositioning.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackPointShotPlayerPositioning = isChecked;
                model.setDirty(true);
            }
        });
        cbPointShotType.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackPointShotType = isChecked;
                model.setDirty(true);
            }
        });
        cbPointShotFHBH.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackPointShotFHBH = isChecked;
                model.setDirty(true);
            }
        });
        cbPointShotSpin.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackPointShotSpin = isChecked;
                model.setDirty(true);
            }
        });
        cbPointPreKeyShot.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackPointPreKeyShot = isChecked;
                model.setDirty(true);
            }
        });
        cbPointServeAndVolley.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackPointServeAndVolley = isChecked;
                model.setDirty(true);
            }
        });
        cbPointShotPassing.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackPointShotPassing = isChecked;
                model.setDirty(true);
            }
        });
        cbPointShotNetRoller.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackPointShotNetRoller = isChecked;
                model.setDirty(true);
            }
        });
        cbPointShotEmotionalRank.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isListenersEnabled()) {
                model.trackPointShotEmotionalRank = isChecked;
                model.setDirty(true);
            }
        });
    }

    @Override
    public void setModel(TrackingDepthModel model) {
        // setText and setChecked below fire the listeners registered in initListeners. Each
        // listener writes only when isListenersEnabled() returns true, and the disable/enable pair
        // surrounds these calls.
        this.disableListeners();
        this.model = model;
        if (model != null) {
            viewContainer.setVisibility(View.VISIBLE);
            // UI values go first and enablement second. Otherwise the cbPointWinnersAndErrors
            // listener, fired by setChecked, could re-enable unforced errors on a read-only model.
            refreshPreferencesUI();
            refreshPreferencesEnablement();
        } else {
            viewContainer.setVisibility(View.GONE);
        }
        this.enableListeners();
    }


    /**
     * Requires a non-null model. CompoundButton.setChecked notifies its listener only when the
     * state actually changes, while setText always notifies text watchers.
     */
    private void refreshPreferencesUI() {
        txtName.setText(model.name);
        txtDescription.setText(model.description);

        cbService.setChecked(model.trackService);
        cbSrvReturnWinner.setChecked(model.trackServiceReturnWinner);
        cbSrvReturnError.setChecked(model.trackServiceReturnError);
        cbSrvLet.setChecked(model.trackServiceLet);
        cbSrvFaultType.setChecked(model.trackServiceFaultType);
        cbSrvShotType.setChecked(model.trackServiceShotType);
        cbSrvPositioning.setChecked(model.trackServiceBallPositioning);

        cbPointWinnersAndErrors.setChecked(model.trackPointWinnersAndErrors);
        cbPointUnforcedErrors.setChecked(model.trackPointUnforcedErrors);
        cbPointShotEmotionalRank.setChecked(model.trackPointShotEmotionalRank);
        cbPointShotPlayerPositioning.setChecked(model.trackPointShotPlayerPositioning);
        cbPointShotFHBH.setChecked(model.trackPointShotFHBH);
        cbPointShotType.setChecked(model.trackPointShotType);
        cbPointShotSpin.setChecked(model.trackPointShotSpin);
        cbPointShotBallPositioning.setChecked(model.trackPointShotPositioning);
        cbPointShotPassing.setChecked(model.trackPointShotPassing);
        cbPointShotNetRoller.setChecked(model.trackPointShotNetRoller);
        cbPointPreKeyShot.setChecked(model.trackPointPreKeyShot);
        cbPointServeAndVolley.setChecked(model.trackPointServeAndVolley);
        cbPointRallyLength.setChecked(model.trackPointRallyLength);
    }

    private void refreshPreferencesEnablement() {
        // For a read-only model, every widget ends disabled. For an editable model with
        // trackService false, only the six service detail boxes are disabled, plus unforced errors
        // if trackPointWinnersAndErrors is false.
        boolean isReadOnly = model.isReadOnly();
        txtName.setEnabled(!isReadOnly);
        txtDescription.setEnabled(!isReadOnly);
        cbService.setEnabled(!isReadOnly);
        // Service detail boxes need both an editable model and service tracking on.
        cbSrvReturnWinner.setEnabled(!isReadOnly && model.trackService);
        cbSrvReturnError.setEnabled(!isReadOnly && model.trackService);
        cbSrvLet.setEnabled(!isReadOnly && model.trackService);
        cbSrvFaultType.setEnabled(!isReadOnly && model.trackService);
        cbSrvShotType.setEnabled(!isReadOnly && model.trackService);
        cbSrvPositioning.setEnabled(!isReadOnly && model.trackService);

        cbPointWinnersAndErrors.setEnabled(!isReadOnly);
        // Unforced errors need an editable model and winners and errors tracking on; the remaining
        // point boxes need only an editable model.
        cbPointUnforcedErrors.setEnabled(!isReadOnly && model.trackPointWinnersAndErrors);
        cbPointShotEmotionalRank.setEnabled(!isReadOnly);
        cbPointShotPlayerPositioning.setEnabled(!isReadOnly);
        cbPointShotFHBH.setEnabled(!isReadOnly);
        cbPointShotType.setEnabled(!isReadOnly);
        cbPointShotSpin.setEnabled(!isReadOnly);
        cbPointShotBallPositioning.setEnabled(!isReadOnly);
        cbPointShotPassing.setEnabled(!isReadOnly);
        cbPointShotNetRoller.setEnabled(!isReadOnly);
        cbPointPreKeyShot.setEnabled(!isReadOnly);
        cbPointServeAndVolley.setEnabled(!isReadOnly);
        cbPointRallyLength.setEnabled(!isReadOnly);
    }
}
