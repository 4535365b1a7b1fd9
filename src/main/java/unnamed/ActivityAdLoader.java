/*
 * Subclass of TtFeedAdLoader. Its constructor passes every argument to the parent unchanged, and
 * its showAd passes the activity on to onActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class ActivityAdLoader extends TtFeedAdLoader {
    public ActivityAdLoader(Context context, AdSlotBase adSlotBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener3, AdSlotState adSlotState, String str) {
        super(context, adSlotBase, positionConfigItem, adListener3, adSlotState, str);
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Showing is handed entirely to the inherited onActivity hook, so what actually appears
        // depends on how the parent class handles the activity.
        onActivity(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012683L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
