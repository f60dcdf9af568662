// Stand-in for the CaldeTo data server (accounts, players, rules, tracking depths, matches and their events), not rebuilt here: an in-memory replacement on 127.0.0.1.
package com.caldeto.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/**
 * The data server the app signs in to and synchronizes with. What it is sent is kept in memory,
 * per account, for as long as it runs, so what one device pushes another one signed in to the
 * same account pulls.
 * <ul>
 * <li>{@code GET /account} with headers {@code oauthserver: google} and {@code authtoken}: signs
 * the Google user in, creating the account on the first call ({@code isNew} true only then).
 * The token is the id token of the Google Sign-In stand-in: {@value #ID_TOKEN_PREFIX} followed by
 * the e-mail and optionally {@code /givenName/familyName}, which the new account keeps as its first
 * and last name. Answers {@code {"_id","firstName","lastName","isNew","isPremium"}}.</li>
 * <li>{@code DELETE /account7743268} with header {@code userId}: deletes the account and all its
 * data.</li>
 * <li>{@code PATCH /account/{id}} with header {@code userId} = id and body
 * {@code {"isPremium":bool}}: sets the premium flag.</li>
 * <li>For each kind ({@code players, rules, trackingdepths, matches}), with header {@code userId}:
 * {@code GET /kind/ids} -> {@code {"id": lastServerUpdateMillis, ...}}; {@code PUT /kind/{localId}}
 * stores a new entity under a new server id (from 1 000 000 on) and answers it 201;
 * {@code POST /kind/{id}} replaces a stored one; {@code GET /kind/{id}} answers it, or 204 when
 * there is none (deleted or never stored); {@code DELETE /kind/{id}}. Each store appends an entry
 * {@code {"clientName","hash","serverUpdateTS"}} to the entity's {@code updateHistory.updates}.</li>
 * <li>{@code POST /matches/{id}/events} (gzipped JSON of the event container) stores the match's
 * events, marks the match {@code snapshotOnTheServer} and answers the match;
 * {@code GET /matches/{id}/events} answers them, or 404 when there are none.</li>
 * </ul>
 * A request without a known {@code userId} gets 401; an unknown path 404; another method 405.
 */
public class DataServer extends StubHttp {

    /** The port the stage LOCAL of CaldeToEnvironment points at. */
    public static final int DEFAULT_PORT = 8765;

    /** The id token of the Google Sign-In stand-in is this prefix followed by the e-mail (and names). */
    public static final String ID_TOKEN_PREFIX = "local-test-id-token.";

    /** First id handed out to entities, as EntityUtils.SERVER_ENTITY_START_ID. */
    public static final long FIRST_ENTITY_ID = 1_000_000L;

    public static final Set<String> KINDS = new TreeSet<>(Arrays.asList("players", "rules", "trackingdepths", "matches"));

    private static final String DELETE_ACCOUNT_PATH = "account7743268";

    private static class Account {
        final String id = UUID.randomUUID().toString().replace("-", "");
        final String email;
        final String firstName;
        final String lastName;
        boolean premium;
        final Map<String, Map<Long, JsonObject>> entities = new HashMap<>();
        final Map<Long, String> matchEvents = new HashMap<>();

        Account(String email, String firstName, String lastName) {
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
            for (String kind : KINDS) {
                entities.put(kind, new LinkedHashMap<>());
            }
        }
    }

    private final Map<String, Account> accountsById = new HashMap<>();
    private final Map<String, Account> accountsByEmail = new HashMap<>();
    private long nextEntityId = FIRST_ENTITY_ID;
    private long lastUpdateTS;

    public DataServer(int port) throws IOException {
        super(port);
    }

    @Override
    public DataServer start() {
        super.start();
        return this;
    }

    /** The account id of a signed-up e-mail, or null when there is no such account. */
    public synchronized String accountIdOf(String email) {
        Account account = accountsByEmail.get(email);
        return account == null ? null : account.id;
    }

    public synchronized boolean isPremium(String accountId) {
        Account account = accountsById.get(accountId);
        return account != null && account.premium;
    }

    /** Ids of the entities of one kind an account has stored, in storing order. */
    public synchronized Set<Long> entityIds(String accountId, String kind) {
        Account account = accountsById.get(accountId);
        return account == null ? new TreeSet<>() : new TreeSet<>(account.entities.get(kind).keySet());
    }

    /** A stored entity as JSON, or null. */
    public synchronized JsonObject entity(String accountId, String kind, long id) {
        Account account = accountsById.get(accountId);
        JsonObject entity = account == null ? null : account.entities.get(kind).get(id);
        return entity == null ? null : entity.deepCopy();
    }

    /** The stored events of a match as JSON text, or null. */
    public synchronized String matchEvents(String accountId, long matchId) {
        Account account = accountsById.get(accountId);
        return account == null ? null : account.matchEvents.get(matchId);
    }

    @Override
    synchronized void serve(HttpExchange ex, List<String> path) throws IOException {
        String method = ex.getRequestMethod();
        if (path.size() == 1 && path.get(0).equals("account")) {
            if (!method.equals("GET")) {
                sendText(ex, 405, method + " /account");
            } else {
                signIn(ex);
            }
            return;
        }
        if (path.isEmpty() || !(path.get(0).equals("account") || path.get(0).equals(DELETE_ACCOUNT_PATH)
                || KINDS.contains(path.get(0)))) {
            sendText(ex, 404, "no such resource: " + ex.getRequestURI().getPath());
            return;
        }
        Account account = accountsById.get(String.valueOf(ex.getRequestHeaders().getFirst("userId")));
        if (account == null) {
            sendText(ex, 401, "unknown userId " + ex.getRequestHeaders().getFirst("userId"));
            return;
        }
        String first = path.get(0);
        if (first.equals(DELETE_ACCOUNT_PATH) && path.size() == 1) {
            if (method.equals("DELETE")) {
                accountsById.remove(account.id);
                accountsByEmail.remove(account.email);
                sendJson(ex, 200, accountJson(account, false).toString());
            } else {
                sendText(ex, 405, method + " /" + first);
            }
        } else if (first.equals("account") && path.size() == 2) {
            if (!method.equals("PATCH")) {
                sendText(ex, 405, method + " /account/{id}");
            } else if (!path.get(1).equals(account.id)) {
                sendText(ex, 403, "userId may only change its own account");
            } else {
                patchAccount(ex, account);
            }
        } else if (KINDS.contains(first) && path.size() == 2 && path.get(1).equals("ids")) {
            if (method.equals("GET")) {
                sendJson(ex, 200, idsAndDates(account.entities.get(first)).toString());
            } else {
                sendText(ex, 405, method + " /" + first + "/ids");
            }
        } else if (KINDS.contains(first) && path.size() == 2 && parseLong(path.get(1)) != null) {
            entity(ex, account, first, parseLong(path.get(1)));
        } else if (first.equals("matches") && path.size() == 3 && path.get(2).equals("events")
                && parseLong(path.get(1)) != null) {
            matchEvents(ex, account, parseLong(path.get(1)));
        } else {
            sendText(ex, 404, "no such resource: " + ex.getRequestURI().getPath());
        }
    }

    private void signIn(HttpExchange ex) throws IOException {
        String server = ex.getRequestHeaders().getFirst("oauthserver");
        String token = ex.getRequestHeaders().getFirst("authtoken");
        if (!"google".equals(server) || token == null || !token.startsWith(ID_TOKEN_PREFIX)
                || token.length() == ID_TOKEN_PREFIX.length()) {
            sendText(ex, 401, "not a valid google id token");
            return;
        }
        String[] claims = token.substring(ID_TOKEN_PREFIX.length()).split("/", 3);
        String email = claims[0];
        Account account = accountsByEmail.get(email);
        boolean isNew = account == null;
        if (isNew) {
            account = new Account(email, claims.length > 1 ? claims[1] : null, claims.length > 2 ? claims[2] : null);
            accountsByEmail.put(email, account);
            accountsById.put(account.id, account);
        }
        sendJson(ex, isNew ? 201 : 200, accountJson(account, isNew).toString());
    }

    private static JsonObject accountJson(Account account, boolean isNew) {
        JsonObject json = new JsonObject();
        json.addProperty("_id", account.id);
        json.addProperty("firstName", account.firstName);
        json.addProperty("lastName", account.lastName);
        json.addProperty("isNew", isNew);
        json.addProperty("isPremium", account.premium);
        return json;
    }

    private void patchAccount(HttpExchange ex, Account account) throws IOException {
        JsonObject body = parseObject(readBody(ex));
        if (body == null || !body.has("isPremium") || !body.get("isPremium").isJsonPrimitive()
                || !body.getAsJsonPrimitive("isPremium").isBoolean()) {
            sendText(ex, 400, "expected {\"isPremium\":true|false}");
            return;
        }
        account.premium = body.get("isPremium").getAsBoolean();
        sendJson(ex, 200, accountJson(account, false).toString());
    }

    private void entity(HttpExchange ex, Account account, String kind, long id) throws IOException {
        Map<Long, JsonObject> store = account.entities.get(kind);
        switch (ex.getRequestMethod()) {
            case "GET": {
                JsonObject entity = store.get(id);
                if (entity == null) {
                    sendEmpty(ex, 204);
                } else {
                    sendJson(ex, 200, entity.toString());
                }
                return;
            }
            case "PUT": {
                if (id >= FIRST_ENTITY_ID) {
                    sendText(ex, 409, "PUT creates entities; " + id + " is a server id");
                    return;
                }
                JsonObject entity = parseObject(readBody(ex));
                if (entity == null) {
                    sendText(ex, 400, "body is not a JSON object");
                    return;
                }
                long newId = nextEntityId++;
                entity.addProperty("id", newId);
                JsonObject history = new JsonObject();
                history.add("updates", new JsonArray());
                entity.add("updateHistory", history);
                if (kind.equals("matches") && entity.has("snapshotOnTheServer")) {
                    entity.addProperty("snapshotOnTheServer", false);
                }
                addUpdate(ex, entity);
                store.put(newId, entity);
                sendJson(ex, 201, entity.toString());
                return;
            }
            case "POST": {
                JsonObject stored = store.get(id);
                if (stored == null) {
                    sendText(ex, 404, kind + " " + id + " is not on the server");
                    return;
                }
                JsonObject entity = parseObject(readBody(ex));
                if (entity == null) {
                    sendText(ex, 400, "body is not a JSON object");
                    return;
                }
                entity.addProperty("id", id);
                entity.add("updateHistory", stored.get("updateHistory"));
                if (kind.equals("matches") && stored.has("snapshotOnTheServer")) {
                    entity.add("snapshotOnTheServer", stored.get("snapshotOnTheServer"));
                }
                addUpdate(ex, entity);
                store.put(id, entity);
                sendJson(ex, 200, entity.toString());
                return;
            }
            case "DELETE": {
                if (store.remove(id) == null) {
                    sendText(ex, 404, kind + " " + id + " is not on the server");
                    return;
                }
                if (kind.equals("matches")) {
                    account.matchEvents.remove(id);
                }
                sendEmpty(ex, 200);
                return;
            }
            default:
                sendText(ex, 405, ex.getRequestMethod() + " /" + kind + "/{id}");
        }
    }

    private void matchEvents(HttpExchange ex, Account account, long matchId) throws IOException {
        JsonObject match = account.entities.get("matches").get(matchId);
        if (ex.getRequestMethod().equals("GET")) {
            String events = match == null ? null : account.matchEvents.get(matchId);
            if (events == null) {
                sendText(ex, 404, "no events for match " + matchId);
            } else {
                sendJson(ex, 200, events);
            }
        } else if (ex.getRequestMethod().equals("POST")) {
            if (match == null) {
                sendText(ex, 404, "match " + matchId + " is not on the server");
                return;
            }
            String body = readBody(ex);
            if (parseObject(body) == null) {
                sendText(ex, 400, "body is not a JSON object");
                return;
            }
            account.matchEvents.put(matchId, body);
            match.addProperty("snapshotOnTheServer", true);
            addUpdate(ex, match);
            sendJson(ex, 200, match.toString());
        } else {
            sendText(ex, 405, ex.getRequestMethod() + " /matches/{id}/events");
        }
    }

    /** Appends the server's update entry; timestamps only grow, one millisecond at least. */
    private void addUpdate(HttpExchange ex, JsonObject entity) {
        lastUpdateTS = Math.max(System.currentTimeMillis(), lastUpdateTS + 1);
        JsonObject update = new JsonObject();
        update.addProperty("clientName", ex.getRequestHeaders().getFirst("clientname"));
        Long hash = parseLong(String.valueOf(ex.getRequestHeaders().getFirst("hash")));
        if (hash != null) {
            update.addProperty("hash", hash.intValue());
        }
        update.addProperty("serverUpdateTS", lastUpdateTS);
        JsonElement history = entity.get("updateHistory");
        if (history == null || !history.isJsonObject()) {
            history = new JsonObject();
            entity.add("updateHistory", history);
        }
        JsonElement updates = history.getAsJsonObject().get("updates");
        if (updates == null || !updates.isJsonArray()) {
            updates = new JsonArray();
            history.getAsJsonObject().add("updates", updates);
        }
        updates.getAsJsonArray().add(update);
    }

    private static JsonObject idsAndDates(Map<Long, JsonObject> store) {
        JsonObject result = new JsonObject();
        for (Map.Entry<Long, JsonObject> e : store.entrySet()) {
            JsonArray updates = e.getValue().getAsJsonObject("updateHistory").getAsJsonArray("updates");
            JsonObject last = updates.get(updates.size() - 1).getAsJsonObject();
            result.add(String.valueOf(e.getKey()), last.get("serverUpdateTS"));
        }
        return result;
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement json = JsonParser.parseString(text);
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** Runs the server: {@code DataServer [PORT]}, {@value #DEFAULT_PORT} by default, 0 for a free port. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        DataServer server = new DataServer(port).start();
        System.out.println("CaldeTo data server replacement listening on " + server.getRootURL());
    }
}
