/*
 * Lists, acquires and releases scoreboard panels on a remote server over HTTP, and shows each
 * panel as an HttpDevice in the scoreboard device list. Every request runs on one background
 * executor, and anything that touches the device list or the score sender is posted to the main
 * looper. startScan fetches the list and passes each panel to the scan consumer. connectTo
 * acquires a panel and attaches an HttpPanelController, whose disconnect unregisters the panel and
 * queues its release. Scan, acquire and release share the executor, so destroy must be the last
 * call, because tasks submitted after shutdown are rejected.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caldeto.services.ServerURIService;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender;
import com.caldeto.ui.android.CaldeToUI;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.Disconnectable;
import com.caldeto.ui.android.util.LogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Finds the scoreboard panels known to the tableau server, acquires and releases them. An acquired
 * panel is registered with the HTTPScoreSender, which then sends the score to it with every post.
 */
public class HTTPScoreboardsManager implements ScoreboardsManager<HTTPScoreboardsManager.HttpDevice> {

    static final String TAG = LogUtils.logTag(HTTPScoreboardsManager.class);

    /**
     * Bounds the connection setup, while the read timeout below bounds each wait for response
     * data. Going past either throws an IOException, which startScan logs and postPanelRequest
     * turns into false.
     */
    private static final int CONNECTION_TIMEOUT_MS = 3000;
    private static final int SOCKET_TIMEOUT_MS = 7000;

    private final ServerURIService serverURIService;
    private final HTTPScoreSender httpScoreSender;
    private final Consumer<Device<?>> deviceConsumer;
    /**
     * Tied to the main looper, so whatever is posted through it runs on the UI thread, whichever
     * thread built this manager.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so the list, acquire and release requests reach the server in the order they
     * were made.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Volatile because the executor thread clears it while isNotScanning reads it from the
     * caller's thread.
     */
    private volatile boolean isScanning = false;

    /**
     * onScanResult is kept as deviceConsumer and receives every panel found by startScan, on the
     * main thread.
     */
    public HTTPScoreboardsManager(Context context, ServerURIService serverURIService, HTTPScoreSender httpScoreSender,
                                  Consumer<Device<?>> onScanResult) {
        this.serverURIService = serverURIService;
        this.httpScoreSender = httpScoreSender;
        this.deviceConsumer = onScanResult;
    }

    /**
     * Fetches the panel list once. The future gives true when the server answered with the list.
     */
    @Override
    public CompletableFuture<Boolean> startScan(Consumer<Predicate<Device<?>>> removeFilterConsumer) {
        // Completed on the executor thread, not on the main thread.
        var completable = new CompletableFuture<Boolean>();
        // Panels not acquired by this client are dropped and listed again from the server's answer.
        removeFilterConsumer.accept(device -> DeviceType.HTTP.cast(device) != null && device.controller == null);
        // Set before the task is queued, so isNotScanning already answers false when startScan
        // returns.
        isScanning = true;
        executor.execute(() -> {
            // The URI is asked for on every scan rather than stored.
            URI uri = serverURIService.getTableauPanelsEndpointURI();
            StringBuilder body = new StringBuilder();
            boolean found = false;
            try {
                int responseCode = request("GET", uri, null, body);
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // Gson maps the JSON array to Panel objects by field name. An empty body gives
                    // null, which is treated below as no panels. Malformed JSON throws a
                    // RuntimeException, which is caught below.
                    Panel[] panels = new Gson().fromJson(body.toString(), Panel[].class);
                    if (panels != null) {
                        for (Panel panel : panels) {
                            // A panel needs an id because the id becomes the device UID and part
                            // of the acquire and release URIs.
                            if (panel.id == null) {
                                continue;
                            }
                            HttpDevice device = new HttpDevice(panel.id, panel.name);
                            // Delivered on the main thread, like BLE scan results.
                            mainHandler.post(() -> deviceConsumer.accept(device));
                        }
                    }
                    // found means a 200 answer, even with an empty or null list; a 404 or a
                    // timeout leaves it false.
                    found = true;
                    Log.d(TAG, String.format("#http #scan found %d panels", panels == null ? 0 : panels.length));
                }
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, MessageFormat.format("#http #scan {0} failed: {1}", uri, e.getMessage()));
            }
            // Cleared before the future completes, so a caller reacting to the result already sees
            // isNotScanning true.
            isScanning = false;
            completable.complete(found);
        });
        return completable;
    }

    @Override
    public boolean isNotScanning() {
        return !isScanning;
    }

    /**
     * The panel list is fetched by a single request, so there is no running scan to stop.
     */
    @Override
    public void stopScan(List<HttpDevice> devices) {
    }

    /**
     * Returns false for devices that are not HTTP panels. The panel is acquired for this client
     * first; only then is it registered with the score sender. A refused or failed acquire is
     * reported as a lost connection.
     */
    @Override
    public boolean connectTo(Device<?> device, Runnable onConnecting, Consumer<Integer> onConnected,
                             Consumer<Boolean> onDisconnected) {
        // cast gives null for any device whose type is not HTTP.
        HttpDevice httpDevice = DeviceType.HTTP.cast(device);
        if (httpDevice == null) {
            return false;
        }
        // onConnecting runs on the caller's thread before anything is queued; onConnected and
        // onDisconnected run later on the executor thread.
        onConnecting.run();
        String panelId = httpDevice.getUID();
        Log.d(TAG, String.format("acquiring #http #panel \"%s\"", httpDevice.getName()));
        executor.execute(() -> {
            // Blocks the executor until the acquire answers or times out, so a later scan or
            // release waits behind it.
            if (postPanelRequest(serverURIService.getTableauAquirePanelEndpointURI(panelId))) {
                // Setting the controller marks the device as held by this client, so the removal
                // filter of the next startScan keeps it in the list.
                httpDevice.setController(new HttpPanelController(panelId, onDisconnected));
                // The score sender is fed on the main thread, so its panel set is changed there.
                mainHandler.post(() -> httpScoreSender.registerPanel(panelId));
                // Called right after registerPanel is posted, so it can run before the main thread
                // has registered the panel.
                onConnected.accept(0);
            } else {
                // true here marks a failed acquire; the controller's disconnect passes false.
                onDisconnected.accept(true);
            }
        });
        return true;
    }

    /**
     * Lets release requests already queued finish, then ends the request thread.
     */
    @Override
    public void destroy() {
        executor.shutdown();
    }

    /**
     * POSTs this client's id to an acquire or release endpoint. True for any 2xx answer.
     */
    private boolean postPanelRequest(URI uri) {
        JsonObject data = new JsonObject();
        // The body is a JSON object with the single key client-id, carrying the same id for
        // acquire and release.
        data.addProperty("client-id", httpScoreSender.getClientId());
        try {
            // The answer body is read but not used.
            int responseCode = request("POST", uri, data.toString(), new StringBuilder());
            // Example: 200 or 204 gives true, while 409 or 500 gives false.
            return responseCode >= 200 && responseCode < 300;
        } catch (IOException e) {
            Log.e(TAG, MessageFormat.format("Request to {0} failed with IOException: {1}", uri, e.getMessage()));
            return false;
        }
    }

    /**
     * Sends one request and returns its status code. The body of a 2xx answer is appended to
     * response.
     */
    private static int request(String method, URI uri, String body, StringBuilder response) throws IOException {
        // A URI that cannot become a URL throws MalformedURLException, which is an IOException.
        HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
        try {
            conn.setConnectTimeout(CONNECTION_TIMEOUT_MS);
            conn.setReadTimeout(SOCKET_TIMEOUT_MS);
            conn.setRequestMethod(method);
            // Every request carries the app version name and code as headers.
            conn.setRequestProperty("tm-app-version-name", CaldeToUI.packageInfo.versionName);
            conn.setRequestProperty("tm-app-version-code", String.valueOf(CaldeToUI.packageInfo.versionCode));
            // Only a non-null body turns on output, so GET requests go out without a body.
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // Closing the writer flushes the body before getResponseCode waits for the answer.
                try (OutputStream os = conn.getOutputStream();
                     BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8))) {
                    writer.write(body);
                }
            }
            // Sends the request if it has not been sent yet and waits for the status; a timeout
            // here throws.
            int responseCode = conn.getResponseCode();
            Log.d(TAG, MessageFormat.format("#http {0} {1} {2}", method, responseCode, uri));
            if (responseCode >= 200 && responseCode < 300) {
                try (InputStream in = conn.getInputStream();
                     BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                    String line;
                    // readLine drops line breaks, so a multi-line body is appended as one line,
                    // which JSON parsing does not need.
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                }
            } else if (conn.getErrorStream() != null) {
                conn.getErrorStream().close();
            }
            return responseCode;
        } finally {
            // Runs after an exception as well, so every request ends its connection.
            conn.disconnect();
        }
    }

    /**
     * One entry of the server's panel list.
     */
    private static class Panel {
        /**
         * Filled by Gson from the JSON keys id and name; a missing key leaves the field null.
         */
        String id;
        String name;
    }

    /**
     * Holds an acquired panel. Disconnecting releases it on the server and stops sending scores to
     * it; an HTTP panel has no link that can drop, so it never asks to reconnect.
     */
    private class HttpPanelController implements Disconnectable {
        private final String panelId;
        private final Consumer<Boolean> onDisconnected;

        HttpPanelController(String panelId, Consumer<Boolean> onDisconnected) {
            this.panelId = panelId;
            this.onDisconnected = onDisconnected;
        }

        @Override
        public boolean shouldReconnect() {
            return false;
        }

        @Override
        public void disconnect() {
            // Runs on the calling thread, so scores stop before the release request is even
            // queued.
            httpScoreSender.unregisterPanel(panelId);
            executor.execute(() -> {
                // The release result is not checked: onDisconnected gets false whether or not the
                // server accepted it.
                postPanelRequest(serverURIService.getTableauReleasePanelEndpointURI(panelId));
                Log.d(TAG, String.format("released #http #panel \"%s\"", panelId));
                onDisconnected.accept(false);
            });
        }
    }

    /**
     * A panel of the tableau server. Its UID is the panel id the server uses in its URIs.
     */
    public static class HttpDevice extends Device<HttpDevice> {
        /**
         * Fixed for the device's lifetime because it is the UID.
         */
        private final String id;
        private String name;

        public HttpDevice(String id, String name) {
            super(DeviceType.HTTP);
            this.id = id;
            this.name = name;
        }

        @Override
        public String getUID() {
            return id;
        }

        @Override
        public String getName() {
            // Example: a panel with id p1 and no name is shown as p1.
            return name != null ? name : id;
        }

        @Override
        public void update(HttpDevice other) {
            // Only the name is copied from the newer result; the id stays as it was.
            this.name = other.name;
        }

        @Override
        public void updateView(View view) {
            super.updateView(view);
            // Rows are recycled, so a row that showed a BLE device may still show its signal icon.
            view.findViewById(R.id.signalIcon).setVisibility(View.GONE);
        }
    }
}
