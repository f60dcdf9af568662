/*
 * Sends an HTTP DELETE for a match score to a remote URI on a background thread and only logs the
 * outcome, returning nothing to the caller. The request carries the app's version name and version
 * code as headers. A 200 response body is read and logged, other status codes are logged as
 * warnings, and a 404 (raised as FileNotFoundException) is logged as the score being absent from
 * the server.
 */
package com.caldeto.services.remote.webscoreboard;

import android.util.Log;

import com.caldeto.ui.android.CaldeToUI;
import com.caldeto.ui.android.util.LogUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.text.MessageFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class HTTPDeleteScoreTask
{
    private static final String TAG = LogUtils.logTag(HTTPDeleteScoreTask.class);

    /**
     * Milliseconds allowed to establish the connection.
     */
    private static final int CONNECTION_TIMEOUT_MS = 3000;

    /**
     * Milliseconds allowed to wait for response data once connected.
     */
    private static final int SOCKET_TIMEOUT_MS = 7000;

    public HTTPDeleteScoreTask()
    {
        // default constructor
    }

    /**
     * Only the first URI is read, so at least one must be passed; the method returns at once while
     * the request runs on its own thread.
     */
    public void execute(final URI... remoteURI)
    {
        // Each call creates a new executor, so requests from separate calls can run at the same
        // time.
        final ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.execute(
            () ->
            {
                HttpURLConnection conn = null;

                try
                {
                    final URI REMOTE_URI = remoteURI[0];
                    final URL url = new URL(REMOTE_URI.toString());

                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(CONNECTION_TIMEOUT_MS);
                    conn.setReadTimeout(SOCKET_TIMEOUT_MS);
                    conn.setRequestMethod("DELETE");

                    // specify app version
                    conn.setRequestProperty("tm-app-version-name", CaldeToUI.packageInfo.versionName);
                    conn.setRequestProperty("tm-app-version-code", String.valueOf(CaldeToUI.packageInfo.versionCode));

                    conn.connect();

                    // Blocks until the status line arrives or the read timeout expires.
                    final int resultCode = conn.getResponseCode();

                    if (resultCode == HttpURLConnection.HTTP_OK)
                    {
                        // read the response
                        final String contents;
                        try (InputStream is = conn.getInputStream();
                             InputStreamReader isr = new InputStreamReader(is);
                             BufferedReader reader = new BufferedReader(isr))
                        {
                            final StringBuilder sb = new StringBuilder();

                            String output;
                            // readLine drops line breaks, so a body of "a\nb" is logged as "ab".
                            while ((output = reader.readLine()) != null)
                            {
                                sb.append(output);
                            }

                            contents = sb.toString();
                        }
                        Log.d(TAG, MessageFormat.format("Response from {0} = {1}", REMOTE_URI, contents));
                    }
                    else
                    {
                        Log.w(TAG, MessageFormat.format("{0} -> {1}", REMOTE_URI, resultCode));
                        // For 4xx and 5xx codes getInputStream throws, so a 404 reaches the
                        // FileNotFoundException handler and other error codes reach the
                        // IOException handler.
                        conn.getInputStream().close();
                    }
                }
                catch (FileNotFoundException ex)
                {
                    // This is thrown when the server returns a 404 result code!
                    // success -> does not exist on the server
                    Log.d(TAG, "Match score was not found on server");
                }
                catch (IOException ex)
                {
                    Log.e(TAG,
                          MessageFormat.format("Request to {0} : {1}",
                                               remoteURI[0],
                                               ex.getMessage()),
                          ex);
                }
                finally
                {
                    // The error stream holds the body of a failed response; closing it releases
                    // the connection's resources.
                    if (conn != null && conn.getErrorStream() != null)
                    {
                        try
                        {
                            conn.getErrorStream().close();
                        }
                        catch (IOException ex)
                        {
                            // best effort
                        }
                    }
                }
            });

        // Lets the single queued task finish and then ends the thread, so the executor does not
        // outlive its one request.
        executor.shutdown();
    }
}
