package unnamed;

import static org.junit.Assert.assertEquals;

import com.android.volley.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's API request, built with a request object and no custom body string. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequest4Test {

    @Test
    public void requestWithoutBodyStringSendsItsRequestObject() throws Exception {
        JSONObject data = new JSONObject().put("dramaId", 7);
        ApiRequest4 request = new ApiRequest4(Request.Method.POST, "http://localhost/api", data, null,
                response -> { }, error -> { });

        assertEquals(data.toString(), new String(request.getBody(), "UTF-8"));
    }
}
