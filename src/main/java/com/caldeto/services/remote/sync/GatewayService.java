/*
 * Wraps the backend's account, entity and match-event endpoints. Each method builds its URI from
 * serverURIService and sends the signed-in user id and client name from userProfileService as
 * headers, plus a versioned media type looked up in ENTITY_VERSIONS by field name. It then reads
 * the reply with S11N.GSON. Most calls go through the injected CaldeToHttpClient, which returns an
 * Optional stream; each method decides whether an absent stream means null, an empty map or an
 * error. deleteAccount and updateAccountPremiumness instead queue asynchronous OkHttp calls, and
 * downloadMatchEvents opens its own HttpURLConnection. IO failures are logged and rethrown as
 * GatewayServiceException, and the three injected fields must be set before any method runs.
 */
package com.caldeto.services.remote.sync;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.android.util.EntityUtils;
import com.caldeto.lorvevan.system.MatchInfoTrackingRaw;
import com.caldeto.server.s11n.S11N;
import com.caldeto.services.ServerURIService;
import com.caldeto.services.profile.AccountInfoServer;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.SerializeableEventContainer;
import com.caldeto.ui.android.CaldeToUI;
import com.caldeto.ui.android.util.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Serves as a gateway to the backend service.
 * Supports standard RESTful methods on the resources of the remote service.
 */
public class GatewayService {
    private static final String TAG = LogUtils.logTag(GatewayService.class);

    // Headers
    private static final String USER_ID_HEADER = "userId";
    /**
     * These strings are sent as literal header names, so renaming one changes what every request
     * carries.
     */
    private static final String AUTH_TOKEN_HEADER = "authtoken";
    private static final String OAUTH_SERVER_HEADER = "oauthserver";
    private static final String ZIPPED_EVENTS_HEADER = "zipped-match-events";
    private static final String CONTENT_TYPE_HEADER = "Content-type";
    private static final String ACCEPT_HEADER = "Accept";
    private static final String HASH_HEADER = "hash";
    private static final String CLIENT_NAME_HEADER = "clientname";

    // Interactions with various entities
    private final Map<String, String> ENTITY_VERSIONS = ImmutableMap.of(
            PLAYERS_FIELDNAME, "application/vnd.caldeto.player.v1",
            MATCHES_FIELDNAME, "application/vnd.caldeto.match.v1",
            MATCH_EVENTS_FIELDNAME, "application/vnd.caldeto.matchevents.v1",
            RULES_FIELDNAME, "application/vnd.caldeto.rule.v1",
            TRACKINGDEPTHS_FIELDNAME, "application/vnd.caldeto.trackingdepth.v1");

    /**
     * Each field name serves both as a path segment passed to getServiceURI and as a key into
     * ENTITY_VERSIONS; a name missing from that map yields null as the media-type header value.
     */
    public static final String PLAYERS_FIELDNAME = "players";
    public static final String MATCHES_FIELDNAME = "matches";
    public static final String MATCH_EVENTS_FIELDNAME = "events";
    public static final String RULES_FIELDNAME = "rules";
    public static final String TRACKINGDEPTHS_FIELDNAME = "trackingdepths";
    /**
     * Account requests use this media type directly instead of looking one up in ENTITY_VERSIONS.
     */
    public static final String ACCOUNTS_VERSION = "application/vnd.caldeto.account.v1";


    /**
     * The class has only the implicit no-arg constructor, so these fields stay null until the
     * injector sets them.
     */
    @Inject
    CaldeToHttpClient client;
    @Inject
    UserProfileService userProfileService;
    @Inject
    ServerURIService serverURIService;

    /**
     * Identifies the caller by OAuth server name and token rather than by userId. It returns null
     * when the client yields no body and wraps IOException in GatewayServiceException. Gson parse
     * errors are unchecked, are not caught here and reach the caller as they are.
     */
    public AccountInfoServer getAccount(String oAuthServerName, String oAuthToken) throws GatewayServiceException {
        try {
            Optional<InputStream> inputStreamOptional = client.requestGet(
                    serverURIService.getAccountURI(),
                    OAUTH_SERVER_HEADER, oAuthServerName,
                    AUTH_TOKEN_HEADER, oAuthToken,
                    ACCEPT_HEADER, ACCOUNTS_VERSION);

            if (!inputStreamOptional.isPresent()) {
                return null;
            }

            // Try-with-resources closes the reader and the stream whether or not parsing succeeds.
            try (InputStream inputStream = inputStreamOptional.get();
                 InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {

                return S11N.GSON.fromJson(reader, AccountInfoServer.class);
            }
        } catch (IOException e) {
            LogUtils.e(TAG, e, "#getAccount failed for oauthServer={0}", oAuthServerName);
            throw new GatewayServiceException(e);
        }

    }

    /**
     * Returns before the request completes and reports the outcome later through consumer on an
     * OkHttp callback thread. It passes TRUE only for a 2xx response and FALSE for any other code
     * or a transport failure; for example, a 404 or 500 both give FALSE.
     */
    public void deleteAccount(Consumer<Boolean> consumer) {
        // Kept as a final local so both callbacks can log the same id the request was built with.
        final String signedInUserId = userProfileService.getSignedInUserId();
        Request request = new Request.Builder()
                .url(serverURIService.getDeleteAccountURI().toString())
                .header(USER_ID_HEADER, signedInUserId)
                .header(CLIENT_NAME_HEADER, userProfileService.getClientName())
                .delete()
                .build();

        OkHttpClient httpClient = new OkHttpClient();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e, "#deleteAccount: Request failed for userId {0}", signedInUserId);
                consumer.accept(Boolean.FALSE);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    consumer.accept(Boolean.TRUE);
                } else {
                    LogUtils.w(TAG, "#deleteAccount: Account was not deleted, response code {0}", response.code());
                    consumer.accept(Boolean.FALSE);
                }
            }
        });
    }

    /**
     * Sends the PATCH without waiting for it; the result is only logged, so callers never learn
     * whether the server accepted the change.
     */
    public void updateAccountPremiumness(final boolean isPremium) {
        final String signedInUserId = userProfileService.getSignedInUserId();
        // String.format prints the boolean as true or false, giving a body such as
        // {"isPremium":true}.
        RequestBody body = RequestBody.create(
                String.format("{\"isPremium\":%s}", isPremium), MediaType.parse("application/json"));

        Request request = new Request.Builder()
                .url(serverURIService.getPatchAccountURI(signedInUserId).toString())
                .header(USER_ID_HEADER, signedInUserId)
                .header(CLIENT_NAME_HEADER, userProfileService.getClientName())
                .patch(body)
                .build();

        OkHttpClient httpClient = new OkHttpClient();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e, "#updateAccountPremiumness: Request failed for userId {0}", signedInUserId);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    LogUtils.i(TAG, "#updateAccountPremiumness: Account was updated to {0}",
                            isPremium ? "PREMIUM" : "FREE");
                } else {
                    LogUtils.w(TAG, "#updateAccountPremiumness: Account was not updated, response code {0}", response.code());
                }
            }
        });
    }

    /**
     * Uses the field's versioned media type as the Accept header and returns null when the client
     * yields no body. Only IOException is wrapped, so a Gson parse failure surfaces unchecked.
     */
    public <E> E getEntityById(Class<E> entityClass, String fieldName, Long id) throws GatewayServiceException {
        try {
            Optional<InputStream> inputStreamOptional = client.requestGet(
                    serverURIService.getServiceURI(fieldName, id),
                    USER_ID_HEADER, userProfileService.getSignedInUserId(),
                    CLIENT_NAME_HEADER, userProfileService.getClientName(),
                    ACCEPT_HEADER, ENTITY_VERSIONS.get(fieldName));

            if (!inputStreamOptional.isPresent()) {
                return null;
            }

            try (InputStream inputStream = inputStreamOptional.get();
                InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {

                return S11N.GSON.fromJson(reader, entityClass);
            }
        } catch (IOException e) {
            LogUtils.e(TAG, e, "#getEntityId for {0} with id={1} failed", fieldName, id);
            throw new GatewayServiceException(e);
        }
    }

    /**
     * PUT is allowed only for entities that do not yet have a server id. The reply is read as the
     * entity's runtime class and returned in place of the argument.
     */
    public <E> E putEntity(E entity, String fieldName) throws GatewayServiceException {
        // A null entity id is replaced by 0L, so a new entity is both checked and addressed with
        // id 0.
        Long id = MoreObjects.firstNonNull(EntityUtils.getEntityId(entity), 0L);

        try {
            // This exception is thrown inside the try, but its type is not among the caught ones,
            // so it reaches the caller unwrapped and unlogged.
            if (EntityUtils.isServerEntity(id)) {
                throw new GatewayServiceException("Cannot PUT an entity which already exists on the server");
            }

            String entityAsJSON = S11N.GSON.toJson(entity);

            Optional<InputStream> inputStreamOptional = client.requestPut(
                    serverURIService.getServiceURI(fieldName, id),
                    entityAsJSON,
                    USER_ID_HEADER, userProfileService.getSignedInUserId(),
                    CLIENT_NAME_HEADER, userProfileService.getClientName(),
                    CONTENT_TYPE_HEADER, ENTITY_VERSIONS.get(fieldName));

            // Unlike getEntityById, an empty response is an error here, so a PUT never returns
            // null to its caller.
            if (!inputStreamOptional.isPresent()) {
                String msg = "Response in putEntity was unsuccessful for id="+id;
                LogUtils.w(TAG, msg);
                throw new GatewayServiceException(msg);
            }

            try (InputStream inputStream = inputStreamOptional.get();
                 InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {

                // Gson builds an instance of entity.getClass(), which is E or a subclass of it, so
                // the unchecked cast holds.
                E result = (E) S11N.GSON.fromJson(reader, entity.getClass());
                return result;
            }
        } catch (IllegalArgumentException | IOException | JsonParseException e) {
            LogUtils.e(TAG, e, "#putEntityId for {0} with id={1} failed", fieldName, id);
            throw new GatewayServiceException(e);
        }
    }

    /**
     * Asks for every id under fieldName together with its date; for example, a JSON object with
     * keys 1 and 7 becomes a map from 1L and 7L to their dates. An absent response returns the
     * empty HashMap. Unlike the other GETs, this request sends no Accept header.
     */
    public Map<Long, Date> getEntitiesIdDate(String fieldName) throws GatewayServiceException {
        Map<Long, Date> result = new HashMap<Long, Date>();
        try {
            Optional<InputStream> inputStreamOptional = client.requestGet(
                    serverURIService.getServiceURI(fieldName, "ids"),
                    USER_ID_HEADER, userProfileService.getSignedInUserId(),
                    CLIENT_NAME_HEADER, userProfileService.getClientName());

            if (!inputStreamOptional.isPresent()) {
                return result;
            }

            try (InputStream inputStream = inputStreamOptional.get();
                 InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {

                // The anonymous TypeToken subclass keeps the Map<Long,Date> type at runtime, so
                // Gson turns the JSON keys into Long values and not strings.
                Type type = new TypeToken<Map<Long,Date>>(){}.getType();
                // A body that is empty or the JSON literal null makes Gson return null, which then
                // replaces the prepared empty map.
                result = S11N.GSON.fromJson(reader, type);
                return result;
            }
        } catch (IOException e) {
            LogUtils.e(TAG, e, "#getEntitiesIdDate failed");
            throw new GatewayServiceException(e);
        } catch (JsonParseException e) {
            LogUtils.e(TAG, e, "#LogUtilsgetEntitiesIdDate failed");
            throw new GatewayServiceException(e);
        }
    }

    /**
     * POST is allowed only for entities that already carry a server id, the reverse of putEntity's
     * rule. The JSON is sent as a UTF-8 byte stream, and the hash header carries entity.hashCode()
     * as decimal text; for example, a hashCode of -42 is sent as -42.
     */
    public <E> E postEntity(E entity, String fieldName) throws GatewayServiceException {
        Long id = EntityUtils.getEntityId(entity);

        try {
            // Thrown inside the try but not caught by it, so it reaches the caller as is.
            if (!EntityUtils.isServerEntity(id)) {
                throw new GatewayServiceException("Cannot POST an entity doesn't exist on the server");
            }

            String entityAsJSON = S11N.GSON.toJson(entity);
            ByteArrayInputStream entityJSONIS = new ByteArrayInputStream(entityAsJSON.getBytes(StandardCharsets.UTF_8));

            Optional<InputStream> inputStreamOptional = client.requestPost(
                    serverURIService.getServiceURI(fieldName, id),
                    entityJSONIS,
                    false,
                    USER_ID_HEADER, userProfileService.getSignedInUserId(),
                    CLIENT_NAME_HEADER, userProfileService.getClientName(),
                    HASH_HEADER, String.valueOf(entity.hashCode()),
                    CONTENT_TYPE_HEADER, ENTITY_VERSIONS.get(fieldName));

            // An empty response is an error, so callers never receive null from a POST.
            if (!inputStreamOptional.isPresent()) {
                String msg = "Response in postEntity was unsuccessful and returned empty, id="+id;
                LogUtils.w(TAG, msg);
                throw new GatewayServiceException(msg);
            }

            try (InputStream inputStream = inputStreamOptional.get();
                InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {

                E result = (E) S11N.GSON.fromJson(reader, entity.getClass());
                return result;
            }
        } catch (IOException | JsonParseException e) {
            LogUtils.e(TAG, e, "#postEntity failed for {0} with id={1}", fieldName, id);
            throw new GatewayServiceException(e);
        }
    }

    /**
     * Rejects ids that isServerEntity does not accept before any network call. A delete the server
     * refuses is only logged and returned as false, while transport errors become
     * GatewayServiceException.
     */
    public boolean deleteEntityById(String fieldName, Long id) throws GatewayServiceException {
        if (!EntityUtils.isServerEntity(id)) {
            throw new GatewayServiceException("Cannot DELETE an entity which does not yet exist on the server");
        }

        try {
            boolean success = client.requestDelete(
                    serverURIService.getServiceURI(fieldName, id),
                    USER_ID_HEADER, userProfileService.getSignedInUserId(),
                    CLIENT_NAME_HEADER, userProfileService.getClientName(),
                    CONTENT_TYPE_HEADER, ENTITY_VERSIONS.get(fieldName));

            if (!success) {
                String msg = "Response in deleteEntityById was unsuccessful: id="+id;
                LogUtils.w(TAG, msg);
            }
            return success;
        } catch (IOException e) {
            LogUtils.e(TAG, e, "#deleteEntityById failed for {0} with id={1}", fieldName, id);
            throw new GatewayServiceException(e);
        }
    }

    /**
     * Each typed shortcut binds an entity class to its field name, so a Rule can only go to the
     * rules resource. post updates and put creates, as putEntity and postEntity enforce.
     */
    public Rule postRule(Rule entity) throws GatewayServiceException {
        return postEntity(entity, RULES_FIELDNAME);
    }

    public Rule putRule(Rule entity) throws GatewayServiceException {
        return putEntity(entity, RULES_FIELDNAME);
    }

    public boolean deleteRule(Long id) throws GatewayServiceException {
        return deleteEntityById(RULES_FIELDNAME, id);
    }

    public Player putPlayer(Player entity) throws GatewayServiceException {
        return putEntity(entity, PLAYERS_FIELDNAME);
    }

    public Player postPlayer(Player entity) throws GatewayServiceException {
        return postEntity(entity, PLAYERS_FIELDNAME);
    }

    public boolean deletePlayer(Long id) throws GatewayServiceException {
        return deleteEntityById(PLAYERS_FIELDNAME, id);
    }

    public TennisTrackingDepth putTrackingDepth(TennisTrackingDepth entity) throws GatewayServiceException {
        return putEntity(entity, TRACKINGDEPTHS_FIELDNAME);
    }

    public TennisTrackingDepth postTrackingDepth(TennisTrackingDepth entity) throws GatewayServiceException {
        return postEntity(entity, TRACKINGDEPTHS_FIELDNAME);
    }

    public boolean deleteTrackingDepth(Long id) throws GatewayServiceException {
        return deleteEntityById(TRACKINGDEPTHS_FIELDNAME, id);
    }

    /**
     * Returns input stream to caller. Caller must close!
     */
    public InputStream downloadMatchEvents(Long matchId) throws GatewayServiceException {
        // Declared outside the try so the catch block can reach the connection's error stream.
        HttpURLConnection uc = null;
        try {
            // The path is built from the matches field, the match id and the events field, in that
            // order.
            URL url = new URL(serverURIService.getServiceURI(MATCHES_FIELDNAME, matchId, MATCH_EVENTS_FIELDNAME).toString());
            uc = (HttpURLConnection) url.openConnection();

            uc.setRequestMethod("GET");
            uc.setRequestProperty(USER_ID_HEADER, userProfileService.getSignedInUserId());
            uc.setRequestProperty(CLIENT_NAME_HEADER, userProfileService.getClientName());
            uc.setRequestProperty(ACCEPT_HEADER, ENTITY_VERSIONS.get(MATCH_EVENTS_FIELDNAME));
            // Only this request also sends the app version. It is read from a static field of
            // CaldeToUI, which must hold package info before this method runs.
            uc.setRequestProperty("X-CaldeTo-Android-App-Version", CaldeToUI.packageInfo.versionName);

            // a 404 means no events are stored on the server for this match
            if (uc.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                // The # pattern prints the id without grouping separators, for example 12345
                // rather than 12,345.
                LogUtils.v(TAG, "fyi: match events aren't found on the server. id={0,number,#}", matchId);
                // Callers must check for null to tell "no events" apart from a stream. Other error
                // codes fall through to getInputStream, which throws IOException for codes of 400
                // and above and so lands in the catch block.
                return null;
            } else {
                // The connection is not disconnected here; the caller owns the stream and closing
                // it releases the connection.
                return uc.getInputStream();
            }
        } catch (IOException e) {
            // release the resources of a crashed connection
            if (uc != null && uc.getErrorStream()!=null) {
                try {
                    uc.getErrorStream().close();
                } catch (IOException e1) {
                    // noop - swallow exception if we cannot close the stream
                }
            }
            // The error stream is closed before logging, so a failed connection does not keep its
            // resources while the exception travels up.
            LogUtils.e(TAG, e, "#downloadMatchEvents failed for match with id={0}", matchId);
            throw new GatewayServiceException(e);
        }
    }

    /**
     * Serializes the whole event container in memory and posts it with the zipped-events header
     * and a 60000 argument that postEntity does not pass. It returns the server's
     * MatchInfoTrackingRaw, or null when there is no body. Unlike postEntity, an empty response is
     * not an error here, and parse errors pass through unchecked.
     */
    public MatchInfoTrackingRaw uploadMatchEvents(Long matchId, SerializeableEventContainer<AbstractTennisEvent,TennisTrackingDepth> events) throws GatewayServiceException {
        try {
            Optional<InputStream> inputStreamOptional = client.requestPost(
                    serverURIService.getServiceURI(MATCHES_FIELDNAME, matchId, MATCH_EVENTS_FIELDNAME),
                    new ByteArrayInputStream(S11N.GSON.toJson(events, S11N.TYPE).getBytes(StandardCharsets.UTF_8)),
                    true,
                    60000,
                    USER_ID_HEADER, userProfileService.getSignedInUserId(),
                    CLIENT_NAME_HEADER, userProfileService.getClientName(),
                    ZIPPED_EVENTS_HEADER, "true",
                    CONTENT_TYPE_HEADER, ENTITY_VERSIONS.get(MATCH_EVENTS_FIELDNAME));

            if (!inputStreamOptional.isPresent()) {
                return null;
            }

            try (InputStream inputStream = inputStreamOptional.get();
                 InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {

                return S11N.GSON.fromJson(reader, MatchInfoTrackingRaw.class);
            }
        } catch (IOException e) {
            LogUtils.e(TAG, e, "#uploadMatchEvents failed for match with id={0}", matchId);
            throw new GatewayServiceException(e);
        }
    }
}
