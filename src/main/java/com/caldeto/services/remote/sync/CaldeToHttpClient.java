/*
 * Sends GET, PUT, POST and DELETE requests over HttpURLConnection. Each call opens a new
 * connection with a 10 s connect timeout and a read timeout, then applies caller headers given as
 * name/value pairs through addHeaders. It maps the response code to a result: only 200 and 201
 * count as success and return the still-open response stream, which the caller must read and
 * close. On PUT or POST, a 409 becomes an InvalidEntityException carrying the server's error body.
 * Any IOException on the way is passed to closeErrorResponse and rethrown wrapped with whatever
 * request and response detail is available.
 */
package com.caldeto.services.remote.sync;

import com.caldeto.ui.android.CaldeToUI;

import java.io.BufferedOutputStream;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.zip.GZIPOutputStream;

public class CaldeToHttpClient {
    /**
     * The 30000 read timeout below is the default. The 60000 one is public so callers can pass it
     * to the requestPost overload that takes a read timeout.
     */
    private static final int CONNECTION_TIMEOUT_MS = 10000;
    private static final int SOCKET_TIMEOUT_MS = 30000;
    public static final int UPLOAD_SOCKET_TIMEOUT_MS = 60000;

    /**
     * A response code other than 200 or 201 yields an empty Optional after the body stream is
     * closed unread. For codes of 400 and up, HttpURLConnection's getInputStream throws instead,
     * and the catch turns that into the detailed IOException.
     */
    public Optional<InputStream> requestGet(URI uri, String... headers) throws IOException {
        // Starts empty so closeErrorResponse still has a map to print if the failure comes before
        // the headers are set.
        Map<String, List<String>> requestHeaders = new HashMap<>();
        // Stays null if the URL cannot be built or opened; closeErrorResponse reports that case as
        // a null connection.
        HttpURLConnection connection = null;

        try {
            URL url = new URL(uri.toString());
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(CONNECTION_TIMEOUT_MS);
            connection.setReadTimeout(SOCKET_TIMEOUT_MS);
            connection.setRequestMethod("GET");

            addHeaders(connection, headers);
            // The headers must be captured before connect, because getRequestProperties throws
            // IllegalStateException once connected. The captured map only feeds the error message.
            requestHeaders = connection.getRequestProperties();

            connection.connect();
            int responseCode = connection.getResponseCode();

            if (isSuccessfulResponse(responseCode)) {
                return Optional.of(connection.getInputStream());
            } else {
                Optional<InputStream> result = Optional.empty();
                connection.getInputStream().close();
                return result;
            }
        } catch (IOException e) {
            throw closeErrorResponse(connection, requestHeaders, e);
        }
    }

    /**
     * Writes the body as UTF-8 text, then maps 200/201 to the response stream, 409 to
     * InvalidEntityException with the error body as its message, and any other code to an empty
     * Optional.
     */
    public Optional<InputStream> requestPut(URI uri, String body, String... headers) throws InvalidEntityException, IOException {
        Map<String, List<String>> requestHeaders = new HashMap<>();
        HttpURLConnection connection = null;

        try {
            URL url = new URL(uri.toString());
            connection = (HttpURLConnection) url.openConnection();

            connection.setConnectTimeout(CONNECTION_TIMEOUT_MS);
            connection.setReadTimeout(SOCKET_TIMEOUT_MS);

            connection.setRequestMethod("PUT");

            connection.setDoOutput(true);
            // A chunk length of 0 lets HttpURLConnection use its default chunk size, so the body
            // length need not be known up front.
            connection.setChunkedStreamingMode(0);

            addHeaders(connection, headers);
            requestHeaders = connection.getRequestProperties();

            connection.connect();

            // Closing this writer chain ends the request body; the response code is read only
            // after that.
            try (OutputStream os = connection.getOutputStream();
                 BufferedOutputStream stream = new BufferedOutputStream(os);
                 OutputStreamWriter outStream = new OutputStreamWriter(stream, StandardCharsets.UTF_8);
                 BufferedWriter out = new BufferedWriter(outStream)) {
                out.write(body);
                out.flush();
            }

            int responseCode = connection.getResponseCode();
            if (isSuccessfulResponse(responseCode)) {
                return Optional.of(connection.getInputStream());
            }

            if (isInvalidEntityResponse(responseCode)) {
                String errorMessage;
                try (InputStream errorStream = connection.getErrorStream();
                     InputStreamReader errorInputReader = new InputStreamReader(errorStream, StandardCharsets.UTF_8)) {
                    errorMessage = readerToString(errorInputReader);
                }
                throw new InvalidEntityException(errorMessage);
            } else {
                connection.getInputStream().close();
            }

            return Optional.empty();
        } catch (IOException e) {
            throw closeErrorResponse(connection, requestHeaders, e);
        }
    }

    /**
     * Uses the default 30 s read timeout.
     */
    public Optional<InputStream> requestPost(URI uri, InputStream body, boolean isGzipped,
                                              String... headers) throws InvalidEntityException, IOException {
        return requestPost(uri, body, isGzipped, SOCKET_TIMEOUT_MS, headers);
    }

    /**
     * Sends body as is, or gzip-compressed with a Content-Encoding: gzip header when isGzipped is
     * true. The body stream is read to its end but not closed here, so the caller keeps ownership
     * of it.
     */
    public Optional<InputStream> requestPost(URI uri, InputStream body, boolean isGzipped,
                                              int socketTimeoutMs, String... headers) throws InvalidEntityException, IOException {
        Map<String, List<String>> requestHeaders = new HashMap<>();
        HttpURLConnection connection = null;

        try {
            URL url = new URL(uri.toString());
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(CONNECTION_TIMEOUT_MS);
            connection.setReadTimeout(socketTimeoutMs);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setChunkedStreamingMode(0);

            addHeaders(connection, headers);
            if (isGzipped) {
                // Set before the header capture and before connect, since request properties
                // cannot be changed after connecting.
                connection.setRequestProperty("Content-Encoding", "gzip");
            }

            requestHeaders = connection.getRequestProperties();
            connection.connect();

            if (isGzipped) {
                try (OutputStream stream = connection.getOutputStream();
                     GZIPOutputStream gzipStream = new GZIPOutputStream(stream)) {
                    copyFromStream(body, gzipStream);
                    // finish writes the remaining compressed data and the gzip trailer, so the
                    // server gets a complete gzip stream before the flush.
                    gzipStream.finish();
                    gzipStream.flush();
                }
            } else {
                try (OutputStream stream = connection.getOutputStream();
                     BufferedOutputStream bufferedStream = new BufferedOutputStream(stream)) {
                    copyFromStream(body, bufferedStream);
                    bufferedStream.flush();
                }
            }

            int responseCode = connection.getResponseCode();

            if (isSuccessfulResponse(responseCode)) {
                return Optional.of(connection.getInputStream());
            }

            if (isInvalidEntityResponse(responseCode)) {
                String errorMessage;
                try (InputStream errorStream = connection.getErrorStream();
                     InputStreamReader errorInputReader = new InputStreamReader(errorStream, StandardCharsets.UTF_8)) {
                    errorMessage = readerToString(errorInputReader);
                }
                throw new InvalidEntityException(errorMessage);
            } else {
                connection.getInputStream().close();
            }

            return Optional.empty();
        } catch (IOException e) {
            throw closeErrorResponse(connection, requestHeaders, e);
        }
    }

    /**
     * Returns true only for 200 or 201. Other codes below 400 return false after the body is
     * closed; from 400 up, getInputStream throws and the wrapped IOException propagates.
     */
    public boolean requestDelete(URI uri, String... headers) throws IOException {
        Map<String, List<String>> requestHeaders = new HashMap<>();
        HttpURLConnection connection = null;

        try {
            URL url = new URL(uri.toString());
            connection = (HttpURLConnection) url.openConnection();

            connection.setConnectTimeout(CONNECTION_TIMEOUT_MS);
            connection.setReadTimeout(SOCKET_TIMEOUT_MS);

            connection.setRequestMethod("DELETE");

            addHeaders(connection, headers);
            requestHeaders = connection.getRequestProperties();

            connection.connect();
            int responseCode = connection.getResponseCode();

            boolean result = isSuccessfulResponse(responseCode);

            if (connection.getInputStream() != null) {
                connection.getInputStream().close();
            }
            return result;
        } catch (IOException e) {
            throw closeErrorResponse(connection, requestHeaders, e);
        }
    }

    /**
     * Builds but does not throw an IOException whose message depends on how far the request got,
     * with the original exception kept as its cause. Every caller throws the result.
     */
    private static IOException closeErrorResponse(HttpURLConnection connection,
                                                   Map<String, List<String>> requestProperties,
                                                   IOException e) {
        String errorMessage;
        if (connection == null) {
            errorMessage = "Connection is null";
        } else if (connection.getErrorStream() != null) {
            try {
                String errorFromServer =
                        new BufferedReader(new InputStreamReader(connection.getErrorStream()))
                            .lines().collect(Collectors.joining("\n"));
                errorMessage = String.format("%s %s %s - %s\n\tMessage: %s\n" +
                                "\tRequest props: %s\n\tHeaders: %s",
                        connection.getResponseCode(),
                        connection.getRequestMethod(),
                        connection.getResponseMessage(),
                        e.getMessage(),
                        errorFromServer,
                        formatMapOfLists(requestProperties),
                        formatMapOfLists(connection.getHeaderFields())
                );
                connection.getErrorStream().close();
            } catch (Exception innerException) {
                errorMessage = "Could not close connection error stream: " + innerException.getMessage();
            }
        } else {
            // Without an error stream there is no response body to show, as with a timeout or
            // refused connection, so the message names the URL and the exception class instead.
            String exceptionName = e.getClass().getSimpleName();
            String requestUrl = connection.getURL() != null ? connection.getURL().toString() : "unknown";
            errorMessage = String.format("Request to %s failed (%s: %s) - no server response received",
                    requestUrl, exceptionName, e.getMessage()) ;
        }
        return new IOException(errorMessage, e);
    }

    /**
     * Renders each entry as key=[v1,v2] and joins entries with ';', in the map's iteration order.
     * For example, Accept→[a, b] and Host→[h] give Accept=[a,b];Host=[h]. A null list prints as
     * <NULL>, and the status line from getHeaderFields appears under a null key.
     */
    private static String formatMapOfLists(Map<String, List<String>> data) {
        return data.keySet().stream().map(key -> {
            List<String> valueList = data.get(key);
            String valueStr = valueList != null ? String.join(",", valueList) : "<NULL>";
            return String.format("%s=[%s]", key, valueStr);
        }).collect(Collectors.joining(";"));
    }

    /**
     * Takes alternating names and values, e.g. ("Accept", "application/json", "X-Id", "7") sets
     * two headers. An odd count throws IllegalArgumentException before anything is set, and a
     * repeated name keeps its last value because setRequestProperty replaces.
     */
    private void addHeaders(HttpURLConnection connection, String... headers) {
        if (headers.length % 2 != 0) {
            throw new IllegalArgumentException("headers are specified in wrong format");
        }

        // With an even length, i + 1 is always in range.
        for (int i = 0; i < headers.length - 1; i += 2) {
            String name = headers[i];
            String value = headers[i + 1];
            connection.setRequestProperty(name, value);
        }

        // This header is set last, so it replaces any caller-supplied header with the same name.
        // It requires CaldeToUI.packageInfo to be set already.
        connection.setRequestProperty("X-CaldeTo-Android-App-Version", CaldeToUI.packageInfo.versionName);
    }

    /**
     * Appends one char at a time until read returns -1. The reader is not closed here; the
     * caller's try-with-resources closes the underlying stream.
     */
    private String readerToString(InputStreamReader input) throws IOException {
        final StringBuilder result = new StringBuilder();
        BufferedReader reader = new BufferedReader(input);

        int readChar = reader.read();
        while (readChar != -1) {
            result.append((char)readChar);
            readChar = reader.read();
        }
        return result.toString();
    }

    private void copyFromStream(InputStream input, OutputStream output) throws IOException {
        // Copies in 8192-byte blocks until end of stream; a 20000-byte body goes out as 8192, 8192
        // and 3616 bytes. Neither stream is closed here.
        final byte[] buffer = new byte[8192];
        int byteCount = input.read(buffer);
        while (byteCount != -1) {
            output.write(buffer, 0, byteCount);
            byteCount = input.read(buffer);
        }
    }

    /**
     * Only 409 leads to InvalidEntityException; other 4xx codes take the generic failure path.
     */
    private static boolean isInvalidEntityResponse(int responseCode) {
        return responseCode == 409;
    }

    /**
     * Any other 2xx code, such as 204, is treated as failure, giving an empty Optional or false.
     */
    private static boolean isSuccessfulResponse(int responseCode) {
        return responseCode == 200 || responseCode == 201;
    }
}
