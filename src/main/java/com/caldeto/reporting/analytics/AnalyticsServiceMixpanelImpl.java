/*
 * Sends app events to Mixpanel when the environment is not development. The client is created
 * lazily on the first tracked event. That first event also identifies the device by its
 * `ANDROID_ID`, registers shared super properties, subscribes to profile changes and applies the
 * current sign-in state. After that, each event is sent with a timestamp and caller properties,
 * and a per-user counter named after the event is incremented. Sign-in re-registers the super
 * properties with the user id and identifies the people profile; sign-out removes that id.
 */
package com.caldeto.reporting.analytics;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.caldeto.CaldeToEnvironment;
import com.caldeto.profile.UserProfile;
import com.caldeto.services.profile.UserProfileListener;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.ui.android.R;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

import net.zalvanor.android.ScreenWidthManager;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class AnalyticsServiceMixpanelImpl implements AnalyticsService, UserProfileListener {

    private static final String TOKEN_MIXPANEL = "YOUR_MIXPANEL_TOKEN";

    /**
     * Stays null until the first tracked event while tracking is on; `beforeExit` relies on that
     * to skip flushing.
     */
    private MixpanelAPI mixpanelAPI;
    private final boolean isTrackingOn;
    private final CaldeToEnvironment environment;

    @Inject
    Application application;

    @Inject
    ScreenWidthManager screenWidthManager;

    @Inject
    PackageInfo packageInfo;

    @Inject
    UserProfileService userProfileService;

    @Inject
    AnalyticsServiceMixpanelImpl(CaldeToEnvironment environment) {
        this.environment = environment;
        // Unlike the Amplitude gate, there is no API-level condition here.
        isTrackingOn = !environment.isDevelopment();
    }

    /**
     * Must run before any other use of `mixpanelAPI`. Events are identified by the device's
     * `ANDROID_ID`, and the base props become super properties attached to every event.
     */
    private void initMixpanel() {
        mixpanelAPI = MixpanelAPI.getInstance(
                application.getApplicationContext(),
                TOKEN_MIXPANEL
        );

        ContentResolver contentResolver = application.getContentResolver();
        String deviceUUID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
        mixpanelAPI.identify(deviceUUID);

        mixpanelAPI.registerSuperProperties(createInitialProps());
    }

    @Override
    public void track(String eventName) {
        track(eventName, null);
    }

    @Override
    public void track(String eventName, Map<String, String> properties) {
        if (isTrackingOn) {
            // Mixpanel is set up lazily on the first tracked event
            if (mixpanelAPI == null) {
                // Runs once, because `mixpanelAPI` is non-null afterwards. The listener is
                // registered only after init, so the profile callbacks always find a client.
                initMixpanel();

                userProfileService.addUserProfileListener(this);
                setProfileOnce(userProfileService);
            }

            JSONObject jsonObject = new JSONObject();
            try {
                // The timestamp here is epoch milliseconds; a caller "time" key below overwrites
                // it.
                jsonObject.put("time", System.currentTimeMillis());
            } catch (JSONException ignore) {
            }

            if (properties != null) {
                for (String s : properties.keySet()) {
                    try {
                        jsonObject.put(s, properties.containsKey(s) ? properties.get(s) : "null");
                    } catch (JSONException ignore) {
                    }
                }
            }

            mixpanelAPI.track(eventName, jsonObject);
            // Keeps a per-user running count of each event name, e.g. two "x" events increment "x"
            // to 2.
            mixpanelAPI.getPeople().increment(eventName, 1);
        }
    }

    @Override
    public void beforeExit() {
        // Nothing to flush if no event was ever tracked.
        if (isTrackingOn && mixpanelAPI != null) {
            mixpanelAPI.flush();
        }
    }

    /**
     * A `JSONException` stops filling, and the object is returned partly built.
     */
    private JSONObject createInitialProps() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("environment", environment.bugsnagReleaseStageName);

            jsonObject.put("sdk", Build.VERSION.SDK_INT);
            jsonObject.put("package.versionCode", packageInfo.versionCode);
            jsonObject.put("package.versionName", packageInfo.versionName);

            jsonObject.put("device.tablet", "" + screenWidthManager.isEnoughSpaceForMasterDetail());

            Context context = application.getApplicationContext();

            SharedPreferences sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(context);
            String Language = sharedPreferences.getString(
                    context.getString(R.string.prefLanguage),
                    "en"
            );
            jsonObject.put("appLanguage", Language);

        } catch (JSONException ignore) {
        }
        return jsonObject;
    }

    private void setProfileOnce(UserProfileService userProfileService) {
        UserProfile userProfile = userProfileService.getUserProfile();
        if (userProfile == null) {
            resetProfileInfo();
        } else {
            setProfileInfo(userProfile);
        }
    }

    /**
     * Re-registers the full super property set with "userId" added, then gives the people profile
     * the same id. The cohort from today's UTC date is set only if not already stored.
     */
    private void setProfileInfo(UserProfile userProfile) {
        if (isTrackingOn) {

            JSONObject props = createInitialProps();
            try {
                props.put("userId", userProfile._id);
            } catch (JSONException ignore) {
            }

            mixpanelAPI.registerSuperProperties(props);

            MixpanelAPI.People people = mixpanelAPI.getPeople();
            String userId = userProfile._id;
            people.identify(userId);


            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            int yearCohort = calendar.get(Calendar.YEAR);
            int monthCohort = calendar.get(Calendar.MONTH) + 1;
            int dayCohort = calendar.get(Calendar.DAY_OF_MONTH);

            people.setOnce("cohortYear", yearCohort);
            people.setOnce("cohortMonth", monthCohort);
            people.setOnce("cohortDay", dayCohort);
        }
    }

    private void resetProfileInfo() {
        if (isTrackingOn) {
            // Drops the id from future events and moves people updates to a shared "not-signed-in"
            // identity.
            mixpanelAPI.unregisterSuperProperty("userId");
            mixpanelAPI.getPeople().identify("not-signed-in");
        }
    }


    @Override
    public void onUserSignedIn(UserProfile userProfile) {
        setProfileInfo(userProfile);
    }

    @Override
    public void onUserSignedOut() {
        resetProfileInfo();
    }
}
