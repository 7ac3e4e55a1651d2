/*
 * Receives the outcome of one HttpClient.get, through either onSuccess or onFailure.
 */
package app.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to one HttpClient.get, delivered on the request's own background thread.
 */
public interface JsonCallback {
    /**
     * HttpClient passes a JSONException thrown here on to onFailure.
     */
    void onSuccess(JSONObject json) throws JSONException;

    /**
     * code is the HTTP status when one was read, else -1.
     */
    void onFailure(int code, Throwable error);
}
