/*
 * Contract for recording user-facing events to an analytics backend: app lifecycle, sign-in, plan
 * purchase, match creation and deletion, data sync, import and export, legal consent, profiling,
 * dashboard actions and wearables. Many flows come as a Start/Finish pair, so an implementation
 * sees both when a flow began and how it ended. The nested enums name the fixed choices each event
 * can carry. The interface holds no state and enforces no call order itself.
 */
package com.caldeto.reporting.analytics;

import com.amplitude.ampli.SevenCourtsPromoPageOpen;
import com.amplitude.ampli.SevenCourtsSocialLinkClick;
import com.android.billingclient.api.BillingResult;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.plan.Plan;
import com.caldeto.ui.android.subscriptions.flow.TourViewModel;

import java.util.List;

import javax.annotation.Nullable;

public interface AnalyticsService {

    void appStart();
    void signIn(boolean success);
    void signOut();

    void beforeExit();

    void planSelect(Plan plan);
    void plansShow();
    void purchaseStart(Plan plan);
    /**
     * finish carries the billing library's result, so an unsuccessful purchase is reported through
     * the same call as a completed one.
     */
    void purchaseFinish(Plan plan, BillingResult finish);

    void matchDelete(boolean real, boolean stats, boolean plural, int count);
    void matchCreateStart(MatchModel match, boolean tracking, boolean plural);
    void matchCreateFinish(boolean success, int slotsOccupied);

    void dataSyncStart(boolean real);
    /**
     * CANCELED lets a sync that was abandoned be reported apart from a FAILURE.
     */
    void dataSyncFinish(DataSyncResult result);

    void dataImportStart();
    void dataImportFinish(boolean success);
    void dataExportStart();
    void dataExportFinish(boolean success);

    void languageChange(String language);
    void appRateStart();
    void appRateFinish(boolean rated);
    void legalStart(LegalContent content, boolean update);
    /**
     * userAction is nullable, so implementations must handle a finish that carries neither ACCEPT
     * nor REJECT.
     */
    void legalFinish(LegalContent content, @Nullable LegalUserAction userAction);
    void legalScroll(LegalContent content);
    void broadcastStart(BroadcastMedium medium);
    void broadcastFinish(BroadcastMedium medium);

    enum LegalUserAction {
        ACCEPT, REJECT
    }

    enum DataSyncResult {
        SUCCESS, FAILURE, CANCELED
    }

    enum ProfilingContext {
        TOUR, MENU
    }

    void profilingStart(ProfilingContext context);
    void profilingRoleToggle(boolean checked, TourViewModel.Choice choice);
    /**
     * choices is the selection at the end of profiling, while profilingRoleToggle reports each
     * individual change before it.
     */
    void profilingFinish(ProfilingContext context, List<TourViewModel.Choice> choices, int stars);

    enum DashboardAction {
        CREATE_FINAL_SCORE, UPGRADE_PLAN, WATCH_VIDEO
    }

    void dashboardActionStart(DashboardAction action);

    enum Transition40UserType {
        FRESH, ILLEGAL, OLD
    }

    void transition40UserType(Transition40UserType type);

    void sevenCourtsPromoPageOpen(SevenCourtsPromoPageOpen.Source source);
    void sevenCourtsSocialLinkClick(SevenCourtsSocialLinkClick.SocialLinkType source);

    void wearableConnect(String wearableType);
    void wearableDisconnect(String wearableType, int timeWearingSeconds);

    enum LegalContent {
        EULA, PRIVACY_POLICY, PRIVACY_POLICY_AND_EULA
    }

    enum BroadcastMedium {
        TABLEAU,
        WEB,
    }

    void matchDetailsDeny();
}
