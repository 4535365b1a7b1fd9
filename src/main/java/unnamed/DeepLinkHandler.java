/*
 * Chain handler that reads the click payload as a JSON object. When one decoded field equals a
 * decoded expected value, it opens the app's entry activity in a new task and reports the click as
 * handled. Any other payload, or a parsing failure, reports false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class DeepLinkHandler extends AbstractAdChain {
	
	@Override
	public boolean canHandle(Context activity, String clickUrl) {
        long method_execute_time_start = System.currentTimeMillis();
        try {
			// A non-JSON clickUrl throws here and is caught below, which gives false rather than
			// propagating the exception.
			JSONObject jsonObject = new JSONObject(clickUrl);
			String action = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
			if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				if (AppInitializer.getInstance() != null) {
					Class<?> cls3= AppInitializer.getInstance().getEntryActivityClass();
					if (cls3 != null) {
						// 启动另一个 Activity
						Intent intent = new Intent(activity, cls3);
						// NEW_TASK lets startActivity work when the Context passed in is not an
						// Activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						activity.startActivity(intent);
					}
				}
				// A match returns true even if AppInitializer or its entry class is null and
				// nothing was started.
				long method_execute_time_end = System.currentTimeMillis();
                if (method_execute_time_end - method_execute_time_start > 1716202012507L) {
                    System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
                return true;
			}
		} catch (Exception e) {
			long method_execute_time_end = System.currentTimeMillis();
            if (method_execute_time_end - method_execute_time_start > 1716202012507L) {
                System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            return false;
        }
		long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012507L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // An empty or different action falls through to false, so the caller sees the click as
        // unhandled.
        return false;
    }
}
