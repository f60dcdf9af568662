/*
 * Wraps one AmplitudeClient behind a single process-wide instance and gives each event a typed
 * method. load() must run before anything is sent. It picks the API key for the chosen environment
 * and initializes the client, and until that succeeds track(), identify() and flush() return
 * without doing anything. Each event method hands a built Event to track(), which turns the
 * event's property map into a JSONObject and logs it under the event's type name. Errors raised by
 * the client are caught and printed to standard error, never thrown to the caller.
 */
package com.amplitude.ampli;

import android.content.Context;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ampli {
    /**
     * Volatile so that a thread which sees a non-null reference in getInstance() also sees a fully
     * constructed object; the creation itself is checked again under the class lock in
     * createSingleton().
     */
    private static volatile Ampli singleton = null;

    public static Ampli getInstance() {
        if (singleton == null) {
            createSingleton();
        }
        return singleton;
    }

    private synchronized static void createSingleton() {
        // Checked again under the lock because two threads can both pass the unlocked null test in
        // getInstance(), and only the first of them may create the instance.
        if (singleton == null) {
            singleton = new Ampli();
        }
    }

    public enum Environment {
        DEVELOPMENT,
        PRODUCTION
    }

    /**
     * One key per environment; load() refuses to initialize when the entry for the chosen
     * environment is null or empty.
     */
    private static final Map<Environment, String> API_KEY = new HashMap<>();

    static {
        API_KEY.put(Environment.DEVELOPMENT, "");
        API_KEY.put(Environment.PRODUCTION, "");
    }

    private boolean disabled = false;
    /**
     * Set only after client.initialize() returns normally, so a skipped or failed load() leaves it
     * false and a later load() may try again.
     */
    private boolean loaded = false;
    private AmplitudeClient client;

    /**
     * Created lazily and cached, so load() and every later call share one AmplitudeClient.
     * track(), identify() and flush() use the field directly; it is non-null whenever loaded is
     * true, because load() calls getClient() before initializing.
     */
    public synchronized AmplitudeClient getClient() {
        if (this.client == null) {
            this.client = Amplitude.getInstance();
        }
        return this.client;
    }

    public synchronized void load(Context appContext, LoadOptions options) {
        // The disabled flag is applied before the repeat-load check, so a second load() still
        // switches tracking off or back on even though it does not initialize again.
        Boolean disabled = options != null ? options.getDisabled() : null;
        this.disabled = disabled != null ? disabled : false;

        if (this.loaded) {
            System.err.println("Warning: Ampli is already initialized. Ampli.getInstance().load() should be called once at application start up.");
            return;
        }

        // With no options, or no environment in them, DEVELOPMENT is used.
        Environment env = options != null ? options.getEnvironment() : null;
        if (env == null) {
            env = Environment.DEVELOPMENT;
        }

        String apiKey = API_KEY.get(env);
        AmplitudeClient client = this.getClient();
        // Being disabled, a missing key or a null context all end here with loaded still false;
        // only a missing key or context is reported, because disabling is deliberate.
        if (this.disabled || apiKey == null || apiKey.isEmpty() || appContext == null) {
            if (!this.disabled) {
                System.err.println("Ampli.getInstance().load() requires an API key for environment " + env + "; events are not sent.");
            }
            return;
        }
        try {
            // getApplicationContext() gives the client the app-wide context rather than whatever
            // component context the caller passed in.
            client.initialize(appContext.getApplicationContext(), apiKey);
            this.loaded = true;
        } catch (RuntimeException e) {
            System.err.println("Ampli.getInstance().load() failed: " + e);
        }
    }

    /**
     * Private: callers go through the typed methods below, which tie each name to its Event
     * subclass. Null events and calls made before a successful load are dropped silently.
     */
    private void track(Event event) {
        if (!this.isInitializedAndEnabled() || event == null) {
            return;
        }
        try {
            // An event without properties is logged with null properties (see
            // getEventPropertiesJson).
            this.client.logEvent(event.eventType, this.getEventPropertiesJson(event));
        } catch (RuntimeException e) {
            System.err.println("Ampli failed to track '" + event.eventType + "': " + e);
        }
    }

    /**
     * A null userId keeps the current user id. A null event, or one whose property map was empty,
     * leaves the user properties unchanged.
     */
    public void identify(String userId, Identify event) {
        if (!this.isInitializedAndEnabled()) {
            return;
        }
        try {
            if (userId != null) {
                this.client.setUserId(userId);
            }
            JSONObject properties = this.getEventPropertiesJson(event);
            if (properties != null) {
                this.client.setUserProperties(properties);
            }
        } catch (RuntimeException e) {
            System.err.println("Ampli failed to identify: " + e);
        }
    }

    /**
     * Asks the client to upload its queued events now; does nothing before a successful load or
     * while disabled.
     */
    public void flush() {
        if (!this.isInitializedAndEnabled()) {
            return;
        }
        try {
            this.client.uploadEvents();
        } catch (RuntimeException e) {
            System.err.println("Ampli failed to flush: " + e);
        }
    }

    public void appRateFinish(AppRateFinish event) {
        this.track(event);
    }

    /**
     * Events that carry no properties are built here, so these callers pass nothing (also appStart
     * and signOut).
     */
    public void appRateStart() {
        this.track(AppRateStart.builder().build());
    }

    public void appStart() {
        this.track(AppStart.builder().build());
    }

    public void broadcastFinish(BroadcastFinish event) {
        this.track(event);
    }

    public void broadcastStart(BroadcastStart event) {
        this.track(event);
    }

    public void dashboardActionStart(DashboardActionStart event) {
        this.track(event);
    }

    public void dataExportFinish(DataExportFinish event) {
        this.track(event);
    }

    public void dataExportStart(DataExportStart event) {
        this.track(event);
    }

    public void dataImportFinish(DataImportFinish event) {
        this.track(event);
    }

    public void dataImportStart(DataImportStart event) {
        this.track(event);
    }

    public void dataSyncFinish(DataSyncFinish event) {
        this.track(event);
    }

    public void dataSyncStart(DataSyncStart event) {
        this.track(event);
    }

    public void languageChange(LanguageChange event) {
        this.track(event);
    }

    public void legalFinish(LegalFinish event) {
        this.track(event);
    }

    public void legalScroll(LegalScroll event) {
        this.track(event);
    }

    public void legalStart(LegalStart event) {
        this.track(event);
    }

    public void matchCreateFinish(MatchCreateFinish event) {
        this.track(event);
    }

    public void matchCreateStart(MatchCreateStart event) {
        this.track(event);
    }

    public void matchDelete(MatchDelete event) {
        this.track(event);
    }

    public void planSelect(PlanSelect event) {
        this.track(event);
    }

    public void plansShow(PlansShow event) {
        this.track(event);
    }

    public void profilingFinish(ProfilingFinish event) {
        this.track(event);
    }

    public void profilingRoleToggle(ProfilingRoleToggle event) {
        this.track(event);
    }

    public void profilingStart(ProfilingStart event) {
        this.track(event);
    }

    public void purchaseFinish(PurchaseFinish event) {
        this.track(event);
    }

    public void purchaseStart(PurchaseStart event) {
        this.track(event);
    }

    public void sevenCourtsPromoPageOpen(SevenCourtsPromoPageOpen event) {
        this.track(event);
    }

    public void sevenCourtsSocialLinkClick(SevenCourtsSocialLinkClick event) {
        this.track(event);
    }

    public void signIn(SignIn event) {
        this.track(event);
    }

    public void signOut() {
        this.track(SignOut.builder().build());
    }

    public void wearableConnect(WearableConnect event) {
        this.track(event);
    }

    public void wearableDisconnect(WearableDisconnect event) {
        this.track(event);
    }

    /**
     * Disabled wins even after a successful load, because load() can still change the flag later.
     */
    private boolean isInitializedAndEnabled() {
        return this.loaded && !this.disabled;
    }

    /**
     * Returns null when the event has no properties, and Event's constructor already turns an
     * empty map into null. Otherwise it returns a new JSONObject with one entry per property.
     */
    private JSONObject getEventPropertiesJson(Event event) {
        if (event == null || event.eventProperties == null) {
            return null;
        }

        JSONObject json = new JSONObject();

        for (Map.Entry<String, Object> entry : event.eventProperties.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            try {
                // Null values are stored as JSON null rather than left out, so the key still
                // reaches the client.
                if (value == null) {
                    json.put(key, JSONObject.NULL);
                } else if (value.getClass().isArray()) {
                    json.put(key, new JSONArray(value));
                } else {
                    json.put(key, value);
                }
            } catch (JSONException e) {
                System.err.println("Error converting properties to JSONObject: " + e.getMessage());
            }
        }

        return json;
    }
}
