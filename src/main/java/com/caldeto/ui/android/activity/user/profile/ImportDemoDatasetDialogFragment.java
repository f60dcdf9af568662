/*
 * A confirmation dialog whose positive button imports a bundled demo dataset and then opens
 * statistics for one of its matches. The import runs on a single-thread executor made for that
 * call, while the activity's progress bar, if it has one, is shown. The result is handled on the
 * UI thread. On success it starts a sync for signed-in users, finds the demo match by its creation
 * time and opens StatisticsActivity with that match's id. Any dismissal posts an empty fragment
 * result under TAG.
 */
package com.caldeto.ui.android.activity.user.profile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.SyncTask;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.DataImport;
import com.caldeto.ui.android.activity.stats.StatisticsActivity;
import com.caldeto.ui.android.util.LogUtils;

import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import net.zalvanor.android.diag.UserErrorReporter;

@AndroidEntryPoint
public class ImportDemoDatasetDialogFragment extends Hilt_ImportDemoDatasetDialogFragment {

    public final static String TAG = LogUtils.logTag(ImportDemoDatasetDialogFragment.class);

    @Inject UserProfileService userProfileService;
    @Inject IMatchLocalService matchLocalService;
    @Inject UserErrorReporter errorReporter;
    @Inject DataImport dataImport;
    @Inject SyncTask syncTask;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        return builder
                .setTitle(R.string.importDemoDatasetDialog_title)
                .setMessage(R.string.importDemoDatasetDialog_message)
                .setPositiveButton(R.string.importDemoDatasetDialog_positiveButtonText, (dialog, which) -> importDemoDataset())
                .setNegativeButton(R.string.importDemoDatasetDialog_negativeButtonText, (dialog, which) -> dialog.dismiss())
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Listeners on the parent fragment manager for key TAG get this result whether the user
        // imported or cancelled. An import already started keeps running, since it lives on its
        // own executor.
        getParentFragmentManager().setFragmentResult(TAG, new Bundle());
    }

    public static void show(FragmentManager fragmentManager) {
        ImportDemoDatasetDialogFragment dialog = new ImportDemoDatasetDialogFragment();
        dialog.show(fragmentManager, TAG);
    }


    private void importDemoDataset() {

        // The activity is captured before the background work starts. The dialog is dismissed when
        // a button is pressed, and requireActivity could then throw for a detached fragment.
        final FragmentActivity activity = requireActivity();
        final ProgressBar progressBar = activity.findViewById(R.id.prefs_activity_progress_bar);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.execute(() -> {
            final boolean dataImported = dataImport.doImport("data/demo-dataset.zip", true);
            activity.runOnUiThread((Runnable) () -> {
                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                Toast.makeText(activity, dataImported ? R.string.prefImport_success : R.string.prefImport_failure, Toast.LENGTH_SHORT).show();
                if (dataImported) {
                    // start synchronization after import
                    if (userProfileService.isSignedIn()) {
                        startSyncData();
                    }
                    // select the second demo set match and show statistics preview
                    try {
                        // get() waits on the UI thread for the enumeration future. Only the first
                        // match whose created time equals DEMO_MATCH2_CREATED is kept, and a
                        // failure goes to the error reporter below instead of stopping the app.
                        Optional<MatchEnumerationEntry> match2Info = matchLocalService.enumerateMatches().get()
                                .stream().filter(info -> info.info.created.compareTo(IMatchLocalService.DEMO_MATCH2_CREATED) == 0).findFirst();
                        if (match2Info.isPresent()) {
                            Long matchId = match2Info.get().info.id;
                            // A found match without an operable events container gets a long toast
                            // instead of the statistics screen.
                            if (!matchLocalService.hasOperableEventsContainer(matchId)) {
                                Toast.makeText(activity, R.string._Match_data_NA, Toast.LENGTH_LONG).show();
                            }
                            else {
                                Intent statisticsIntent = new Intent().setClassName(activity, StatisticsActivity.class.getName());
                                statisticsIntent.putExtra("matchId", matchId);
                                activity.startActivity(statisticsIntent);
                            }
                        }
                    } catch (ExecutionException | InterruptedException e) {
                        errorReporter.report(e);
                    }
                }
            });
        });
        // shutdown does not cancel the import already submitted; it only refuses new tasks, so the
        // thread ends once the import and its UI hand-off are queued.
        executor.shutdown();
    }

    private void startSyncData() {
        // The completion callback only logs; nothing in this dialog waits on the sync.
        syncTask.execute(result -> Log.d(TAG, "#onLoadFinished: Synchronization finished"));
    }

}
