package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 快手信息流（模板）广告：加载一条信息流广告，展示时把它的视图放进广告位容器，展示、点击、不感兴趣交给广告回调
 */
public class KsFeedAdLoader extends BaseAdLoader2 {

    private KsFeedAd feedAd;

    public KsFeedAdLoader(Context context, AdSlotBase adSlotBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdSlotState adSlotState, String key) {
        super(context, adSlotBase, positionConfigItem, adListener5, adSlotState, key);
    }

    private void requestFeedAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(buildSceneBuilder().build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                finishLoad();
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    feedAd = list.get(0);
                    setExtraData(feedAd.getMediaExtraInfo());
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    finishLoad();
                    notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012024L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStartLoad() {
        runWhenSdkReady(this::requestFeedAd);
    }

    @Override
    public void showAd(Activity activity) {
        ViewGroup container = slotState != null ? slotState.getContainer() : null;
        if (feedAd == null || container == null) {
            notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onDislikeClicked() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
        View feedView = feedAd.getFeedView(activity);
        container.removeAllViews();
        container.addView(feedView);
    }
}
