/*
 * Performs one JSON GET per call. get starts a daemon thread that runs fetch, which escapes the
 * URL with toAscii, checks the status, reads the body as UTF-8 and parses it. Both callbacks run
 * on that worker thread, never on the main thread, so a caller that touches views must switch
 * threads itself.
 */
package app.http;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends a GET off the main thread and hands the body, parsed as a JSONObject, to the callback. An
 * I/O error, a non-2xx answer, a body that is no JSON object or an exception out of onSuccess goes
 * to onFailure instead.
 */
public final class HttpClient {
    public static final HttpClient INSTANCE = new HttpClient();

    private HttpClient() {
    }

    public void get(String url, JsonCallback callback) {
        // Every request gets its own thread. As a daemon, the thread does not hold the JVM open
        // while the request is pending.
        Thread thread = new Thread(() -> fetch(url, callback), "HttpClient");
        thread.setDaemon(true);
        thread.start();
    }

    private static void fetch(String url, JsonCallback callback) {
        // Stays -1 if the failure comes before a status line is read, such as a malformed URL or a
        // connect timeout.
        int code = -1;
        JSONObject json;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(toAscii(url)).openConnection();
            // Allows 15 seconds to connect and another 15 seconds for each read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            code = connection.getResponseCode();
            // Only 200 to 299 counts as success. For example, 304 or 404 goes to onFailure with
            // that code, and the body is never read.
            if (code < 200 || code > 299) {
                connection.disconnect();
                callback.onFailure(code, new IOException("HTTP " + code + " for " + url));
                return;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                // Decodes the body as UTF-8 whatever charset the response declares. A JSON array
                // or non-JSON text throws here and is caught below.
                json = new JSONObject(body.toString("UTF-8"));
            }
        } catch (Exception e) {
            callback.onFailure(code, e);
            return;
        }
        // An exception from onSuccess, such as a JSONException for a missing field, goes to
        // onFailure with the 2xx code that was read.
        try {
            callback.onSuccess(json);
        } catch (Exception e) {
            callback.onFailure(code, e);
        }
    }

    /**
     * Percent-encodes, as UTF-8, the characters a request line cannot carry (non-ASCII and
     * spaces), as the typed words in the screens' URLs need.
     */
    static String toAscii(String url) {
        // Characters from '!' to '~' are copied unchanged, so an existing %XX escape is not
        // escaped again. A space becomes %20, and 中 becomes %E4%B8%AD, its three UTF-8 bytes.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c > 0x20 && c < 0x7f) {
                out.append(c);
                continue;
            }
            // A surrogate pair is encoded as one character, so a supplementary character yields
            // its four UTF-8 bytes rather than two broken halves.
            int end = Character.isHighSurrogate(c) && i + 1 < url.length() ? i + 2 : i + 1;
            for (byte b : url.substring(i, end).getBytes(StandardCharsets.UTF_8)) {
                out.append('%').append(String.format("%02X", b & 0xff));
            }
            // Steps past the low surrogate consumed with the pair. The loop's i++ then lands on
            // end.
            i = end - 1;
        }
        return out.toString();
    }
}
