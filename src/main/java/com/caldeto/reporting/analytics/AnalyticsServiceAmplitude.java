/*
 * Turns the app's analytics calls into typed Ampli events and Amplitude user-property updates. The
 * constructor loads the Ampli singleton, then wires three observers: active-purchase changes
 * update the subscription status and SKU properties, profile sign-in and sign-out re-identify the
 * user, and changes to the language preference feed languageChange. Many events carry a snapshot
 * from EntitiesCounter, with totals computed here as final-score plus tracked-match counts. Cohort
 * 4.0 transition and profiling-role values that arrive while no user is signed in are held in two
 * pending fields. signIn then writes them to the user who signs in next.
 */
package com.caldeto.reporting.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;

import com.amplitude.ampli.Ampli;
import com.amplitude.ampli.AppRateFinish;
import com.amplitude.ampli.BroadcastFinish;
import com.amplitude.ampli.BroadcastStart;
import com.amplitude.ampli.DashboardActionStart;
import com.amplitude.ampli.DataExportFinish;
import com.amplitude.ampli.DataExportStart;
import com.amplitude.ampli.DataImportFinish;
import com.amplitude.ampli.DataImportStart;
import com.amplitude.ampli.DataSyncFinish;
import com.amplitude.ampli.DataSyncStart;
import com.amplitude.ampli.Identify;
import com.amplitude.ampli.LanguageChange;
import com.amplitude.ampli.LegalFinish;
import com.amplitude.ampli.LegalScroll;
import com.amplitude.ampli.LegalStart;
import com.amplitude.ampli.LoadOptions;
import com.amplitude.ampli.MatchCreateFinish;
import com.amplitude.ampli.MatchCreateStart;
import com.amplitude.ampli.MatchDelete;
import com.amplitude.ampli.PlanSelect;
import com.amplitude.ampli.PlansShow;
import com.amplitude.ampli.ProfilingFinish;
import com.amplitude.ampli.ProfilingRoleToggle;
import com.amplitude.ampli.ProfilingStart;
import com.amplitude.ampli.PurchaseFinish;
import com.amplitude.ampli.PurchaseStart;
import com.amplitude.ampli.SevenCourtsPromoPageOpen;
import com.amplitude.ampli.SevenCourtsSocialLinkClick;
import com.amplitude.ampli.SignIn;
import com.amplitude.ampli.WearableConnect;
import com.amplitude.ampli.WearableDisconnect;
import com.amplitude.api.AmplitudeClient;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.caldeto.android.util.PreferencesUtils;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.billing.PurchaseInfo;
import com.caldeto.profile.UserProfile;
import com.caldeto.services.EntitiesCounter;
import com.caldeto.services.SessionManager;
import com.caldeto.services.profile.UserProfileListener;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.CaldeToUI;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.plan.Plan;
import com.caldeto.ui.android.subscriptions.flow.TourViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.stream.Collectors;

/**
 * Most enum-to-event mappings below use a switch that throws IllegalArgumentException for a value
 * it has no case for, so adding an app enum constant needs a matching case here.
 */
public class AnalyticsServiceAmplitude implements AnalyticsService {

    /**
     * User-property keys written straight through the AmplitudeClient with its own Identify class,
     * outside the typed Ampli Identify built in identify(profile).
     */
    private static final String AMPLI_KEY_SUBSCRIPTION_SKU = "subscriptionSku";
    private static final String AMPLI_KEY_SUBSCRIPTION_STATUS = "subscriptionStatus";
    private static final String AMPLI_KEY_APP_LANGUAGE = "appLanguage";
    /**
     * Written with setOnce, so the first stored value stays and later writes are ignored.
     */
    private static final String AMPLI_ONCE_KEY_START_DATE = "startDate";
    private static final String AMPLI_KEY_FINAL_SCORES_CREATED_COUNT = "finalScoresCreatedCount";
    private static final String AMPLI_KEY_FINAL_SCORES_DELETED_COUNT = "finalScoresDeletedCount";
    private static final String AMPLI_KEY_TRACKED_MATCHES_CREATED_COUNT = "trackedMatchesCreatedCount";
    private static final String AMPLI_KEY_TRACKED_MATCHES_DELETED_COUNT = "trackedMatchesDeletedCount";
    /**
     * Both cohort keys are only ever written with setOnce, so the first value recorded for a user
     * is the one that stays.
     */
    private static final String AMPLI_KEY_COHORT_4_0_TRANSITION = "cohort40Transition";
    private static final String AMPLI_KEY_COHORT_4_0_PROFILING = "cohort40Profiling";

    /**
     * Passed to setEventMaxCount in the constructor to cap how many events the Amplitude client
     * keeps locally.
     */
    private static final int MAX_SAVED_EVENTS = 10000;

    /**
     * Holds the application context, so a long-lived service does not keep an activity alive.
     */
    private final Context context;
    private final UserProfileService userProfileService;
    private final EntitiesCounter counter;
    private final BillingDataRepository billingDataRepository;
    /**
     * Last language reported, starting from the stored preference; languageChange compares against
     * it to drop repeats.
     */
    private String currentLanguage;
    /**
     * Kept in a field because SharedPreferences holds change listeners only weakly.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener languageListener;
    /**
     * Transition value received while signed out, written by signIn; only the first such value is
     * kept because later ones are stored only while this is null.
     */
    private Identify.Cohort40Transition pendingCohort40Transition;
    /**
     * Profiling roles from a TOUR profilingFinish received while signed out, written by signIn;
     * like the transition, only the first list is kept.
     */
    private List<String> pendingCohort40ProfilingRoles;

    public AnalyticsServiceAmplitude(final Context context, final SessionManager sessionManager, final UserProfileService userProfileService,
                                     final BillingDataRepository billingDataRepository, final LoadOptions loadOptions, final EntitiesCounter counter) {
        // The constructor's other calls still use the context argument; only this field holds the
        // application context.
        this.context = context.getApplicationContext();
        this.userProfileService = userProfileService;
        this.billingDataRepository = billingDataRepository;
        this.counter = counter;
        // Must run before the next line and before any event, because every later call reaches the
        // client through the Ampli singleton.
        Ampli.getInstance().load(context, loadOptions);
        getClient().setEventMaxCount(MAX_SAVED_EVENTS);

        // observe purchase changes
        this.billingDataRepository.getActivePurchase().observe(ProcessLifecycleOwner.get(), purchase -> {
            // A null emission is ignored and leaves the properties as they are; an empty Optional
            // means no active purchase.
            if (purchase != null) {
                final com.amplitude.api.Identify identify = new com.amplitude.api.Identify();
                if (purchase.isPresent()) {
                    final PurchaseInfo activePurchase = purchase.get();
                    // The SKU property is the product id and plan period joined by a colon.
                    identify.set(AMPLI_KEY_SUBSCRIPTION_STATUS, getSubscriptionStatus(activePurchase).toString())
                            .set(AMPLI_KEY_SUBSCRIPTION_SKU, activePurchase.productId + ":" + activePurchase.planPeriod);
                } else {
                    // Without an active purchase the status becomes FREE and the SKU property is
                    // removed, so no SKU from an earlier purchase stays on the user.
                    identify.set(AMPLI_KEY_SUBSCRIPTION_STATUS, Identify.SubscriptionStatus.FREE.getValue())
                            .unset(AMPLI_KEY_SUBSCRIPTION_SKU);
                }
                getClient().identify(identify);
            }
        });

        // observe user profile change to identify user
        userProfileService.addUserProfileListener(new UserProfileListener() {
            @Override
            public void onUserSignedIn(final UserProfile profile) {
                // identify runs first so that the user id is set before the sign-in event and any
                // pending cohort values are sent.
                identify(profile);
                signIn(sessionManager.isNewAccount());
            }

            @Override
            public void onUserSignedOut() {
                // The sign-out event is sent while the user id is still set; after that the user
                // id is cleared and the device id regenerated, so later anonymous events are not
                // tied to the previous user's device id.
                signOut();
                getClient().setUserId(null);
                getClient().regenerateDeviceId();
                // Re-sends the device-level properties with a null user id.
                identify(null);
            }
        });

        // observe language change
        final String languageKey = context.getString(R.string.prefLanguage);
        // The "en" default matches the one identify(profile) uses for the same preference.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.currentLanguage = sharedPreferences.getString(languageKey, "en");
        // The listener is called for every changed preference key, so only the language key is
        // passed on.
        this.languageListener = (sharedPreferences1, key) -> {
            if (languageKey.equals(key)) {
                this.languageChange(sharedPreferences1.getString(key, "en"));
            }
        };
        // Registers the field-held listener; languageChange then drops a value equal to the
        // current one.
        sharedPreferences.registerOnSharedPreferenceChangeListener(languageListener);
    }

    @Override
    public void appStart() {
        // Refreshes user properties and counts on every start, before the app-start event is sent.
        identify(userProfileService.getUserProfile());
        Ampli.getInstance().appStart();
    }

    @Override
    public void appRateStart() {
        Ampli.getInstance().appRateStart();
    }

    @Override
    public void appRateFinish(final boolean isSuccessful) {
        Ampli.getInstance().appRateFinish(AppRateFinish.builder().isSuccessful(isSuccessful).build());
    }

    @Override
    public void broadcastStart(final BroadcastMedium medium) {
        // Maps the app's medium onto the enum of this particular event; BroadcastFinish has its
        // own separate enum below.
        final BroadcastStart.BroadcastMedium broadcastMedium;
        switch (medium) {
            case WEB:
                broadcastMedium = BroadcastStart.BroadcastMedium.WEB;
                break;
            case TABLEAU:
                broadcastMedium = BroadcastStart.BroadcastMedium.TABLEAU;
                break;
            default:
                throw new IllegalArgumentException("Unknown broadcast medium: " + medium);
        }
        Ampli.getInstance().broadcastStart(BroadcastStart.builder().broadcastMedium(broadcastMedium).build());
    }

    @Override
    public void broadcastFinish(final BroadcastMedium medium) {
        final BroadcastFinish.BroadcastMedium broadcastMedium;
        switch (medium) {
            case WEB:
                broadcastMedium = BroadcastFinish.BroadcastMedium.WEB;
                break;
            case TABLEAU:
                broadcastMedium = BroadcastFinish.BroadcastMedium.TABLEAU;
                break;
            default:
                throw new IllegalArgumentException("Unknown broadcast medium: " + medium);
        }
        Ampli.getInstance().broadcastFinish(BroadcastFinish.builder().broadcastMedium(broadcastMedium).build());
    }

    @Override
    public void dataImportStart() {
        // Counts are read at the moment of the call; for example 2 final scores and 5 tracked
        // matches give a total of 7.
        final EntitiesCount entitiesCount = counter.count();
        Ampli.getInstance().dataImportStart(DataImportStart.builder()
                .finalScoresCurrentCount(entitiesCount.finalScoresCurrentCount)
                .playersCount(entitiesCount.playersCount)
                .rulesCount(entitiesCount.rulesCount)
                .totalCurrentCount(entitiesCount.finalScoresCurrentCount + entitiesCount.trackedMatchesCurrentCount)
                .trackedMatchesCurrentCount(entitiesCount.trackedMatchesCurrentCount)
                .build());
    }

    @Override
    public void dataImportFinish(final boolean isSuccessful) {
        final EntitiesCount entitiesCount = counter.count();
        Ampli.getInstance().dataImportFinish(DataImportFinish.builder()
                .finalScoresCurrentCount(entitiesCount.finalScoresCurrentCount)
                .isSuccessful(isSuccessful)
                .playersCount(entitiesCount.playersCount)
                .rulesCount(entitiesCount.rulesCount)
                .totalCurrentCount(entitiesCount.finalScoresCurrentCount + entitiesCount.trackedMatchesCurrentCount)
                .trackedMatchesCurrentCount(entitiesCount.trackedMatchesCurrentCount)
                .build());
    }

    @Override
    public void dataExportStart() {
        final EntitiesCount entitiesCount = counter.count();
        Ampli.getInstance().dataExportStart(DataExportStart.builder()
                .finalScoresCurrentCount(entitiesCount.finalScoresCurrentCount)
                .playersCount(entitiesCount.playersCount)
                .rulesCount(entitiesCount.rulesCount)
                .totalCurrentCount(entitiesCount.finalScoresCurrentCount + entitiesCount.trackedMatchesCurrentCount)
                .trackedMatchesCurrentCount(entitiesCount.trackedMatchesCurrentCount)
                .build());
    }

    @Override
    public void dataExportFinish(final boolean isSuccessful) {
        // Unlike the other data events, export finish carries no entity counts.
        Ampli.getInstance().dataExportFinish(DataExportFinish.builder().isSuccessful(isSuccessful).build());
    }

    @Override
    public void dataSyncStart(final boolean isManual) {
        final EntitiesCount entitiesCount = counter.count();
        Ampli.getInstance().dataSyncStart(DataSyncStart.builder()
                .finalScoresCurrentCount(entitiesCount.finalScoresCurrentCount)
                .isManual(isManual)
                .playersCount(entitiesCount.playersCount)
                .rulesCount(entitiesCount.rulesCount)
                .totalCurrentCount(entitiesCount.finalScoresCurrentCount + entitiesCount.trackedMatchesCurrentCount)
                .trackedMatchesCurrentCount(entitiesCount.trackedMatchesCurrentCount)
                .build());
    }

    @Override
    public void dataSyncFinish(final DataSyncResult result) {
        // The app's sync result is mapped onto the event's own enum, one case per value.
        final DataSyncFinish.DataSyncResult dataSyncResult;
        switch (result) {
            case SUCCESS:
                dataSyncResult = DataSyncFinish.DataSyncResult.SUCCESS;
                break;
            case FAILURE:
                dataSyncResult = DataSyncFinish.DataSyncResult.FAILURE;
                break;
            case CANCELED:
                dataSyncResult = DataSyncFinish.DataSyncResult.CANCELED;
                break;
            default:
                throw new IllegalArgumentException("Unknown result: " + result);
        }
        Ampli.getInstance().dataSyncFinish(DataSyncFinish.builder().dataSyncResult(dataSyncResult).build());
    }

    @Override
    public void dashboardActionStart(final DashboardAction dashboardAction) {
        // The event stores the action's toString text, so renaming a DashboardAction constant
        // changes the value reported.
        Ampli.getInstance().dashboardActionStart(DashboardActionStart.builder().dashboardAction(dashboardAction.toString()).build());
    }

    @Override
    public void legalStart(final LegalContent legalContent, final boolean hasUserAction) {
        // getLegalContent picks among the three constants of this event's own enum; legalScroll
        // and legalFinish pass their own enums in the same way.
        Ampli.getInstance().legalStart(LegalStart.builder()
                .hasUserAction(hasUserAction)
                .legalContent(getLegalContent(legalContent, LegalStart.LegalContent.PRIVACYPOLICY, LegalStart.LegalContent.EULA, LegalStart.LegalContent.PRIVACYPOLICYANDEULA))
                .build());
    }

    @Override
    public void legalScroll(final LegalContent legalContent) {
        Ampli.getInstance().legalScroll(LegalScroll.builder().legalContent(getLegalContent(legalContent, LegalScroll.LegalContent.PRIVACYPOLICY, LegalScroll.LegalContent.EULA, LegalScroll.LegalContent.PRIVACYPOLICYANDEULA)).build());
    }

    @Override
    public void legalFinish(final LegalContent legalContent, final LegalUserAction legalUserAction) {
        final LegalFinish.IBuild builder = LegalFinish.builder().legalContent(getLegalContent(legalContent, LegalFinish.LegalContent.PRIVACYPOLICY, LegalFinish.LegalContent.EULA, LegalFinish.LegalContent.PRIVACYPOLICYANDEULA));
        // The user action is optional; when it is null the event is sent without it.
        if (legalUserAction != null) {
            builder.userAction(getUserAction(legalUserAction));
        }
        Ampli.getInstance().legalFinish(builder.build());
    }

    @Override
    public void languageChange(final String newLanguage) {
        // Comparison ignores case, so switching from "en" to "EN" sends nothing; a real change
        // updates the appLanguage user property and sends one LanguageChange event.
        if (!currentLanguage.equalsIgnoreCase(newLanguage)) {
            currentLanguage = newLanguage;
            getClient().identify(new com.amplitude.api.Identify().set(AMPLI_KEY_APP_LANGUAGE, newLanguage));
            Ampli.getInstance().languageChange(LanguageChange.builder().appLanguage(newLanguage).build());
        }
    }

    @Override
    public void matchDetailsDeny() {
    }

    @Override
    public void matchCreateStart(final MatchModel matchModel, final boolean isInFreeLimit, final boolean isFreeLimitReached) {
        // Whether the match is a final score comes from the model; the free-limit flags are passed
        // through from the caller.
        final boolean isFinalScore = matchModel.isFinalScoreMatch();
        Ampli.getInstance().matchCreateStart(MatchCreateStart.builder().isFinalScoreMatch(isFinalScore).isInFreeLimit(isInFreeLimit).isFreeLimitReached(isFreeLimitReached).build());
    }

    @Override
    public void matchCreateFinish(final boolean isFinalScore, int totalCount) {
        // The caller's totalCount is stored under the final-scores or tracked-matches created key,
        // depending on the match kind.
        getClient().identify(new com.amplitude.api.Identify().set(isFinalScore ? AMPLI_KEY_FINAL_SCORES_CREATED_COUNT : AMPLI_KEY_TRACKED_MATCHES_CREATED_COUNT, totalCount));
        Ampli.getInstance().matchCreateFinish(MatchCreateFinish.builder().isFinalScoreMatch(isFinalScore).build());
    }

    @Override
    public void matchDelete(final boolean isFreeLimitReached, final boolean isInFreeLimit, final boolean isFinalScoreMatch, int totalCount) {
        // Same pattern as matchCreateFinish, but writes the deleted-count property for the match
        // kind.
        getClient().identify(new com.amplitude.api.Identify().set(isFinalScoreMatch ? AMPLI_KEY_FINAL_SCORES_DELETED_COUNT : AMPLI_KEY_TRACKED_MATCHES_DELETED_COUNT, totalCount));
        Ampli.getInstance().matchDelete(MatchDelete.builder().isFinalScoreMatch(isFinalScoreMatch).isInFreeLimit(isInFreeLimit).isFreeLimitReached(isFreeLimitReached).build());
    }

    @Override
    public void planSelect(final Plan plan) {
        Ampli.getInstance().planSelect(PlanSelect.builder().plan(plan.toShortString()).build());
    }

    @Override
    public void plansShow() {
        final EntitiesCount entitiesCount = counter.count();
        // The plan list comes from LiveData and may be null if no plans have loaded yet; an empty
        // array is sent in that case.
        final List<Plan> billingPlans = billingDataRepository.getAvailablePlans().getValue();
        // Created, current and deleted totals each add final-score and tracked-match counts; for
        // example 4 created final scores and 6 created tracked matches give totalCreatedCount 10.
        Ampli.getInstance().plansShow(PlansShow.builder()
                .finalScoresCreatedCount(entitiesCount.finalScoresCreatedCount)
                .finalScoresCurrentCount(entitiesCount.finalScoresCurrentCount)
                .finalScoresDeletedCount(entitiesCount.finalScoresDeletedCount)
                .plans(billingPlans == null ? new String[0] : billingPlans.stream().map(Plan::toShortString).toArray(String[]::new))
                .playersCount(entitiesCount.playersCount)
                .rulesCount(entitiesCount.rulesCount)
                .totalCreatedCount(entitiesCount.finalScoresCreatedCount + entitiesCount.trackedMatchesCreatedCount)
                .totalCurrentCount(entitiesCount.finalScoresCurrentCount + entitiesCount.trackedMatchesCurrentCount)
                .totalDeletedCount(entitiesCount.finalScoresDeletedCount + entitiesCount.trackedMatchesDeletedCount)
                .trackedMatchesCreatedCount(entitiesCount.trackedMatchesCreatedCount)
                .trackedMatchesCurrentCount(entitiesCount.trackedMatchesCurrentCount)
                .trackedMatchesDeletedCount(entitiesCount.trackedMatchesDeletedCount)
                .build());
    }

    @Override
    public void profilingRoleToggle(final boolean isSelect, final TourViewModel.Choice profilingRole) {
        // The role is mapped with getProfilingRole, which throws for a choice that has no case.
        Ampli.getInstance().profilingRoleToggle(ProfilingRoleToggle.builder().isSelected(isSelect).profilingRole(getProfilingRole(profilingRole)).build());
    }

    @Override
    public void profilingStart(final ProfilingContext context) {
        Ampli.getInstance().profilingStart(ProfilingStart.builder().context(context.toString()).build());
    }

    @Override
    public void profilingFinish(final ProfilingContext context, final List<TourViewModel.Choice> profilingRoles, final int skippedAt) {
        // Each choice is mapped to its Ampli enum string; for example PLAYER and COACH give a
        // two-element array and profilingRolesCount 2.
        final String[] profilingRolesRaw = profilingRoles.stream().map(this::getProfilingRole).map(ProfilingRoleToggle.ProfilingRole::getValue).collect(Collectors.toList()).toArray(new String[profilingRoles.size()]);
        Ampli.getInstance().profilingFinish(ProfilingFinish.builder().context(context.toString()).profilingRoles(profilingRolesRaw).profilingRolesCount(profilingRolesRaw.length).skippedAt(skippedAt).build());
        // Only the TOUR context records the cohort profiling property; other contexts send just
        // the event.
        if (context == ProfilingContext.TOUR) {
            // A mutable copy is taken so it can be held as the pending list.
            final List<String> profilingRolesList = new ArrayList<>(Arrays.asList(profilingRolesRaw));
            // When signed in, the roles are written now with setOnce; otherwise they are queued
            // for signIn unless a list is already pending.
            if (userProfileService.isSignedIn()) {
                setCohort40ProfilingRoles(profilingRolesList);
            } else if (pendingCohort40ProfilingRoles == null) {
                pendingCohort40ProfilingRoles = profilingRolesList;
            }
        }
    }

    /**
     * Maps a tour choice onto the Ampli role enum shared by the toggle and finish events; any
     * other choice throws.
     */
    private ProfilingRoleToggle.ProfilingRole getProfilingRole(final TourViewModel.Choice choice) {
        final ProfilingRoleToggle.ProfilingRole profilingRole;
        switch (choice) {
            case PLAYER:
                profilingRole = ProfilingRoleToggle.ProfilingRole.PLAYER;
                break;
            case PARENT:
                profilingRole = ProfilingRoleToggle.ProfilingRole.PARENT;
                break;
            case COACH:
                profilingRole = ProfilingRoleToggle.ProfilingRole.COACH;
                break;
            case ORGANIZER:
                profilingRole = ProfilingRoleToggle.ProfilingRole.ORGANIZER;
                break;
            default:
                throw new IllegalArgumentException("Unknown choice: " + choice);
        }
        return profilingRole;
    }

    @Override
    public void purchaseStart(Plan plan) {
        Ampli.getInstance().purchaseStart(PurchaseStart.builder().plan(plan.toShortString()).build());
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void purchaseFinish(Plan plan, BillingResult billingResult) {
        // Known billing response codes are sent by name along with the raw code; any other code
        // gives text such as "unknown response code: 99".
        int responseCode = billingResult.getResponseCode();
        final String purchaseResult;
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                purchaseResult = "OK";
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                purchaseResult = "USER_CANCELED";
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                purchaseResult = "SERVICE_UNAVAILABLE";
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                purchaseResult = "BILLING_UNAVAILABLE";
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                purchaseResult = "ITEM_UNAVAILABLE";
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                purchaseResult = "DEVELOPER_ERROR";
                break;
            case BillingClient.BillingResponseCode.ERROR:
                purchaseResult = "ERROR";
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                purchaseResult = "ITEM_ALREADY_OWNED";
                break;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                purchaseResult = "ITEM_NOT_OWNED";
                break;
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                purchaseResult = "SERVICE_TIMEOUT";
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                purchaseResult = "FEATURE_NOT_SUPPORTED";
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                purchaseResult = "SERVICE_DISCONNECTED";
                break;
            default:
                // The lint suppression on this method covers this String.format, which uses the
                // default locale.
                purchaseResult = String.format("unknown response code: %d", responseCode);
        }

        Ampli.getInstance().purchaseFinish(PurchaseFinish.builder().plan(plan.toShortString()).purchaseResult(purchaseResult).responseCode(responseCode).build());
    }

    @Override
    public void signIn(boolean isNewUser) {
        final EntitiesCount entitiesCount = counter.count();
        Ampli.getInstance().signIn(SignIn.builder()
                .finalScoresCreatedCount(entitiesCount.finalScoresCreatedCount)
                .finalScoresCurrentCount(entitiesCount.finalScoresCurrentCount)
                .finalScoresDeletedCount(entitiesCount.finalScoresDeletedCount)
                .isNewUser(isNewUser)
                .playersCount(entitiesCount.playersCount)
                .rulesCount(entitiesCount.rulesCount)
                .totalCreatedCount(entitiesCount.finalScoresCreatedCount + entitiesCount.trackedMatchesCreatedCount)
                .totalCurrentCount(entitiesCount.finalScoresCurrentCount + entitiesCount.trackedMatchesCurrentCount)
                .totalDeletedCount(entitiesCount.finalScoresDeletedCount + entitiesCount.trackedMatchesDeletedCount)
                .trackedMatchesCreatedCount(entitiesCount.trackedMatchesCreatedCount)
                .trackedMatchesCurrentCount(entitiesCount.trackedMatchesCurrentCount)
                .trackedMatchesDeletedCount(entitiesCount.trackedMatchesDeletedCount)
                .build());

        // Pending cohort values are written after the sign-in event; the fields are not cleared
        // here, so each later sign-in sends them again, and setOnce keeps the first stored value.
        if (pendingCohort40Transition != null) {
            setCohort40Transition(pendingCohort40Transition, isNewUser);
        }
        if (pendingCohort40ProfilingRoles != null) {
            setCohort40ProfilingRoles(pendingCohort40ProfilingRoles);
        }
    }

    private void setCohort40Transition(final Identify.Cohort40Transition cohort40Transition, final boolean isNewUser) {
        // For a new user the given transition is stored; otherwise OLD is stored whatever was
        // passed. For example, FRESH with isNewUser false stores OLD.
        getClient().identify(new com.amplitude.api.Identify().setOnce(AMPLI_KEY_COHORT_4_0_TRANSITION, isNewUser ? cohort40Transition.getValue() : Identify.Cohort40Transition.OLD.getValue()));
    }

    private void setCohort40ProfilingRoles(final List<String> profilingRoles) {
        // The role list is sent as a string array under the profiling key with setOnce.
        getClient().identify(new com.amplitude.api.Identify().setOnce(AMPLI_KEY_COHORT_4_0_PROFILING, profilingRoles.toArray(new String[0])));
    }

    @Override
    public void signOut() {
        Ampli.getInstance().signOut();
    }

    @Override
    public void wearableConnect(final String wearableModel) {
        Ampli.getInstance().wearableConnect(WearableConnect.builder().wearableModel(wearableModel).build());
    }

    @Override
    public void wearableDisconnect(final String wearableModel, final int secondsConnected) {
        // Connection length is reported in seconds as given by the caller.
        Ampli.getInstance().wearableDisconnect(WearableDisconnect.builder().secondsConnected(secondsConnected).wearableModel(wearableModel).build());
    }

    @Override
    public void transition40UserType(final Transition40UserType transition40UserType) {
        final Identify.Cohort40Transition cohort40Transition;
        // Maps the app's user type onto the Ampli cohort enum; any other value throws.
        switch (transition40UserType) {
            case OLD:
                cohort40Transition = Identify.Cohort40Transition.OLD;
                break;
            case FRESH:
                cohort40Transition = Identify.Cohort40Transition.FRESH;
                break;
            case ILLEGAL:
                cohort40Transition = Identify.Cohort40Transition.ILLEGAL;
                break;
            default:
                throw new IllegalArgumentException("Unknown user type: " + transition40UserType);
        }

        // When signed in, the value is written at once; otherwise it is queued for signIn, and
        // only the first queued value is kept.
        if (userProfileService.isSignedIn()) {
            setCohort40Transition(cohort40Transition, false);
        } else if (pendingCohort40Transition == null) {
            pendingCohort40Transition = cohort40Transition;
        }
    }

    /**
     * Builds the typed Ampli identify: device and build properties are always sent, and match
     * counts and the user id only when both a profile and counts are present.
     */
    private void identify(final UserProfile profile) {
        // This one value of 3 is reported as the free limit for both final scores and tracked
        // matches.
        final long finalScoresFreeLimit = 3L;
        final EntitiesCount entitiesCount = counter.count();
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final Identify.BuildEnvironment buildEnvironment;
        // DEV, LOCAL and EMULATOR are all reported as DEVELOPMENT; an environment with no case
        // throws.
        switch (CaldeToUI.env) {
            case BETA:
                buildEnvironment = Identify.BuildEnvironment.BETA;
                break;
            case DEV:
            case LOCAL:
            case EMULATOR:
                buildEnvironment = Identify.BuildEnvironment.DEVELOPMENT;
                break;
            case PROD:
                buildEnvironment = Identify.BuildEnvironment.PRODUCTION;
                break;
            default:
                throw new IllegalArgumentException("Unknown environment: " + CaldeToUI.env);
        }
        // Built step by step because days-since and count properties are added only in the
        // signed-in branch.
        Identify.IBuild identifyBase = Identify.builder()
                .androidApi(Build.VERSION.SDK_INT)
                .appLanguage(PreferencesUtils.getPreference(context, context.getString(R.string.prefLanguage), "en"))
                .buildEnvironment(buildEnvironment)
                .buildVersionCode((double) PackageInfoCompat.getLongVersionCode(CaldeToUI.packageInfo))
                .buildVersionName(CaldeToUI.packageInfo.versionName)
                .daysActive(-1)
                .finalScoresFreeLimit((int) finalScoresFreeLimit)
                .screenDpi(dm.densityDpi)
                .screenHeight(dm.heightPixels)
                .screenWidth(dm.widthPixels)
                .timezone(TimeZone.getDefault().getID())
                .trackedMatchesFreeLimit((int) finalScoresFreeLimit);
        final Identify.IBuild identify;
        // Both a profile and a count snapshot are needed for the full property set; otherwise only
        // the base properties go out with no user id.
        if (profile != null && entitiesCount != null) {
            // Days since the first or last game are set only when such a match exists, so a user
            // with no matches gets neither property.
            entitiesCount.firstMatch.ifPresent(matchInfoRaw -> identifyBase.daysSinceFirstGame(getDaysSince(matchInfoRaw.created.getTime())));
            entitiesCount.lastMatch.ifPresent(matchInfoRaw -> identifyBase.daysSinceLastGame(getDaysSince(matchInfoRaw.created.getTime())));
            identify = identifyBase
                    .trackedMatchesCurrentCount(entitiesCount.trackedMatchesCurrentCount)
                    .finalScoresCurrentCount(entitiesCount.finalScoresCurrentCount)
                    .totalCurrentCount(entitiesCount.trackedMatchesCurrentCount + entitiesCount.finalScoresCurrentCount)
                    .totalCreatedCount(entitiesCount.trackedMatchesCreatedCount + entitiesCount.finalScoresCreatedCount)
                    .totalDeletedCount(entitiesCount.trackedMatchesDeletedCount + entitiesCount.finalScoresDeletedCount)
                    .rulesCount(entitiesCount.rulesCount)
                    .playersCount(entitiesCount.playersCount)
                    .trackingDepthsCount(entitiesCount.trackingDepthsCount);
            // Sends the properties under the profile id, then writes startDate with setOnce, so
            // only the first sign-in time is kept, formatted by DATE_FORMAT.
            Ampli.getInstance().identify(profile._id, identify.build());
            getClient().identify(new com.amplitude.api.Identify().setOnce(AMPLI_ONCE_KEY_START_DATE, DATE_FORMAT.format(new Date())));
        } else {
            identify = identifyBase;
            // Anonymous identify: the base properties with a null user id.
            Ampli.getInstance().identify(null, identify.build());
        }
    }

    @Override
    public void beforeExit() {
        // Flushes queued events so they are sent before the app exits.
        Ampli.getInstance().flush();
    }

    @Override
    public void sevenCourtsSocialLinkClick(SevenCourtsSocialLinkClick.SocialLinkType socialLinkType) {
        Ampli.getInstance().sevenCourtsSocialLinkClick(SevenCourtsSocialLinkClick.builder().socialLinkType(socialLinkType).build());
    }

    @Override
    public void sevenCourtsPromoPageOpen(SevenCourtsPromoPageOpen.Source source) {
        Ampli.getInstance().sevenCourtsPromoPageOpen(SevenCourtsPromoPageOpen.builder().source(source).build());
    }

    private static int getDaysSince(final long time) {
        // Elapsed milliseconds divided by one day and rounded up; for example 36 hours gives 1.5,
        // which becomes 2, and zero elapsed time gives 0.
        return (int) Math.ceil((System.currentTimeMillis() * 1.0f - time) / MS_IN_DAY);
    }

    private static Identify.SubscriptionStatus getSubscriptionStatus(final PurchaseInfo activePurchase) {
        // PURCHASED maps to PREMIUM and PENDING to TRIAL; any other state is reported as FREE.
        switch (activePurchase.purchaseState) {
            case Purchase.PurchaseState.PURCHASED:
                return Identify.SubscriptionStatus.PREMIUM;
            case Purchase.PurchaseState.PENDING:
                return Identify.SubscriptionStatus.TRIAL;
            default:
                return Identify.SubscriptionStatus.FREE;
        }
    }

    /**
     * Every direct user-property write goes through the client held by the Ampli singleton, so it
     * depends on load having run in the constructor.
     */
    private static AmplitudeClient getClient() {
        return Ampli.getInstance().getClient();
    }

    /**
     * One shared formatter with no zone in its pattern, so startDate is written in the device's
     * default time zone; Locale.US keeps the digits ASCII.
     */
    private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    /**
     * 86,400,000 milliseconds, which fits in an int.
     */
    private static final int MS_IN_DAY = 24 * 60 * 60 * 1000;

    /**
     * Generic so that one switch serves the three legal events, each of which passes in the three
     * constants of its own enum.
     */
    private static <T> T getLegalContent(final LegalContent legalContentType, T privacyPolicy, T eula, T privacyPolicyAndEula) {
        switch (legalContentType) {
            case PRIVACY_POLICY:
                return privacyPolicy;
            case EULA:
                return eula;
            case PRIVACY_POLICY_AND_EULA:
                return privacyPolicyAndEula;
            default:
                throw new IllegalArgumentException("Unknown legal content type: " + legalContentType);
        }
    }

    /**
     * Maps the app's legal action onto the LegalFinish enum; legalFinish calls this only when the
     * action is not null.
     */
    private static LegalFinish.UserAction getUserAction(final LegalUserAction userActionType) {
        switch (userActionType) {
            case ACCEPT:
                return LegalFinish.UserAction.ACCEPT;
            case REJECT:
                return LegalFinish.UserAction.REJECT;
            default:
                throw new IllegalArgumentException("Unknown user action: " + userActionType);
        }
    }
}
