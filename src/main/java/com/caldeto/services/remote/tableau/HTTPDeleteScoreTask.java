/*
 * Sends an HTTP DELETE, off the UI thread, to the first URI passed to execute, with the app
 * version name and code as request headers. It returns the response body as one string, or null
 * when the status is not 200 or any I/O error occurs.
 */
package com.caldeto.services.remote.tableau;

import android.os.AsyncTask;
import android.util.Log;

import com.caldeto.ui.android.CaldeToUI;
import com.caldeto.ui.android.util.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.text.MessageFormat;

class HTTPDeleteScoreTask extends AsyncTask<URI, String, String> {
    private final static String TAG = LogUtils.logTag(HTTPDeleteScoreTask.class);

    private static final int CONNECTION_TIMEOUT_MS = 3000;
    private static final int SOCKET_TIMEOUT_MS = 7000;

    @Override
    protected String doInBackground(URI... params) {
        // Only the first URI is used, so execute must be given at least one; with none, params[0]
        // throws.
        URI u = params[0];
        HttpURLConnection conn = null;
        String data = null;
        try {
            conn = (HttpURLConnection) new URL(u.toString()).openConnection();
            conn.setConnectTimeout(CONNECTION_TIMEOUT_MS);
            conn.setReadTimeout(SOCKET_TIMEOUT_MS);
            conn.setRequestMethod("DELETE");
            // The same version headers are sent by the post task; CaldeToUI.packageInfo must be
            // set before this runs.
            conn.setRequestProperty("tm-app-version-name", CaldeToUI.packageInfo.versionName);
            conn.setRequestProperty("tm-app-version-code", String.valueOf(CaldeToUI.packageInfo.versionCode));

            conn.connect();

            int responseCode = conn.getResponseCode();
            // Any status other than 200, including other 2xx codes, counts as a failure, and the
            // task yields null.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, MessageFormat.format("{0} -> {1}", u, responseCode));
                // For statuses of 400 and above, HttpURLConnection throws here, so control passes
                // to the catch block, which still ends by returning null.
                conn.getInputStream().close();
                return data;
            }

            try (InputStream in = conn.getInputStream()) {
                try (InputStreamReader isr = new InputStreamReader(in)) {
                    try (BufferedReader reader = new BufferedReader(isr)) {
                        StringBuilder builder = new StringBuilder();
                        // readLine strips line terminators, so a body of "a\nb" becomes "ab".
                        for (String line = null; (line = reader.readLine()) != null; ) {
                            builder.append(line);
                        }
                        data = builder.toString();
                    }
                }
            }

            Log.d(TAG, MessageFormat.format("Response from {0} = {1}", u, data));

        } catch (IOException e) {
            Log.e(TAG, MessageFormat.format("Request to {0} : {1}", u, e.getMessage()), e);
            // getErrorStream is null when the server sent no error body; only an existing one is
            // closed.
            if (conn != null && conn.getErrorStream() != null) {
                try {
                    conn.getErrorStream().close();
                } catch (IOException ioe) {
                    // failure to close the error stream is ignored
                }
            }
        }
        // Still null here when the request failed or returned a non-200 status.
        return data;
    }
}
