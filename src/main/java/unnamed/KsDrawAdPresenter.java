package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 快手竖版视频（Draw）广告：加载一条 Draw 广告，展示时把它的视图放进广告位容器，展示、点击、播放完成与播放出错交给广告回调
 */
public class KsDrawAdPresenter extends BaseAdLoader2 {

    private KsDrawAd drawAd;

    public KsDrawAdPresenter(Context context, AdSlotBase adSlotBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdSlotState adSlotState, String key) {
        super(context, adSlotBase, positionConfigItem, adListener5, adSlotState, key);
    }

    private void requestDrawAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadDrawAd(buildSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                finishLoad();
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    drawAd = list.get(0);
                    setExtraData(drawAd.getMediaExtraInfo());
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
        runWhenSdkReady(this::requestDrawAd);
    }

    @Override
    public void showAd(Activity activity) {
        ViewGroup container = slotState != null ? slotState.getContainer() : null;
        if (drawAd == null || container == null) {
            notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        drawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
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
            public void onVideoPlayEnd() {
                if (listener != null) {
                    listener.onVideoFinished();
                }
            }

            @Override
            public void onVideoPlayError() {
                if (listener != null) {
                    listener.onAdShowFailed();
                }
            }
        });
        View drawView = drawAd.getDrawView(activity);
        container.removeAllViews();
        container.addView(drawView);
    }
}
