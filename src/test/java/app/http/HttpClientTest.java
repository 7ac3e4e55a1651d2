/*
 * Checks how HttpClient.INSTANCE reports each kind of outcome to a JsonCallback: a non-2xx status,
 * an exception thrown by onSuccess, and a connection that cannot be made. Each test makes one
 * request and waits for the first answer the callback queues.
 */
package app.http;

import static org.junit.Assert.assertEquals;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    /** Collects what the client hands over: the JSON, or the failure's code. */
    private static Object get(String url, boolean throwInSuccess) throws InterruptedException {
        Host.prepare();
        BlockingQueue<Object> answers = new ArrayBlockingQueue<>(2);
        HttpClient.INSTANCE.get(url, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                if (throwInSuccess) {
                    // getJSONObject throws JSONException for the absent key, so the add below is
                    // skipped for this request.
                    json.getJSONObject("missing");
                }
                answers.add(json);
            }

            @Override
            public void onFailure(int code, Throwable error) {
                answers.add(code);
            }
        });
        // Returns null after 10 s without an answer, which fails the assertEquals.
        return answers.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void aNon2xxAnswerIsAFailureWithItsCode() throws Exception {
        assertEquals(404, get("http://v.juhe.cn/no/such/service", false));
    }

    @Test
    public void anExceptionOutOfOnSuccessIsAFailure() throws Exception {
        assertEquals(200, get("http://v.juhe.cn/xhzd/query?key=k&word=好", true));
    }

    @Test
    public void anUnreachableHostIsAFailureWithoutACode() throws Exception {
        // Port 1 on the loopback address normally has no listener, so no HTTP status exists.
        assertEquals(-1, get("http://127.0.0.1:1/", false));
    }
}
