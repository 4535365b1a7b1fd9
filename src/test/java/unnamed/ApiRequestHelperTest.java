package unnamed;

import static org.junit.Assert.assertEquals;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A model request whose answer carries a result code other than success. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestHelperTest {

    @Test
    public void serverErrorCodeReachesTheCallerOnce() throws Exception {
        List<Request<?>> sent = new ArrayList<>();
        ApiRequester2 requester = new ApiRequester2(RuntimeEnvironment.getApplication()) {
            @Override
            public String getFunName() {
                return "drama";
            }
        };
        requester.mRequestQueue = new RequestQueue(new NoCache(), request -> null) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.add(request);
                return request;
            }
        };
        List<ApiResponse<BaseModel>> answers = new ArrayList<>();
        requester.post(this, "/info", BaseModel.class, null, answers::add);

        // the result code's key is a hidden string
        ((ApiRequest4) sent.get(0)).deliverResponse(new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5));

        assertEquals(1, answers.size());
        assertEquals(5, answers.get(0).getData().getCode());
    }
}
