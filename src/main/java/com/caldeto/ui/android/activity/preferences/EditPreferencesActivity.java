/*
 * Preferences screen that turns preference clicks and value changes into actions: demo-data
 * import, zip export and import through the system document picker, wiping local data, developer
 * stage selection, relaunching for a new language or theme, and the BLE scoreboard colour. Export
 * and import take two steps. A click opens a picker with a request code, and onActivityResult
 * sends the returned URI either straight to the export task or, after a confirmation dialog, to
 * importData, which works on a background thread and reports back on the UI thread.
 * onPreferencesAttached must store the screen before BLE visibility can be toggled.
 */
package com.caldeto.ui.android.activity.preferences;

import static com.caldeto.CaldeToEnvironment.SELECTABLE_STAGES;
import static com.caldeto.CaldeToEnvironment.fromStageName;
import static com.caldeto.ui.android.CaldeToUI.env;
import static java.lang.Math.max;
import static java.lang.Math.round;
import static java.lang.String.format;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ComponentActivity;
import androidx.core.util.Consumer;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.caldeto.CaldeToEnvironment;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.profile.UserProfile;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.DataExportTask;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.CaldeToUI;
import com.caldeto.ui.android.activity.DataImport;
import com.caldeto.ui.android.activity.SubscriptionFlowActivity;
import com.caldeto.ui.android.activity.colorpicker.ColorPickerAdapter;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerActivity;
import com.caldeto.ui.android.activity.examples.RobotoFontExamplesActivity;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.LEDColor;
import com.caldeto.ui.android.activity.user.profile.ImportDemoDatasetDialogFragment;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.I18N;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.ui.android.util.ThemeSetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import net.zalvanor.android.diag.UserErrorReporter;

@AndroidEntryPoint
public class EditPreferencesActivity extends Hilt_EditPreferencesActivity {

    public static final String TAG = LogUtils.logTag(EditPreferencesActivity.class);

    /**
     * Looked up in onCreate and possibly null if the layout has no such view, so every use below
     * checks for null first.
     */
    private ProgressBar progressBar;

    @Inject
    SystemInfo sysinfo;

    @Inject
    UserErrorReporter errorReporter;

    @Inject
    ILorvevanService lorvevanService;

    @Inject
    IPathProvider pathProvider;

    @Inject
    DataExportTask dataExportTask;

    @Inject
    DataImport dataImport;

    @Inject
    UserProfileService userProfileService;

    @Inject
    IMatchLocalService matchLocalService;

    @Inject
    AnalyticsService analyticsService;
    /**
     * Request codes for the document pickers; the two import codes let onActivityResult recover
     * whether plain import or import with merge was chosen.
     */
    public static final int REQUEST_CODE_EXPORT = 110;
    public static final int REQUEST_CODE_IMPORT = 120;
    public static final int REQUEST_CODE_IMPORT_WITH_MERGE = 121;

    @Override
    public int getPrefRes() {
        // Developer mode picks a separate preference XML resource; sysinfo is consulted each time
        // this is called.
        return sysinfo.isDeveloperMode()
            ? R.xml.preferences_developer
            : R.xml.preferences;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressBar = findViewById(R.id.prefs_activity_progress_bar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick counts only when the picker returned RESULT_OK with an Intent; each branch also
        // requires a non-null URI inside it.
        boolean dataSelectionSuccess = (resultCode == Activity.RESULT_OK) && (data != null);
        if (requestCode == REQUEST_CODE_EXPORT && dataSelectionSuccess && data.getData() != null) {
            startDataExport(data.getData());
        } else if ((requestCode == REQUEST_CODE_IMPORT || requestCode == REQUEST_CODE_IMPORT_WITH_MERGE)
                 && dataSelectionSuccess && data.getData() != null) {
            // For example code 121 gives withMerge true, so the merge prompt is shown and
            // confirming calls importData with merge; code 120 shows the plain prompt.
            final boolean withMerge = requestCode == REQUEST_CODE_IMPORT_WITH_MERGE;
            new AlertDialog.Builder(EditPreferencesActivity.this)
                .setMessage(withMerge ? R.string.prefImportWithMerge_prompt_message : R.string.prefImport_prompt_message)
                .setPositiveButton(R.string.prefImport_prompt_confirm, (dialog, id) -> importData(data.getData(), withMerge))
                .setNegativeButton(R.string.prefImport_prompt_decline, (dialog, id) -> dialog.cancel())
                .create()
                .show();
        } else {
            // Any other outcome closes this activity: a cancelled pick, a missing URI, or an
            // unrelated request code.
            finish();
        }
    }

    /**
     * Shows the progress bar, then runs the export to the chosen URI; the callback is wrapped in
     * runOnUiThread so the bar and toast are touched on the main thread, whichever thread the task
     * reports on.
     */
    private void startDataExport(@NonNull Uri uri) {
        if (progressBar != null) {
            progressBar.setVisibility(ProgressBar.VISIBLE);
        }
        dataExportTask.execute(uri, success -> runOnUiThread(() -> {
            if (progressBar != null) {
                progressBar.setVisibility(ProgressBar.INVISIBLE);
            }
            Toast.makeText(EditPreferencesActivity.this,
                success ? R.string.prefExport_success : R.string.prefExport_failure,
                Toast.LENGTH_LONG).show();
        }));
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Keys are compared with string resources in order and the first match wins; keys with no
        // branch do nothing, and the method returns true in every case.
        if (preference.getKey().equals(getString(R.string.prefAddDemoData))) {
            ImportDemoDatasetDialogFragment.show(getSupportFragmentManager());
        } else if (preference.getKey().equals(getString(R.string.prefExport))) {
            onDataExportPreferenceClick();
        } else if (preference.getKey().equals(getString(R.string.prefImport))) {
            onDataImportPreferenceClick(false /* without merge */);
        } else if (preference.getKey().equals(getString(R.string.prefImportWithMerge))) {
            onDataImportPreferenceClick(true /* with merge */);
        } else if (preference.getKey().equals(getString(R.string.prefDevCleanup))) {
            onDataCleanupPreferenceClick();
        }else if (preference.getKey().equals(getString(R.string.prefDevSelectServer))) {
            onSelectServerClick();
        } else if (preference.getKey().equals(getString(R.string.prefStartRobotoFontExamplesActivity))) {
            startActivity(new Intent().setClassName(this, RobotoFontExamplesActivity.class.getName()));
        } else if (preference.getKey().equals(getString(R.string.prefAnimateTracking))) {
            // Copies the list preference's current value, read through getValue at click time,
            // into shared preferences under the same key.
            ListPreference interfaceToPreference = (ListPreference) preference;
            Objects.requireNonNull(preference.getSharedPreferences()).edit().putString(getString(R.string.prefAnimateTracking), interfaceToPreference.getValue()).apply();
        } else if (preference.getKey().equals(getString(R.string.prefBLEScoreboardColor))) {
            onBLEScoreboardColorPreferenceClick();
        } else if (preference.getKey().equals(getString(R.string.prefBLEScoreboardElevatorPitch))) {
            startActivity(new Intent().setClassName(this, PitchSlidesPagerActivity.class.getName()));

        }
        return true;
    }

    /**
     * Lets a developer switch the backend stage. Each entry shows the stage name in upper case, a
     * " (current)" mark on the running stage, and that stage's data server on a second line. The
     * tapped index maps straight back into SELECTABLE_STAGES because the list keeps that array's
     * order.
     */
    private void onSelectServerClick() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select a stage");

        builder.setItems(Arrays.stream(CaldeToEnvironment.SELECTABLE_STAGES)
            .map(s -> s.toUpperCase(Locale.US)
                + (s.equals(env.stageName) ? " (current)" : " ")
                + "\n" + fromStageName(s).dataServer)
            .collect(Collectors.toList()).toArray(new String[0]),

            (dialog, id) -> {
                String newStageName = SELECTABLE_STAGES[id];
                // Only a stage different from CaldeToUI.savedStageName is saved, under the
                // "stage.name" key, and the user is then signed out; env itself is not changed by
                // this method.
                if (!newStageName.equals(CaldeToUI.savedStageName)) {
                    PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putString("stage.name", newStageName)
                        .apply();
                    Log.i(TAG, format("Changing stage from %s to %s", env.stageName, newStageName));
                    userProfileService.signOut();
                }
            }).show();

    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        final String key = preference.getKey();

        // A language change stores the new language, then finishes and relaunches this screen so
        // it is rebuilt with it; a theme change restarts through ThemeSetter.
        if (key.equals(getString(R.string.prefLanguage))) {
            final String newLanguage = newValue.toString();
            new I18N(this).setPreferredLanguage(newLanguage);
            finish();
            startActivity(new Intent().setClassName(this, EditPreferencesActivity.class.getName()));
        } else if (key.equals(getString(R.string.prefTheme))) {
            ThemeSetter.restartActivity(this);
        } else if (key.equals(getString(R.string.prefBLEScoreboardEnabled))) {
            // newValue is cast to boolean, so the BLE enabled preference must deliver a Boolean.
            setBLEPreferencesVisibility((boolean) newValue);
        }
        return true;
    }

    /**
     * Null until onPreferencesAttached runs; setBLEPreferencesVisibility reads it without a null
     * check.
     */
    private PreferenceScreen preferenceScreen;

    @Override
    public void onPreferencesAttached(@NonNull final PreferenceScreen preferenceScreen) {
        this.preferenceScreen = preferenceScreen;
        // If the BLE enabled key has never been stored, the group starts visible because of the
        // default true.
        setBLEPreferencesVisibility(Objects.requireNonNull(preferenceScreen.getSharedPreferences()).getBoolean(getString(R.string.prefBLEScoreboardEnabled), true));
    }

    private void onDataExportPreferenceClick() {
        // The chosen target comes back through onActivityResult under REQUEST_CODE_EXPORT.
        startActivityForResult(DataExportTask.createSelectFileIntent(null), REQUEST_CODE_EXPORT);
    }

    private void onDataImportPreferenceClick(boolean withMerge) {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE and the zip MIME type limits the picker to
        // zip files that can be opened as streams.
        final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/zip");
        startActivityForResult(intent, withMerge ? REQUEST_CODE_IMPORT_WITH_MERGE : REQUEST_CODE_IMPORT);
    }

    private void onDataCleanupPreferenceClick() {
        // Nothing is deleted until the user confirms; declining only cancels the dialog.
        new AlertDialog.Builder(EditPreferencesActivity.this)
            .setMessage(R.string.prefCleanup_prompt_message)
            .setPositiveButton(R.string.prefCleanup_prompt_confirm, (dialog, id) -> cleanupLocalData())
            .setNegativeButton(R.string.prefCleanup_prompt_decline, (dialog, id) -> dialog.cancel())
            .create()
            .show();
    }

    private void onBLEScoreboardColorPreferenceClick() {
        selectBLEScoreboardColor(this);
    }

    /**
     * Throws if the BLE group key is missing from the screen, and needs preferenceScreen to be set
     * first.
     */
    private void setBLEPreferencesVisibility(boolean visible) {
        var bleGroup = ((PreferenceGroup) preferenceScreen.findPreference(getString(R.string.prefBLEScoreboardGroup)));
        Objects.requireNonNull(bleGroup);
        setPreferencesVisibility(bleGroup, visible);
    }

    private void importData(Uri uri, boolean withMerge) {
        if (progressBar != null) {
            progressBar.setVisibility(ProgressBar.VISIBLE);
        }
        // A new single-thread executor is made for each import; calling shutdown right after
        // execute still lets the queued import run, and then the thread ends.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            boolean success = dataImport.doImport(uri, withMerge);
            // The progress bar and toast are updated on the UI thread; on success the match
            // service is told sync is complete and this screen is replaced by
            // SubscriptionFlowActivity.
            runOnUiThread(() -> {
                if (progressBar != null) {
                    progressBar.setVisibility(ProgressBar.INVISIBLE);
                }
                Toast.makeText(EditPreferencesActivity.this,
                    success ? R.string.prefImport_success : R.string.prefImport_failure,
                    Toast.LENGTH_SHORT).show();
                if (success) {
                    matchLocalService.notifySyncMatchInfosComplete();
                    ActivityUtils.substituteActivity(EditPreferencesActivity.this, SubscriptionFlowActivity.class);
                }
            });
        });
        executorService.shutdown();
    }

    /**
     * Runs on the UI thread from the dialog button. The signed-in profile is captured before the
     * service is closed and the paths are cleaned, and it is then signed in again, so wiping keeps
     * the session. Any exception skips the remaining steps and picks the failure message; a toast
     * is shown on both paths.
     */
    private void cleanupLocalData() {
        String message;
        try {
            UserProfile userProfile = userProfileService.isSignedIn() ? userProfileService.getUserProfile() : null;
            lorvevanService.close(false);
            pathProvider.clean();
            if (userProfile != null) {
                userProfileService.signIn(userProfile);
            }
            matchLocalService.notifySyncMatchInfosComplete();
            message = getString(R.string.prefCleanup_success);
            ActivityUtils.substituteActivity(this, SubscriptionFlowActivity.class);
        } catch (Exception ex) {
            Log.e(TAG, "#cleanupLocalData: Failed to clean up local data", ex);
            message = getString(R.string.prefCleanup_failure);
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Preference controller for the BLE scoreboard colour key: it reads an LEDColor, falling back
     * to green when nothing is stored, and writes one back through writeToPreferences.
     */
    public static class ColorController extends PreferenceController<LEDColor> {
        final private static int DEFAULT_BLE_SCOREBOARD_COLOR = Color.parseColor("#00ff00"); // green

        public ColorController(Context context) {
            super(context,
                R.string.prefBLEScoreboardColor,
                (prefs, key) -> LEDColor.fromPreferences(prefs, key, DEFAULT_BLE_SCOREBOARD_COLOR),
                (prefs, key, value) -> value.writeToPreferences(prefs, key));
        }
    }

    /**
     * Only one registration is held at a time; each call to registerOnLEDColorUpdatedListener
     * replaces the previous controller.
     */
    private static ColorController colorController;

    public static void registerOnLEDColorUpdatedListener(ComponentActivity activity, Consumer<LEDColor> listener) {
        colorController = new ColorController(activity);
        colorController.setListener(listener, activity);
    }

    /**
     * Builds a fresh controller on each call and returns its read result.
     */
    public static LEDColor getLEDColor(Context context) {
        return new ColorController(context).read();
    }

    /**
     * Colour controller tied to the dialog's preview card. Each update repaints the card and
     * writes the preference at once, so the stored value follows every tap and slider move until a
     * cancel calls reset.
     */
    public static class CardUpdater extends ColorController {

        public CardUpdater(CardView colorView, Context context) {
            super(context);
            this.colorView = colorView;
        }

        public void update(int color, float brightness) {
            // Combines the tapped RGB value with a brightness factor; the card shows the on-screen
            // variant, while the LEDColor itself is what gets written.
            var ledColor = LEDColor.valueOf(color).setBrightness(brightness);
            colorView.setCardBackgroundColor(ledColor.forLEDOnScreen());
            write(ledColor);
        }

        private final CardView colorView;
    }

    /**
     * Builds the swatch palette from the bleScoreboardColors array, converting each entry to its
     * swatch form. Integer.MAX_VALUE is passed as the default and then filtered out, so entries
     * that do not resolve to a colour are dropped; try-with-resources closes the TypedArray.
     */
    private static List<Integer> getBLEColors(Context context) {
        final var swatches = new ArrayList<Integer>();
        try (final var typedArray = context.getResources().obtainTypedArray(R.array.bleScoreboardColors)) {
            for (int i=0; i<typedArray.length(); ++i) {
                final var rgbValue = typedArray.getColor(i, Integer.MAX_VALUE);
                if (rgbValue != Integer.MAX_VALUE) {
                    swatches.add(LEDColor.valueOf(rgbValue).forSwatch());
                }
            }
        }
        return swatches;
    }

    /**
     * Builds and shows the colour dialog: a flex grid of swatches, a brightness slider and a
     * preview card. Every change is written at once through CardUpdater, so OK only closes the
     * dialog, while Cancel or cancelling the dialog calls reset.
     */
    public static void selectBLEScoreboardColor(Context context) {
        final View layout = LayoutInflater.from(context).inflate(R.layout.dialog_colorpicker, null);

        final RecyclerView colorPickerRecyclerView = layout.findViewById(R.id.colorPickerRV);
        final AppCompatSeekBar seekBar = layout.findViewById(R.id.seekBar);
        // Slider progress p maps to brightness (p+1)/maxBrightness, which never reaches zero; with
        // a max of 9, maxBrightness is 10, progress 0 gives 0.1 and progress 9 gives 1.0.
        final float maxBrightness = seekBar.getMax() + 1;
        final var cardUpdater = new CardUpdater(layout.findViewById(R.id.colorView), context);

        colorPickerRecyclerView.setLayoutManager(new FlexboxLayoutManager(context));

        // The initial selection is the stored colour in swatch form; a tap writes the tapped
        // colour with the slider's current brightness.
        final var colorAdapter = new ColorPickerAdapter(
            getBLEColors(context),
            cardUpdater.initialValue.forSwatch(),
            color -> cardUpdater.update(color, (float) (seekBar.getProgress() + 1) / maxBrightness)
        );

        colorPickerRecyclerView.setAdapter(colorAdapter);

        // Inverse of the mapping above: with maxBrightness 10, a stored brightness of 0.5 gives
        // round(5.0) - 1 = 4, and max clamps anything below one step to progress 0.
        seekBar.setProgress(max(0, round(cardUpdater.initialValue.getBrightness() * maxBrightness) - 1));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                cardUpdater.update(colorAdapter.getSelectedColor(), (float) (progress + 1) / maxBrightness);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // noop
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // noop
            }
        });

        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
            .setTitle(R.string.prefBLEScoreboardColorDialogTitle)
            .setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> cardUpdater.reset())
            .setOnCancelListener(dialogInterface -> cardUpdater.reset())
            .setPositiveButton(android.R.string.ok, null)
            .setView(layout);

        // Applies the initial selection and slider position once before showing, so the preview
        // card is coloured from the start; this also writes that value.
        cardUpdater.update(colorAdapter.getSelectedColor(), (float) (seekBar.getProgress() + 1) / maxBrightness);

        builder.create().show();
    }

    /**
     * Toggles only the four BLE sub-preferences listed here; keys not found in the group are
     * skipped, and other preferences in the group keep their visibility.
     */
    private void setPreferencesVisibility(PreferenceGroup preferenceGroup, boolean visible) {
        int[] preferencesKeys = new int[] {
            R.string.prefBLEScoreboardPanels,
            R.string.prefBLEScoreboardColor,
            R.string.prefBLEScoreboardAnimationsEnabled,
            R.string.prefBLEScoreboardElevatorPitch
        };

        for (var prefId : preferencesKeys) {
            var preference = preferenceGroup.findPreference(getString(prefId));
            if (preference != null) {
                preference.setVisible(visible);
            }
        }
    }

}
