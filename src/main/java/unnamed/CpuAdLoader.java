/*
 * Loads Baidu content ads for one channel and hands them to a ContentListener as ContentItem
 * objects. The constructor reads the channel id, source id, page size and timeout from a
 * ContentAdRequestBuilder and builds a NativeCPUManager with an anonymous listener. It returns
 * early when the request is null or the source id is empty, which leaves the manager null.
 * requestLoad asks for the next page and schedules loadNextAd on a main-thread Handler. A load or
 * error callback cancels that pending retry. pendingRequests is the page counter shared by
 * requestLoad, the retry and the error callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 百度内容广告加载器。
 */
public final class CpuAdLoader {
    /**
     * Stays null when the constructor returned early, which is why requestLoad checks it first.
     */
    private NativeCPUManager cpuManager;
    /**
     * Channel id from the request; passed to loadAd and given to the listener as a string.
     */
    private int slotId;
    private Handler handler;
    /**
     * Taken from the request's layout type; the retry fires this many milliseconds plus 1000 after
     * each requestLoad.
     */
    private int timeoutMillis;
    /**
     * Set true by the constructor and cleared after the first non-empty result, so that event is
     * sent once per loader.
     */
    private boolean loading;
    /**
     * Page number for loadAd. It is incremented before each request, reused by the retry and
     * decremented on error. Example: from 0, requestLoad asks for page 1; after an error it drops
     * back to 0, so the next requestLoad asks for page 1 again.
     */
    private int pendingRequests = 0;

    public CpuAdLoader(Context context, ContentAdRequestBuilder request, ContentListener listener) {
        // With no request nothing else is assigned, so slotId is still 0 in this log and
        // cpuManager stays null.
        if (request == null) {
            DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            return;
        }
        // Bound to the main looper, so the delayed retry runs on the main thread.
        handler = new Handler(Looper.getMainLooper());
        slotId = request.getChannelId();
        String sourceId = request.getSourceId();
        timeoutMillis = request.getLayoutType();
        // An empty source id reports an error and returns before the manager exists, so later
        // requestLoad calls only log.
        if (TextUtils.isEmpty(sourceId)) {
            if (listener != null) {
                listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLog2.logErrorWithTag(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }
        loading = true;
        CpuAdListenerAdapter adListener = new CpuAdListenerAdapter() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                long startTimeMillis = System.currentTimeMillis();
                // Cancels the retry posted by requestLoad; a null token removes every callback and
                // message on this handler.
                handler.removeCallbacksAndMessages(null);
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
                if (list != null && !list.isEmpty()) {
                    List<ContentItem> contentItemList = new ArrayList<>();
                    // Each result is wrapped in a CpuContentItem carrying the request's content
                    // config.
                    for (IBasicCPUData data : list) {
                        CpuContentItem item = new CpuContentItem(data);
                        item.setConfig(request.getContentConfig());
                        contentItemList.add(item);
                    }
                    if (loading) {
                        EventLogger
                                .createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withContent(request.getContentConfig())
                                .send();
                        loading = false;
                    }
                    if (listener != null) {
                        listener.onLoadedContent(String.valueOf(slotId), contentItemList);
                    }
                } else {
                    listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long endTimeMillis = System.currentTimeMillis();
                // Prints the elapsed callback time only when it exceeds this fixed threshold.
                if (endTimeMillis - startTimeMillis > 1716202018067L) {
                    System.out.println((endTimeMillis - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdError(String msg, int p1) {
                long startTimeMillis = System.currentTimeMillis();
                // Same cancellation as on success, so a failed page is not also retried by the
                // timer.
                handler.removeCallbacksAndMessages(null);
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
                DebugLog2.logErrorWithTag(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + p1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                );
                if (listener != null) {
                    // A message containing the decoded marker text is replaced by a fixed message;
                    // any other message is passed through unchanged.
                    if (!TextUtils.isEmpty(msg) && msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        listener.onLoadedContentError(msg);
                    }
                }
                // Steps the page counter back so the next requestLoad asks for the failed page
                // again.
                --pendingRequests;
                long endTimeMillis = System.currentTimeMillis();
                if (endTimeMillis - startTimeMillis > 1716202018067L) {
                    System.out.println((endTimeMillis - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This callback and the next one do nothing beyond the timing check.
            @Override
            public void onExitLp() {
                long startTimeMillis = System.currentTimeMillis();
                long endTimeMillis = System.currentTimeMillis();
                if (endTimeMillis - startTimeMillis > 1716202018067L) {
                    System.out.println((endTimeMillis - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> map,
                    NativeCPUManager.DataPostBackListener postBackListener) {
                long startTimeMillis = System.currentTimeMillis();
                long endTimeMillis = System.currentTimeMillis();
                if (endTimeMillis - startTimeMillis > 1716202018067L) {
                    System.out.println((endTimeMillis - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        cpuManager = new NativeCPUManager(context, sourceId, adListener);
        cpuManager.setPageSize(request.getPageSize());
        // Uses the same layout-type value as timeoutMillis, so the retry delay is always one
        // second longer than the request timeout.
        cpuManager.setRequestTimeoutMillis(request.getLayoutType());
        cpuManager.setRequestParameter(request.buildAdRequest());
        loading = true;
    }

    /**
     * Runs from the handler when no load or error callback arrived within timeoutMillis + 1000 ms.
     */
    private void loadNextAd() {
        long startTimeMillis = System.currentTimeMillis();
        DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        // Retries the current page; the request counter is left unchanged
        cpuManager.loadAd(pendingRequests, slotId, true);
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1716202018067L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call advances the page counter and schedules a retry. For example, with timeoutMillis
     * of 3000, loadNextAd runs after 4000 ms unless a callback cancels it first.
     */
    public void requestLoad() {
        long startTimeMillis = System.currentTimeMillis();
        if (cpuManager == null) {
            DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            long endTimeMillis = System.currentTimeMillis();
            if (endTimeMillis - startTimeMillis > 1716202018067L) {
                System.out.println((endTimeMillis - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        cpuManager.loadAd(++pendingRequests, slotId, true);
        // Retries posted earlier are not removed here; only the load and error callbacks clear
        // them.
        handler.postDelayed(() -> loadNextAd(), timeoutMillis + 1000);
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1716202018067L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
