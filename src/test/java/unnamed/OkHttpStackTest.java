package unnamed;

import static org.junit.Assert.assertEquals;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.HttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.HashMap;

import okhttp3.OkHttpClient;

/**
 * The Volley stack on OkHttp: a POST without parameters (no body) is sent with an empty body.
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpStackTest {

    @Test
    public void postWithoutParamsIsSent() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            StringRequest request = new StringRequest(Request.Method.POST,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/report", response -> { }, error -> { });
            HttpResponse response = new OkHttpStack(new OkHttpClient()).performRequest(request, new HashMap<>());
            assertEquals(200, response.getStatusLine().getStatusCode());
        } finally {
            server.stop(0);
        }
    }
}
