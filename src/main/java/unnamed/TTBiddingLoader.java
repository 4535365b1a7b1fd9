/*
 * Adapts the BiddingAd flow to the TTAdSdk bidding API. The bid token is requested from the SDK's
 * ad manager using the slot built by the inherited buildAdSlot. Starting a load records a failure
 * reason and then hands control to the inherited loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class TTBiddingLoader extends BiddingAd {

    public TTBiddingLoader(Context context,
                           AdSlotBase slotBase,
                           PositionConfigBean.PositionConfigItem configItem,
                           AdListener5 loadCallback,
                           AdSlotState slotStateListener,
                           String extraMessage) {
        super(context, slotBase, configItem, loadCallback, slotStateListener, extraMessage);
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();

        // The slot comes from the superclass, so the token reflects the slot and config passed to
        // the constructor.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012683L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * 开始加载广告
     */
    @Override
    public void onStartLoad() {
        long startTime = System.currentTimeMillis();

        // The reason is recorded before loadNext runs, so it is already in place if that step
        // reports a failure.
        setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012683L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012683L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
