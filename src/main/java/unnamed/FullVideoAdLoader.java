/*
 * Wraps the Baidu FullScreenVideoAd SDK object as a loader in the ad slot framework inherited from
 * BaseAdLoader. loadAd builds the SDK ad with a listener, sets the request parameters and app id,
 * and starts loading; after that the SDK drives everything through listener callbacks. A finished
 * video download records the SDK eCPM as the bid price when the loader is in the ready state and
 * then reports the load, while download or material failures record a reason and report failure.
 * Afterwards showAd displays the ad, onBiddingFail reports a lost auction back to the SDK, and
 * fetchData reads nested SDK fields by reflection, all through the fullScreenAd field that loadAd
 * assigns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度全屏视频广告加载器
 */
public class FullVideoAdLoader extends BaseAdLoader {

    /**
     * Assigned only in loadAd and null before it; the callbacks and onBiddingFail check for null,
     * while showAd and fetchData use it directly.
     */
    private FullScreenVideoAd fullScreenAd;

    /**
     * All arguments go straight to BaseAdLoader, which holds the context, slot, config, listener,
     * state and scenario used by the other methods.
     */
    public FullVideoAdLoader(Context context, AdSlotBase adSlot, PositionConfigBean.PositionConfigItem appConfigItem, AdListener5 listener, AdSlotState adSlotState, String scenario) {
        super(context, adSlot, appConfigItem, listener, adSlotState, scenario);
    }

    /**
     * Defers entirely to the base class; this loader adds no enabling rule of its own.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011990L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Each instance reports FULL_VIDEO, independent of slot or configuration.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011990L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Each call creates a new SDK ad object and replaces the one held in fullScreenAd. The
     * trailing false argument is passed to the SDK constructor unchanged.
     */
    @Override
    public void loadAd() {
        long loadStartTime = System.currentTimeMillis();
        // The anonymous listener reads appContext, codeId, tag, listener and fullScreenAd from the
        // enclosing loader whenever the SDK calls it.
        fullScreenAd = new FullScreenVideoAd(appContext, codeId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {

                //广告曝光

                long startTime = System.currentTimeMillis();
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //广告曝光数据回传
                if (listener != null) {
                    // Exposure is reported to the app listener first, before the SDK is told the
                    // bid was won.
                    listener.onAdShowed();
                }
                if (fullScreenAd != null) {
                    AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlot().resolveCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + fullScreenAd.getECPMLevel());
                    // Tells the SDK it won, reusing the eCPM level the SDK itself returned as the
                    // winning price, after logging the slot code id and codeId.
                    fullScreenAd.biddingSuccess(fullScreenAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202011989L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {

                //广告点击

                long startTime = System.currentTimeMillis();
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //广告点击数据回传
                if (listener != null) {
                    listener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202011989L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // Only logs; the framework learns of a finished load in onVideoDownloadSuccess,
                // once the video file is ready.
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202011989L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {

            //视频文件下载成功

                long startTime = System.currentTimeMillis();
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 竞价加载回调
                if (isStateReady()) {
                    double ecpm = parsePrice(fullScreenAd.getECPMLevel());
                    setBidPrice(ecpm);
                }
                if (listener != null) {
                    // Fires after the optional price update, whether or not the price was set.
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202011989L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {

            //视频文件下载失败

                long startTime = System.currentTimeMillis();
                // A failed download is treated like any other load failure: a reason is stored and
                // the loader reports failure.
                AppLogger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 竞价加载回调
                setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // setFailReason runs first so the reason is already stored when failure is
                // reported.
                notifyLoadFailed();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202011989L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {

                //视频播放完成

                long startTime = System.currentTimeMillis();
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                //广告播放完成数据回传
                if (listener != null) {
                    // Completion, close and skip each map to one listener event, and only when a
                    // listener exists.
                    listener.onAdComplete();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202011989L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {

            //广告关闭

                long startTime = System.currentTimeMillis();
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //广告关闭回传
                if (listener != null) {
                    // playScale is received from the SDK but not used here.
                    listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202011989L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {

            //广告素材物料加载失败

                long startTime = System.currentTimeMillis();
                AppLogger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);

                // 竞价加载回调
                setFailReason(error);
                notifyLoadFailed();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202011989L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float playScale) {

            //广告中途主动点跳过

                long startTime = System.currentTimeMillis();
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202011989L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);

        // Request parameters and the app id are set before load(), so the request that load starts
        // includes them.
        fullScreenAd.setRequestParameters(buildRequestParameters().build());
        fullScreenAd.setAppSid(appId);
        fullScreenAd.load();
        long elapsed = System.currentTimeMillis() - loadStartTime;
        if (elapsed > 1716202011990L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Requires loadAd to have run first; otherwise fullScreenAd is null and show() throws a
        // NullPointerException. The activity argument is not used, so the SDK object shows with
        // the context it was built with.
        fullScreenAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011990L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads one field of fullScreenAd by reflection, then a field of that result, with both
        // field names decoded at runtime; a reflection failure goes to the caller through the
        // throws Throwable clause.
        Object data = ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
            .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011990L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public void onBiddingFail(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        // Base bidding-loss handling always runs, but the SDK is told of the loss only when an ad
        // object exists, so a loader that never called loadAd skips the report.
        super.onBiddingFail(winner);
        if (fullScreenAd != null) {
            // The price status and the report map built from the winning loader are logged
            // together with the code ids and then passed unchanged to biddingFail.
            String status = priceStatus();
            HashMap reportMap = buildReportMap(winner);
            AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlot().resolveCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            fullScreenAd.biddingFail(status, reportMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011990L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
