/*
 * Sends one form-encoded request over HttpURLConnection and reads the whole answer as text in the
 * given charset. Status and body come back together in an HttpCallResult, so callers branch on the
 * state. A socket timeout becomes state 408 instead of an exception, while other I/O failures
 * still propagate.
 */
package com.fenmevel.core.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class HttpUtility {

    /**
     * Only POST is defined, and its name() goes straight to setRequestMethod.
     */
    public enum HttpMethod {
        POST
    }

    /**
     * Connecting waits a fixed 10 s, while the read timeout is a protected field that subclasses
     * can change.
     */
    private static final int CONNECT_TIMEOUT = 10 * 1000;
    /** Milliseconds to wait for the answer. */
    protected int readTimeout = 15 * 1000;

    /**
     * Sends the form body and returns the status and the answer (the error body for 4xx/5xx).
     * A timeout gives state 408.
     */
    public HttpCallResult callHttpRequestAndResponse(String url, String charset, String body, HttpMethod method) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(readTimeout);
            conn.setRequestMethod(method.name());
            // Writing a body requires this: without it getOutputStream refuses to give a stream.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
            OutputStream os = conn.getOutputStream();
            os.write(body.getBytes(charset));
            os.close();
            // This is where the request completes and the status is read; a 4xx or 5xx status does
            // not throw here.
            int state = conn.getResponseCode();
            // getInputStream throws for 400 and above, so the error stream is read then. That
            // stream can be null when there is no body, which leaves the result empty.
            InputStream is = state < 400 ? conn.getInputStream() : conn.getErrorStream();
            String result = "";
            if (is != null) {
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    bo.write(buffer, 0, len);
                }
                is.close();
                result = bo.toString(charset);
            }
            return new HttpCallResult(state, result);
        } catch (SocketTimeoutException e) {
            // The exception message becomes the result text, so a 408 here is not a server answer.
            return new HttpCallResult(HttpURLConnection.HTTP_CLIENT_TIMEOUT, e.getMessage());
        } finally {
            // Runs on every path, including the timeout return.
            conn.disconnect();
        }
    }
}
