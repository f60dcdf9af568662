/*
 * Sends app events and user properties to Amplitude, but only when `isTrackingOn` is set at
 * construction. The constructor initializes the Amplitude client, registers this object as a
 * profile listener and identifies the current user right away. `track` merges fresh base device
 * and app properties with caller properties before logging. `identifyUser` runs at construction
 * and on each sign-in or sign-out. It sets the user id, the language preference, first-seen cohort
 * dates and counts of rules, players, tracking depths and matches.
 */
package com.caldeto.reporting.analytics;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Identify;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.caldeto.MatchInfoFinalScore;
import com.caldeto.CaldeToEnvironment;
import com.caldeto.profile.UserProfile;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.profile.UserProfileListener;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import net.zalvanor.android.ScreenWidthManager;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class AnalyticsServiceAmplitudeImpl implements AnalyticsService, UserProfileListener {

    private static final String TAG = LogUtils.logTag(AnalyticsServiceAmplitudeImpl.class);

    private static final String API_KEY_AMPLITUDE = "YOUR_AMPLITUDE_API_KEY";
    /**
     * Has no zone in its pattern, so the "time" values it formats use the device's default time
     * zone.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    private final IRuleService ruleService;
    private final IPlayerService playerService;
    private final ITrackingDepthService trackingDepthService;
    private final IMatchService matchService;
    private final Application application;
    private final CaldeToEnvironment environment;
    /**
     * Fixed for this object's lifetime; each public method checks it first, so no Amplitude call
     * happens when it is false.
     */
    private final boolean isTrackingOn;

    /**
     * Guice fills these injected fields only after the constructor returns. The constructor's
     * `identifyUser` call does not touch them, but `createEventProps` does.
     */
    @Inject
    ScreenWidthManager screenWidthManager;

    @Inject
    PackageInfo packageInfo;

    @Inject
    AnalyticsServiceAmplitudeImpl(
            Application application,
            UserProfileService userProfileService,
            CaldeToEnvironment environment,
            IRuleService ruleService,
            IPlayerService playerService,
            ITrackingDepthService trackingDepthService,
            IMatchService matchService
    ) {

        // Tracking needs both API level 21 or higher and a non-development environment.
        isTrackingOn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !environment.isDevelopment();
        this.application = application;
        this.environment = environment;
        this.ruleService = ruleService;
        this.playerService = playerService;
        this.trackingDepthService = trackingDepthService;
        this.matchService = matchService;

        if (isTrackingOn) {
            AmplitudeClient amplitude = Amplitude.getInstance();
            amplitude.initialize(application.getApplicationContext(), API_KEY_AMPLITUDE);
            // Register as a listener before the first identify so that later sign-in and sign-out
            // changes reach Amplitude.
            userProfileService.addUserProfileListener(this);

            UserProfile userProfile = userProfileService.getUserProfile();
            // The profile may be null when nobody is signed in; `identifyUser` then clears the
            // user id.
            identifyUser(userProfile);
        }
    }

    /**
     * Builds a new object per event, so caller properties never leak into later events. A
     * `JSONException` stops filling, and the object is returned with whatever was put so far.
     */
    private JSONObject createEventProps() {

        JSONObject props = new JSONObject();
        try {

            props.put("environment", environment.bugsnagReleaseStageName);

            props.put("sdk", Build.VERSION.SDK_INT);
            props.put("package.versionCode", packageInfo.versionCode);
            props.put("package.versionName", packageInfo.versionName);

            // Concatenation turns the boolean into the string "true" or "false".
            props.put("device.tablet", "" + screenWidthManager.isEnoughSpaceForMasterDetail());
        } catch (JSONException ignore) {
        }

        return props;
    }

    @Override
    public void track(String eventName) {
        if (isTrackingOn) track(eventName, null);
    }

    @Override
    public void track(String eventName, Map<String, String> properties) {
        if (isTrackingOn) {
            JSONObject event = createEventProps();
            try {
                event.put("time", DATE_FORMAT.format(new Date()));
                if (properties != null) {
                    for (String s : properties.keySet()) {
                        try {
                            // Keys come from `keySet`, so `containsKey` is true here and the
                            // mapped value is used. A caller key such as "time" or "environment"
                            // overwrites the base value of the same name.
                            event.put(s, properties.containsKey(s) ? properties.get(s) : "null");
                        } catch (JSONException ignore) {
                        }
                    }
                }
            } catch (JSONException ignore) {
            }
            // Logged even if adding "time" failed, using whatever properties were set.
            Amplitude.getInstance().logEvent(eventName, event);
        }
    }

    @Override
    public void beforeExit() {
        // Pushes queued events out before the app exits.
        if (isTrackingOn) Amplitude.getInstance().uploadEvents();
    }

    @Override
    public void onUserSignedIn(UserProfile userProfile) {
        if (isTrackingOn) identifyUser(userProfile);
    }

    @Override
    public void onUserSignedOut() {
        if (isTrackingOn) {
            identifyUser(null);
            // After clearing the user id, a new device id is generated so later anonymous events
            // are not tied to the previous user's device id.
            Amplitude.getInstance().regenerateDeviceId();
        }
    }

    private void identifyUser(UserProfile userProfile) {
        AmplitudeClient amplitude = Amplitude.getInstance();
        Identify identify = new Identify();
        if (userProfile == null) {
            amplitude.setUserId(null);
        } else {
            amplitude.setUserId(userProfile._id);
        }

        Context context = application.getApplicationContext();
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        // The preference key comes from a string resource; "en" is used when the preference was
        // never set.
        String Language = sharedPreferences.getString(
            context.getString(R.string.prefLanguage),
            "en"
        );
        identify.set("appLanguage", Language);

        // Cohort uses today's UTC date. `Calendar.MONTH` is zero-based, so March gives 2 + 1 = 3.
        // `setOnce` keeps the first values Amplitude stored for the user.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int yearCohort = calendar.get(Calendar.YEAR);
        int monthCohort = calendar.get(Calendar.MONTH) + 1;
        int dayCohort = calendar.get(Calendar.DAY_OF_MONTH);
        identify.setOnce("cohortYear", yearCohort);
        identify.setOnce("cohortMonth", monthCohort);
        identify.setOnce("cohortDay", dayCohort);

        try {
            // Each `get()` blocks until its enumeration finishes. Any failure skips all five
            // counts, but the language and cohort are still sent below.
            int rules = ruleService.enumerate().get().size();
            int players = playerService.enumerate().get().size();
            int trackingDepths = trackingDepthService.enumerate().get().size();
            int trackedMatches = 0;
            int finalizedMatches = 0;
            List<MatchEnumerationEntry> entries = matchService.enumerateMatches().get();
            for (MatchEnumerationEntry m : entries) {
                // Entries whose info is not a `MatchInfoFinalScore`, including a null info, count
                // as tracked. For example, three entries with one final score give 1 finalized and
                // 2 tracked.
                if (m.info instanceof MatchInfoFinalScore) {
                    finalizedMatches += 1;
                } else {
                    trackedMatches += 1;
                }
            }

            identify.set("rulesCount", rules);
            identify.set("playersCount", players);
            identify.set("trackingDepthsCount", trackingDepths);
            identify.set("trackedMatchesCount", trackedMatches);
            identify.set("finalScoreMatchesCount", finalizedMatches);

        } catch (Exception e) {
            Log.e(TAG, "Failed to set tennis data properties on user: ", e);
        }

        // Sent whether or not the counts could be gathered.
        amplitude.identify(identify);
    }
}
