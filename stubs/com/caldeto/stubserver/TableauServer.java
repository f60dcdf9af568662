// Stand-in for the CaldeTo tableau (live score) server and its scoreboard panels, not rebuilt here: an in-memory replacement on 127.0.0.1.
package com.caldeto.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the live scores the app posts and serves them back; lends its panels to one client at a
 * time, and shows on each panel the score last posted to it by the client holding it.
 * <ul>
 * <li>{@code POST /score/{id}}: stores the score (JSON object, with {@code client-id} and
 * {@code target-panels}); {@code GET /score/{id}} answers it, 404 when there is none;
 * {@code DELETE /score/{id}} removes it (404 when there is none).</li>
 * <li>{@code GET /tableau/{id}}: an HTML page with the score {@code id}, or with every score of a
 * user when {@code id} is a user id (scores are posted as {@code userId_matchId}); {@code ?simple}
 * leaves out the page's styling.</li>
 * <li>{@code GET /panels} -> {@code [{"id","name"}]}; {@code POST /panels/{id}/acquire} and
 * {@code /release} with {@code {"client-id"}} (409 when another client holds the panel);
 * {@code GET /panels/{id}/score}: the score the panel shows, 204 when none.</li>
 * </ul>
 */
public class TableauServer extends StubHttp {

    /** The port the stage LOCAL of CaldeToEnvironment points at. */
    public static final int DEFAULT_PORT = 8766;

    private static class Panel {
        final String id;
        final String name;
        String clientId;
        String scoreId;

        Panel(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private final Map<String, JsonObject> scores = new LinkedHashMap<>();
    private final Map<String, Panel> panels = new LinkedHashMap<>();

    /**
     * @param panels the panels, id -> name
     */
    public TableauServer(int port, Map<String, String> panels) throws IOException {
        super(port);
        for (Map.Entry<String, String> p : panels.entrySet()) {
            this.panels.put(p.getKey(), new Panel(p.getKey(), p.getValue()));
        }
    }

    @Override
    public TableauServer start() {
        super.start();
        return this;
    }

    /** A posted score as JSON, or null. */
    public synchronized JsonObject score(String id) {
        JsonObject score = scores.get(id);
        return score == null ? null : score.deepCopy();
    }

    /** The client holding a panel, or null. */
    public synchronized String panelHolder(String panelId) {
        Panel panel = panels.get(panelId);
        return panel == null ? null : panel.clientId;
    }

    @Override
    synchronized void serve(HttpExchange ex, List<String> path) throws IOException {
        String method = ex.getRequestMethod();
        String first = path.isEmpty() ? "" : path.get(0);
        if (first.equals("score") && path.size() == 2) {
            score(ex, path.get(1));
        } else if (first.equals("tableau") && path.size() == 2 && method.equals("GET")) {
            tableau(ex, path.get(1), "simple".equals(ex.getRequestURI().getQuery()));
        } else if (first.equals("panels") && path.size() == 1 && method.equals("GET")) {
            JsonArray list = new JsonArray();
            for (Panel panel : panels.values()) {
                JsonObject p = new JsonObject();
                p.addProperty("id", panel.id);
                p.addProperty("name", panel.name);
                list.add(p);
            }
            sendJson(ex, 200, list.toString());
        } else if (first.equals("panels") && path.size() == 3) {
            panel(ex, path.get(1), path.get(2));
        } else {
            sendText(ex, 404, "no such resource: " + method + " " + ex.getRequestURI().getPath());
        }
    }

    private void score(HttpExchange ex, String id) throws IOException {
        switch (ex.getRequestMethod()) {
            case "POST": {
                JsonObject score = parseObject(readBody(ex));
                if (score == null) {
                    sendText(ex, 400, "body is not a JSON object");
                    return;
                }
                scores.put(id, score);
                JsonArray shownOn = new JsonArray();
                JsonElement targets = score.get("target-panels");
                String clientId = score.has("client-id") && score.get("client-id").isJsonPrimitive()
                        ? score.get("client-id").getAsString() : null;
                if (targets != null && targets.isJsonArray()) {
                    for (JsonElement target : targets.getAsJsonArray()) {
                        Panel panel = target.isJsonPrimitive() ? panels.get(target.getAsString()) : null;
                        if (panel != null && clientId != null && clientId.equals(panel.clientId)) {
                            panel.scoreId = id;
                            shownOn.add(panel.id);
                        }
                    }
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("id", id);
                answer.add("panels", shownOn);
                sendJson(ex, 200, answer.toString());
                return;
            }
            case "GET": {
                JsonObject score = scores.get(id);
                if (score == null) {
                    sendText(ex, 404, "no score " + id);
                } else {
                    sendJson(ex, 200, score.toString());
                }
                return;
            }
            case "DELETE": {
                if (scores.remove(id) == null) {
                    sendText(ex, 404, "no score " + id);
                    return;
                }
                for (Panel panel : panels.values()) {
                    if (id.equals(panel.scoreId)) {
                        panel.scoreId = null;
                    }
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("deleted", id);
                sendJson(ex, 200, answer.toString());
                return;
            }
            default:
                sendText(ex, 405, ex.getRequestMethod() + " /score/{id}");
        }
    }

    private void panel(HttpExchange ex, String panelId, String action) throws IOException {
        Panel panel = panels.get(panelId);
        if (panel == null) {
            sendText(ex, 404, "no panel " + panelId);
            return;
        }
        if (action.equals("score") && ex.getRequestMethod().equals("GET")) {
            JsonObject score = panel.scoreId == null ? null : scores.get(panel.scoreId);
            if (score == null) {
                sendEmpty(ex, 204);
            } else {
                sendJson(ex, 200, score.toString());
            }
            return;
        }
        if (!ex.getRequestMethod().equals("POST") || !(action.equals("acquire") || action.equals("release"))) {
            sendText(ex, 404, "no such resource: " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            return;
        }
        JsonObject body = parseObject(readBody(ex));
        JsonElement clientId = body == null ? null : body.get("client-id");
        if (clientId == null || !clientId.isJsonPrimitive()) {
            sendText(ex, 400, "expected {\"client-id\":...}");
            return;
        }
        String client = clientId.getAsString();
        if (panel.clientId != null && !panel.clientId.equals(client)) {
            sendText(ex, 409, "panel " + panelId + " is held by another client");
            return;
        }
        if (action.equals("acquire")) {
            panel.clientId = client;
        } else if (panel.clientId != null) {
            panel.clientId = null;
            panel.scoreId = null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", panel.id);
        answer.addProperty("name", panel.name);
        sendJson(ex, 200, answer.toString());
    }

    /** The score page a browser opens from the app's live score links. */
    private void tableau(HttpExchange ex, String id, boolean simple) throws IOException {
        StringBuilder rows = new StringBuilder();
        for (Map.Entry<String, JsonObject> e : scores.entrySet()) {
            if (e.getKey().equals(id) || e.getKey().startsWith(id + "_")) {
                JsonObject s = e.getValue();
                rows.append("<tr><td>").append(html(s, "t1name")).append("</td>").append(sets(s, "first"))
                        .append("<td>").append(game(s, "first")).append("</td></tr>\n")
                        .append("<tr><td>").append(html(s, "t2name")).append("</td>").append(sets(s, "second"))
                        .append("<td>").append(game(s, "second")).append("</td></tr>\n");
            }
        }
        if (rows.length() == 0) {
            sendText(ex, 404, "no score for " + id);
            return;
        }
        String style = simple ? "" : "<style>td{padding:4px 8px;font-family:sans-serif}</style>";
        send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Live score</title>"
                + style + "</head><body><table>\n" + rows + "</table></body></html>");
    }

    private static String sets(JsonObject score, String side) {
        StringBuilder cells = new StringBuilder();
        JsonElement sets = score.get("setScores");
        if (sets != null && sets.isJsonArray()) {
            for (JsonElement set : sets.getAsJsonArray()) {
                cells.append("<td>").append(set.isJsonObject() ? escape(String.valueOf(set.getAsJsonObject().get(side))) : "")
                        .append("</td>");
            }
        }
        return cells.toString();
    }

    private static String game(JsonObject score, String side) {
        JsonElement game = score.get("gameScore");
        return game != null && game.isJsonObject() && game.getAsJsonObject().has(side)
                ? escape(game.getAsJsonObject().get(side).getAsString()) : "";
    }

    private static String html(JsonObject score, String field) {
        JsonElement value = score.get(field);
        return value == null || value.isJsonNull() ? "" : escape(value.getAsString());
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement json = JsonParser.parseString(text);
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Runs the server: {@code TableauServer [PORT [PANEL_ID=NAME ...]]}, {@value #DEFAULT_PORT} by
     * default, 0 for a free port; without panels it offers court-1 and court-2.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Map<String, String> panels = new LinkedHashMap<>();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            panels.put(eq < 0 ? args[i] : args[i].substring(0, eq), eq < 0 ? args[i] : args[i].substring(eq + 1));
        }
        if (panels.isEmpty()) {
            panels.put("court-1", "Court 1");
            panels.put("court-2", "Court 2");
        }
        TableauServer server = new TableauServer(port, panels).start();
        System.out.println("CaldeTo tableau server replacement listening on " + server.getRootURL() + " panels " + panels.keySet());
    }
}
