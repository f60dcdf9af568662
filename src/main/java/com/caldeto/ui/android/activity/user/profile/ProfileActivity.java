/*
 * Shows the user's profile screen: display name and sign-in source, the active billing plan,
 * live-score links, sync status fragments, and the sign-out and account-deletion actions. onCreate
 * inflates the binding and registers LiveData observers on the profile service, the billing view
 * model and the billing repository. setContentView then triggers onContentChanged, which shows or
 * hides fragments and calls setModel to push the profile and fetch the sync status. Syncs go
 * through syncWithCallback on the injected SyncTask. Each sign-out route, whether through a server
 * sync, a device export finished in onActivityResult, discarding data, or account deletion, ends
 * in signOut, which detaches the observers and then signs out of the profile service.
 */
package com.caldeto.ui.android.activity.user.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.caldeto.MatchInfoTracking;
import com.caldeto.Rule;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.billing.BillingClientController;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.profile.UserProfile;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.DataExportTask;
import com.caldeto.services.ServerURIService;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.GatewayService;
import com.caldeto.services.remote.sync.SyncStatus;
import com.caldeto.services.remote.sync.SyncStatusCheckTask;
import com.caldeto.services.remote.sync.SyncTask;
import com.caldeto.services.remote.sync.SyncType;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.plan.Plan;
import com.caldeto.ui.android.activity.plan.PlanActivity;
import com.caldeto.ui.android.activity.plan.PlanConfirmedDialogFragment;
import com.caldeto.ui.android.activity.plan.PlanResources;
import com.caldeto.ui.android.activity.startup.useragreement.UserAgreementActivity;
import com.caldeto.ui.android.databinding.ActivityProfileBinding;
import com.caldeto.ui.android.util.CustomSpannableFormatter;
import com.caldeto.ui.android.util.LogUtils;

import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.trace.TraceUtils;

@AndroidEntryPoint
public class ProfileActivity extends Hilt_ProfileActivity {
    public static final String TAG = LogUtils.logTag(ProfileActivity.class);
    /**
     * Ties the file picker launched from the sign-out dialog to onActivityResult, where it is the
     * only request code that keeps the activity open.
     */
    public static final int REQUEST_CODE_BACKUP = 110;

    @Inject
    AnalyticsService analyticsService;

    @Inject
    SyncTask syncTask;

    @Inject
    SyncStatusCheckTask syncStatusCheckTask;

    @Inject
    IMatchService matchService;

    @Inject
    IPlayerService playerService;

    @Inject
    ITrackingDepthService depthService;

    @Inject
    ILorvevanService lorvevanService;

    @Inject
    IRuleService ruleService;

    @Inject
    IPathProvider pathProvider;

    @Inject
    UserErrorReporter errorReporter;

    @Inject
    UserProfileService userProfileService;

    @Inject
    DataExportTask dataExportTask;

    @Inject
    SystemInfo systemInfo;

    @Inject
    BillingClientController billingData;

    @Inject
    BillingDataRepository billingDataRepository;

    @Inject
    SignInFlowFactory signInFlowFactory;

    @Inject
    GatewayService gatewayService;

    @Inject
    ServerURIService uriService;

    /**
     * Obtained in onCreate, scoped to this activity. It must exist before the observers that read
     * its user profile and Play Store event are added.
     */
    private BillingViewModel billingViewModel;
    /**
     * Each observer is kept in a field so removeObservers can detach the exact instance. A null
     * value means it was never registered; for example, the display-name observer is skipped when
     * a cached Google account exists.
     */
    private Observer userProfileDisplayNameObserver = null;
    private Observer userProfileSignedInAsObserver = null;
    private Observer billingViewModelUserProfileObserver = null;
    private Observer billingDataRepositoryActivePlanObserver = null;
    private Observer billingDataSubscriptionAcknowledgementEventObserver = null;
    private Observer billingViewModelOpenPlayStoreSubscriptionsEventObserver = null;
    /**
     * Set only by the sign-out dialog's radio listener. The positive button reads it only when
     * local entities exist, and that button stays disabled until a radio is checked, so it is set
     * by then.
     */
    private BackupOption chosenSignOutOption;
    /**
     * Created once with this activity as context and reused by the active-plan observer for every
     * plan it receives.
     */
    private final PlanResources.Factory planResourcesFactory = new PlanResources.Factory(this, PlanResources.DisplayContext.PROFILE);

    private ActivityProfileBinding binding;

    /**
     * The three ways to treat local-only data at sign-out, chosen by the tag of the checked radio
     * button.
     */
    public enum BackupOption {
        SERVER,
        DEVICE,
        NONE
    }

    public ProfileActivity() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile, menu);

        // The delete-account action is visible only in developer mode. The null check covers a
        // menu resource that lacks the item.
        MenuItem menuItem = menu.findItem(R.id.action_delete);
        if (menuItem != null)
            menuItem.setVisible(systemInfo.isDeveloperMode());


        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProvider(this) returns the same instance across configuration changes, so
        // billing state survives rotation.
        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());

        // With a cached Google account, the title is set once from it. Otherwise the title follows
        // the profile service's display-name LiveData.
        GoogleSignInAccount signedIn = GoogleSignIn.getLastSignedInAccount(this);
        if (signedIn != null) {
            binding.title.setText(signedIn.getDisplayName());
        } else {
            addUserProfileDisplayNameObserver();
        }
        addUserProfileSignedInAsObserver();
        addBillingViewModelUserProfileObserver();

        // Manual reconnect. A non-null profile starts a full sync without forced invalidation and
        // shows the success toast; null shows the failure toast. showToast posts to the UI thread,
        // so the thread the callback runs on does not matter.
        binding.btnCaldeToSignIn.setOnClickListener(l -> {
            signInFlowFactory.createCaldeToSignIn().signIn(this, (userProfile) -> {
                int messageResId;
                if (userProfile != null) {
                    sync(false, SyncType.ALL);
                    messageResId = R.string.profileNoCaldeToConnection_reconnect_success;
                } else {
                    messageResId = R.string.profileNoCaldeToConnection_reconnect_failure;
                }
                showToast(getString(messageResId));
            });
        });

        binding.seeAllPlans.setOnClickListener(l -> {
            startActivity(new Intent().setClassName(ProfileActivity.this, PlanActivity.class.getName()));
        });
        // The plan card layout is reused here for display only, so its header, radio button and
        // expiry line are hidden and the container takes no clicks or focus.
        binding.plan.header.setVisibility(View.GONE);
        addBillingDataRepositoryActivePurchaseObserver();

        // Binds the privacy_policy link key inside the profile_PrivacyPolicy text to opening the
        // privacy policy.
        final CustomSpannableFormatter formatter = new CustomSpannableFormatter(binding.privacy);
        formatter.withLink("privacy_policy", v -> UserAgreementActivity.showPrivacyPolicy(v.getContext()))
                .format(R.string.profile_PrivacyPolicy);

        // The full sync passes true as its flag. In syncWithCallback that flag reaches only the
        // analytics start event.
        binding.btnSynchronizeAll.setOnClickListener(l -> {
            sync(true, SyncType.ALL);
        });

        binding.plan.radioButton.setVisibility(View.GONE);
        binding.plan.expiresIn.setVisibility(View.GONE);
        binding.plan.container.setClickable(false);
        binding.plan.container.setFocusable(false);
        addBillingDataSubscriptionAcknowledgementEventObserver();
        addBillingViewModelOpenPlayStoreSubscriptionsEventObserver();
        
        LogUtils.d(TAG, "Requesting logging in");

        LogUtils.d(TAG, "onCreate invoked");

        // Kept last because setContentView triggers onContentChanged, which uses the binding,
        // systemInfo and the fragments. The binding and observers must exist by then.
        setContentView(binding.getRoot());
    }

    @Override
    public void onContentChanged() {

        super.onContentChanged();

        // The data fragment is always shown. The admin sync and admin data fragments are hidden
        // unless developer mode is on. Each show or hide is committed in its own transaction.
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().show(getFragment(R.string.profile_data_tag)).commit();

        if (!systemInfo.isDeveloperMode()) {
            fm.beginTransaction().hide(getFragment(R.string.profile_adminSync_tag)).commit();
            fm.beginTransaction().hide(getFragment(R.string.profile_adminData_tag)).commit();
        }

        setModel();

    }

    /**
     * Runs a sync and, on success only, re-fetches the sync status so the data fragments refresh.
     */
    public void sync(boolean forceInvalidateAllRemoteSnapshots, SyncType... types) {
        syncWithCallback(this::fetchSyncStatus, forceInvalidateAllRemoteSnapshots, types);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // Only an OK result for the backup request that carries a data Uri starts the export and
        // keeps the activity open. A cancelled picker, a missing Uri or any other request code
        // finishes the activity.
        if (requestCode == REQUEST_CODE_BACKUP && resultCode == Activity.RESULT_OK) {
            if (resultData != null && resultData.getData() != null) {
                startDataExport(resultData.getData());
                return;
            }
        }

        finish();
    }

    /**
     * The progress bar stays visible until the export callback runs. That callback is posted to
     * the UI thread before it touches views. After a successful export the user is signed out;
     * after a failure they stay signed in and see the failure toast.
     */
    private void startDataExport(Uri destUri) {
        binding.profileActivityProgressBar.setVisibility(View.VISIBLE);
        dataExportTask.execute(destUri, success -> runOnUiThread(() -> {
            binding.profileActivityProgressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(this, success ? R.string.prefExport_success : R.string.profileSuggestBackupFailed, Toast.LENGTH_LONG).show();

            if (success) {
                signOut();
            }
        }));
    }

    private void setModel() {

        // The profile is read on the calling thread. Updating the admin sync fragment and
        // invalidating the menu, so onCreateOptionsMenu re-checks developer mode, are posted to
        // the UI thread. The status is fetched only when a profile exists.
        UserProfile userProfile = userProfileService.getUserProfile();

        runOnUiThread(() -> {
            getFragment(R.string.profile_adminSync_tag, ProfileAdminSyncFragment.class)
                    .setModel(userProfile);
            invalidateOptionsMenu();
        });

        if (userProfile != null) {
            fetchSyncStatus();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Any exception thrown by these handlers is reported and the item is marked unhandled.
        // This includes the InterruptedException or ExecutionException from the blocking
        // enumeration in tryToSignOut.
        try {

            if (id == R.id.action_logout) {
                tryToSignOut();
                return true;
            }

            if (id == R.id.action_privacyPolicy) {
                UserAgreementActivity.showPrivacyPolicy(ProfileActivity.this);
                return true;
            }

            if (id == R.id.action_eula) {
                UserAgreementActivity.showEULA(ProfileActivity.this);
                return true;
            }

            if (id == R.id.action_delete) {
                // Deletion needs confirmation. The gateway callback dismisses the dialog, then
                // signs out if the account was deleted, or shows the failure message on the UI
                // thread.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.profileConfirmDeletion_title)
                        .setMessage(R.string.profileConfirmDeletion_message)
                        .setPositiveButton(R.string.profileConfirmDeletion_delete, (dlg, which) -> {
                            gatewayService.deleteAccount(deleted -> {
                                dlg.dismiss();
                                if (deleted) {
                                    signOut();
                                } else {
                                    runOnUiThread(() -> errorReporter.show(getString(R.string.profileDeletion_failure)));
                                }
                            });

                        })
                        .setNegativeButton(R.string.profileConfirmDeletion_cancel, (dlg, which) -> {
                            dlg.dismiss();
                        })
                        .show();
                return true;
            }

        } catch (Exception e) {
            errorReporter.report(e);
            return false;
        }

        return super.onOptionsItemSelected(item);

    }

    private void tryToSignOut() throws InterruptedException, ExecutionException {

        TraceUtils.trace("login", "->> Log out button pressed");

        // Computed once before the dialog is built, by waiting on the service futures on the
        // current thread. Both the click listener and the show listener capture the result.
        boolean localEntitiesPresent = localEntitiesPresent();

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.profileDlgSignOutTitle)
                .setView(R.layout.view_profile_signout_dialog_body)
                .setPositiveButton(R.string.profileDlgSignOutAction_SignOut, (dlg, which) -> {

                    dlg.dismiss();

                    // With local-only data, SERVER signs out only after a successful full sync.
                    // DEVICE opens the file picker and continues in onActivityResult. NONE signs
                    // out at once without saving. With no local-only data the user is signed out
                    // directly.
                    if (localEntitiesPresent) {
                        switch (chosenSignOutOption) {
                            case SERVER:
                                syncWithCallback(this::signOut, false, SyncType.ALL);
                                break;
                            case DEVICE:
                                startActivityForResult(DataExportTask.createSelectFileIntent(null), REQUEST_CODE_BACKUP);
                                break;
                            case NONE:
                                signOut();
                                break;
                        }
                    } else {
                        signOut();
                    }
                })
                .setNegativeButton(R.string.profileDlgSignOutAction_Cancel, (dlg, which) -> {
                    dlg.dismiss();
                })
                .setCancelable(true)
                .create();


        // The dialog's buttons and inflated body are reachable only once it is shown, so the
        // out-of-sync text, the disabled positive button and the radio group are set up here.
        dialog.setOnShowListener((dlg) -> {
            AlertDialog alertDialog = (AlertDialog) dlg;

            if (localEntitiesPresent) {
                alertDialog.findViewById(R.id.profileSignOutDialogOutOfSyncText).setVisibility(View.VISIBLE);
                Button positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positive.setEnabled(false);
                RadioGroup group = alertDialog.findViewById(R.id.profileSignOutDialogOptions);
                group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                    RadioButton checked = radioGroup.findViewById(checkedId);
                    String buttonTag = checked.getTag().toString();

                    // Radio buttons are matched by comparing their tag with string resources. An
                    // unknown tag throws instead of leaving chosenSignOutOption unset while the
                    // button is enabled.
                    if (buttonTag.equals(getString(R.string.profile_signOutOption_server)))
                        chosenSignOutOption = BackupOption.SERVER;
                    else if (buttonTag.equals(getString(R.string.profile_signOutOption_device)))
                        chosenSignOutOption = BackupOption.DEVICE;
                    else if (buttonTag.equals(getString(R.string.profile_signOutOption_remove)))
                        chosenSignOutOption = BackupOption.NONE;
                    else
                        throw new IllegalStateException("Unknown radio button tag: " + buttonTag);
                    positive.setEnabled(true);
                });
                group.setVisibility(View.VISIBLE);
            } else {
                alertDialog.findViewById(R.id.profileSignOutDialogInSyncText).setVisibility(View.VISIBLE);
            }

        });

        dialog.show();
    }

    /**
     * Returns true at the first entity that is not a server entity, checking rules, players,
     * tracking depths and then matches, each by waiting on its future. A tracking match with a
     * server id still counts when its snapshot is not on the server and local files exist for its
     * id. Example: every id is a server id and one such match has snapshotIsOnServer false with
     * files present, so the result is true.
     */
    private boolean localEntitiesPresent() throws InterruptedException, java.util.concurrent.ExecutionException {

        for (Rule rule : ruleService.enumerate().get()) {
            if (!EntityUtils.isServerEntity(rule.id))
                return true;
        }

        for (PlayerEnumerationEntry playerInfo : playerService.enumerate().get()) {
            if (!EntityUtils.isServerEntity(playerInfo.player.id))
                return true;
        }

        for (TennisTrackingDepth depth : depthService.enumerate().get()) {
            if (!EntityUtils.isServerEntity(depth.id))
                return true;
        }


        for (MatchEnumerationEntry entry : matchService.enumerateMatches().get()) {

            if (!EntityUtils.isServerEntity(entry.info.id))
                return true;

            if (entry.info instanceof MatchInfoTracking) {
                MatchInfoTracking matchInfoTracking = (MatchInfoTracking) entry.info;
                if (!matchInfoTracking.snapshotIsOnServer && pathProvider.hasFiles(matchInfoTracking.id))
                    return true;
            }
        }

        return false;
    }

    private void addUserProfileDisplayNameObserver() {
        userProfileDisplayNameObserver = (displayName) -> {
            // A null display name clears the title to an empty string.
            binding.title.setText(displayName == null ? "" : (String) displayName);
        };
        userProfileService.getDisplayName().observe(this, userProfileDisplayNameObserver);
    }

    private void removeUserProfileDisplayNameObserver() {
        if (userProfileDisplayNameObserver != null)
            userProfileService.getDisplayName().removeObserver(userProfileDisplayNameObserver);
    }

    private void addUserProfileSignedInAsObserver() {
        userProfileSignedInAsObserver = (signedInAs) -> {
            // The sign-in source is formatted into profile_signedUpWith, with null shown as an
            // empty string.
            binding.subtitle.setText(getString(R.string.profile_signedUpWith, signedInAs == null ? "" : (String) signedInAs));
        };
        userProfileService.getSignedInAs().observe(this, userProfileSignedInAsObserver);
    }

    private void removeUserProfileSignedInAsObserver() {
        if (userProfileSignedInAsObserver != null)
            userProfileService.getSignedInAs().removeObserver(userProfileSignedInAsObserver);
    }

    private void addBillingViewModelUserProfileObserver() {
        billingViewModelUserProfileObserver = (userProfile) -> {
            // A null profile from the billing view model shows the sign-in-failed text and the
            // reconnect button and hides the plans promo. A non-null profile does the reverse.
            int signInFailed = userProfile == null ? View.VISIBLE : View.GONE;
            binding.caldeToSignInFailed.setVisibility(signInFailed);
            binding.btnCaldeToSignIn.setVisibility(signInFailed);
            binding.plansPromoGroup.setVisibility(userProfile == null ? View.GONE : View.VISIBLE);
        };
        billingViewModel.getUserProfile().observe(this, billingViewModelUserProfileObserver);
    }

    private void removeBillingViewModelUserProfileObserver() {
        if (billingViewModelUserProfileObserver != null) {
            billingViewModel.getUserProfile().removeObserver(billingViewModelUserProfileObserver);
        }
    }

    private void addBillingDataRepositoryActivePurchaseObserver() {
        // Created once and reused, so each plan emission reformats the same description view.
        final CustomSpannableFormatter formatter = new CustomSpannableFormatter(binding.plan.description).withList();
        billingDataRepositoryActivePlanObserver = planAsObject -> {
            Plan plan = (Plan) planAsObject;
            PlanResources planResources = planResourcesFactory.forPlan(plan);

            boolean isFree = plan.isFree();

            // Chooses the body text. A free plan gets the promo text. A paid plan with productInfo
            // gets the premium info. A paid plan without productInfo gets the lifetime info.
            int contentTextResId = isFree ? R.string.profilePremiumPromo :
                    plan.productInfo != null ? R.string.profilePremiumInfo : R.string.profileLifetimeInfo;
            binding.contentText.setText(contentTextResId);
            planResources.formatDescription(formatter);
            binding.plan.title.setText(planResources.title);
            // The link to all plans is hidden for a lifetime plan and shown for every other plan.
            binding.seeAllPlans.setVisibility(plan.isLifetime() ? View.GONE : View.VISIBLE);
            binding.planHeader.label.setText(getString(R.string.profilePlan_current, getString(planResources.typeName)));
            binding.planHeader.icon.setImageResource(planResources.typeIcon);
            // Re-rendered on each plan emission so the live-score text matches the current free or
            // paid state.
            renderLiveScorePageLink(isFree);
        };
        billingDataRepository.getActivePlan().observe(this, billingDataRepositoryActivePlanObserver);
    }

    private void renderLiveScorePageLink(boolean free) {
        // Without a signed-in user id, nothing is rendered and the live-score view keeps its
        // previous content.
        String userId = userProfileService.getSignedInUserId();
        if (userId != null) {
            int text;
            // Binds four link keys. Two open the user's web ticker endpoints in a browser, one
            // opens the tutorial video, and one shares the ticker URL as plain text through a
            // chooser.
            CustomSpannableFormatter liveScoreFormatter = new CustomSpannableFormatter(binding.liveScoreHypertext)
                    .withLink("live_score_open", (v) -> {
                        Uri uri = Uri.parse(uriService.getTableauWebTickerStaticEndpointURI(userId).toString());
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    })
                    .withLink("live_score_open_simple_mode", (v) -> {
                        Uri uri = Uri.parse(uriService.getTableauWebTickerStaticEndpointURISimple(userId).toString());
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    })
                    .withLink("open_embed_live_score_tutorial", (v) -> {
                        Uri uri = Uri.parse(getResources().getString(R.string.helpTutorial_videoStreaming_URL));
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    })
                    .withLink("live_score_share", (v) -> {
                        String chooserTitle = getResources().getString(R.string.profile_LiveScore_premium_share_title);

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TITLE, chooserTitle);
                        intent.putExtra(Intent.EXTRA_TEXT, uriService.getTableauWebTickerStaticEndpointURI(userId).toString());
                        startActivity(Intent.createChooser(intent, chooserTitle));
                    });
            // For a free plan, the free text is used and the lock icon is placed in the view's
            // left drawable slot. For a paid plan, the premium text is used.
            if (free) {
                text = R.string.profile_LiveScore_hypertext_free;

                int icon = R.drawable.ic_lock;
                Drawable drawableRight = ResourcesCompat.getDrawable(getResources(), icon, null);
                binding.liveScoreHypertext.setCompoundDrawablesWithIntrinsicBounds(
                        drawableRight, null, null, null);
            } else {
                text = R.string.profile_LiveScore_hypertext_premium;
            }
            liveScoreFormatter.format(text);
        }
    }

    private void removeBillingDataRepositoryActivePurchaseObserver() {
        if (billingDataRepositoryActivePlanObserver != null) {
            billingDataRepository.getActivePlan().removeObserver(billingDataRepositoryActivePlanObserver);
        }
    }

    private void addBillingDataSubscriptionAcknowledgementEventObserver() {
        billingDataSubscriptionAcknowledgementEventObserver = v -> {
            PlanConfirmedDialogFragment.show(getSupportFragmentManager());
        };
        billingData.getSubscriptionAcknowledgedEvent().observe(this, billingDataSubscriptionAcknowledgementEventObserver);
    }

    private void removeBillingDataSubscriptionAcknowledgementEventObserver() {
        if (billingDataSubscriptionAcknowledgementEventObserver != null) {
            billingData.getSubscriptionAcknowledgedEvent().removeObserver(billingDataSubscriptionAcknowledgementEventObserver);
        }
    }

    private void addBillingViewModelOpenPlayStoreSubscriptionsEventObserver() {
        // A null sku opens the general subscriptions page. Otherwise the URL carries the sku and
        // this app's package name as query parameters.
        billingViewModelOpenPlayStoreSubscriptionsEventObserver = (skuObjAsString) -> {
            String sku = (String) skuObjAsString;
            Log.i(TAG, "#onCreate: Viewing subscriptions on the Google Play Store");
            String url = sku == null ? "https://play.google.com/store/account/subscriptions"
                    : String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", sku, getApplicationContext().getPackageName());
            Intent browse = new Intent(Intent.ACTION_VIEW);
            browse.setData(Uri.parse(url));
            startActivity(browse);
        };
        billingViewModel.openPlayStoreSubscriptionsEvent.observe(this, billingViewModelOpenPlayStoreSubscriptionsEventObserver);
    }

    private void removeBillingViewModelOpenPlayStoreSubscriptionsEventObserver() {
        if (billingViewModelOpenPlayStoreSubscriptionsEventObserver != null) {
            billingViewModel.openPlayStoreSubscriptionsEvent.removeObserver(billingViewModelOpenPlayStoreSubscriptionsEventObserver);
        }
    }

    /**
     * LiveData requires observers to be removed on the main thread. signOut can be reached from
     * sync, export and deletion callbacks, so the removal is posted to the UI thread.
     */
    private void removeObservers() {
        runOnUiThread(() -> {
            removeUserProfileDisplayNameObserver();
            removeUserProfileSignedInAsObserver();
            removeBillingViewModelUserProfileObserver();
            removeBillingDataRepositoryActivePurchaseObserver();
            removeBillingDataSubscriptionAcknowledgementEventObserver();
            removeBillingViewModelOpenPlayStoreSubscriptionsEventObserver();
        });
    }

    /**
     * Observer removal is requested before the profile service signs out. On the UI thread it runs
     * at once; from other threads it is only posted.
     */
    private void signOut() {
        removeObservers();
        userProfileService.signOut();
    }

    /**
     * Forces a synchronization task to be performed.
     */
    public void syncWithCallback(Runnable callback, boolean forceInvalidateAllLocalFiles, SyncType... syncTypes) {
        // The sync types are set on the shared SyncTask before execute. On success, the success
        // result is recorded, a toast is shown and the optional callback runs. On failure, the
        // error is reported, the failure is recorded and the callback is skipped.
        TraceUtils.trace(TAG, "Launching synchronization process...");
        analyticsService.dataSyncStart(forceInvalidateAllLocalFiles);
        syncTask.setSyncTypes(syncTypes);
        syncTask.execute(tr -> {
            if (tr.isSuccessful()) {
                analyticsService.dataSyncFinish(AnalyticsService.DataSyncResult.SUCCESS);
                showToast(getString(R.string.profileSync_Synchronization_complete));
                if (callback != null)
                    callback.run();
            } else {
                errorReporter.report(tr.getError());
                analyticsService.dataSyncFinish(AnalyticsService.DataSyncResult.FAILURE);
            }
        });
    }

    /**
     * Safe to call from any thread because the toast is posted to the UI thread.
     */
    private void showToast(String s) {
        runOnUiThread(() -> Toast.makeText(this, s, Toast.LENGTH_SHORT).show());
    }

    private void fetchSyncStatus() {
        // Only a successful check updates the data and admin data fragments, on the UI thread. A
        // failed check leaves them unchanged and reports nothing.
        syncStatusCheckTask.execute(tr -> {
            if (tr.isSuccessful()) {
                SyncStatus syncStatus = tr.getResult();
                runOnUiThread(() -> {
                    getFragment(R.string.profile_data_tag, ProfileDataFragment.class)
                            .setModel(syncStatus);
                    getFragment(R.string.profile_adminData_tag, ProfileAdminDataFragment.class)
                            .setModel(syncStatus);
                });
            }
        });
    }
}
