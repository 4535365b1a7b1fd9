/*
 * Loads one native feed ad through BaiduNativeManager, keeps the first response, and reports load
 * success or failure to the listener it shares with BaseAdLoader. loadAd starts an asynchronous
 * request, and its callback stores nativeResponse, records the eCPM when isStateReady holds, and
 * wraps the response in adWrapper. onActivity should follow a successful load: it binds the
 * wrapper to an Activity and hooks onAdStart so that showing the ad reports a bidding win.
 * onBiddingFail reports a loss instead. fetchData reads one field of the stored response by
 * reflection, so it needs a finished load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class NativeFeedAd extends BaseAdLoader {

  /**
   * Built once per loader and reused by every loadAd call.
   */
  private final BaiduNativeManager nativeManager;

  /**
   * Stays null until onNativeLoad gets a non-empty list, and each later load overwrites it.
   * onAdStart and onBiddingFail check it for null, but fetchData does not.
   */
  private NativeResponse nativeResponse;

  public NativeFeedAd(
      Context context,
      AdSlotBase adSlotInfo,
      PositionConfigBean.PositionConfigItem mConfExtItem,
      AdListener5 adListener,
      AdSlotState adSlotState,
      String appId) {
    super(
        context,
        adSlotInfo,
        mConfExtItem,
        adListener,
        adSlotState,
        appId);
    // Reads the inherited appId field rather than the constructor parameter.
    nativeManager = new BaiduNativeManager(context, this.appId);
  }

  @Override
  public boolean isEnabled() {
    final long startTime = System.currentTimeMillis();
    final boolean enabled = super.isEnabled();
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716202011992L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return enabled;
  }

  @Override
  public AdSourceType getSourceType() {
    final long startTime = System.currentTimeMillis();
    // Returns the same constant whether or not an ad has loaded.
    final AdSourceType sourceType = AdSourceType.INTERACTION;
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716202011992L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return sourceType;
  }

  @Override
  public void loadAd() {
    final long startTime = System.currentTimeMillis();
    // Request parameters are rebuilt from the base-class builder on every call.
    final RequestParameters requestParameters = buildRequestParameters().build();
    // The app sid is set again before each request, so the manager uses the current appId value.
    nativeManager.setAppSid(
        appId
    );
    // Success arrives in onNativeLoad and failure in onNoAd or onNativeFail. Each failure path
    // sets a fail reason before notifyLoadFailed, so that reason is available when listeners
    // react.
    nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
      @Override
      public void onNativeLoad(List<NativeResponse> adList) {
        final long startTime = System.currentTimeMillis();
        AppLogger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // A null list and an empty list are both treated as failure. The early return leaves
        // nativeResponse and adWrapper as they were, and onAdLoaded is not called.
        if (adList == null || adList.size() == 0) {
          setFailReason(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
          notifyLoadFailed();
          final long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1716202011991L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
          }
          return;
        }
        // Only the first response is used, so a list of three ads keeps index 0 and ignores the
        // other two.
        nativeResponse = adList.get(0);
        // 获取价格
        if (isStateReady()) {
          // Runs only when isStateReady holds, so otherwise no eCPM is set here. parsePrice turns
          // the SDK's eCPM level string into a double.
          final double price = parsePrice(nativeResponse.getECPMLevel());
          NativeFeedAd.this.setEcpm(price);
        }
        // 包装广告
        adWrapper = new BaiduNativeAd(context, nativeResponse, listener);
        if (listener != null) {
          listener.onAdLoaded();
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011991L) {
          System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onNoAd(int errorCode, String message) {
        final long startTime = System.currentTimeMillis();
        // Joins the numeric code and the SDK message into one reason string. onNativeFail below
        // builds and reports it the same way.
        final String errorMessage = errorCode + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message;
        AppLogger.error(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + errorMessage);
        setFailReason(errorMessage);
        notifyLoadFailed();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011991L) {
          System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onNativeFail(int errorCode, String message) {
        final long startTime = System.currentTimeMillis();
        final String errorMessage = errorCode + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message;
        AppLogger.error(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + errorMessage);
        setFailReason(errorMessage);
        notifyLoadFailed();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011991L) {
          System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onLpClosed() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011991L) {
          System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onVideoDownloadSuccess() {
        final long startTime = System.currentTimeMillis();
        AppLogger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011991L) {
          System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onVideoDownloadFailed() {
        final long startTime = System.currentTimeMillis();
        AppLogger.error(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202011991L) {
          System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
      }
    });
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716202011992L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onActivity(Activity activity) {
    final long startTime = System.currentTimeMillis();
    // With no wrapper (load failed or not finished), the listener wiring is skipped, but
    // finishLoad still runs.
    if (adWrapper != null) {
      // Only BaiduNativeAd wrappers receive the Activity as their context.
      if (adWrapper instanceof BaiduNativeAd) {
        ((BaiduNativeAd) adWrapper).setContext(activity);
      }
      // Wraps the existing listener, so its callbacks keep running while onAdStart gains the win
      // report.
      adWrapper.setListener(new AdListenerGroup(listener, null) {
        @Override
        public void onAdStart() {
          final long startTime = System.currentTimeMillis();
          // The wrapped listener hears the start before the bidding result is sent.
          super.onAdStart();
          if (isStateReady() && nativeResponse != null) {
            AppLogger.debugLong(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getSourceName() +
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + appId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
            // Reports the win at the response's own eCPM level, and only when isStateReady holds
            // and a response exists.
            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
          }
          final long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1716202011992L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
          }
        }
      });
    }
    // Called on every path, with or without a wrapper.
    finishLoad();
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716202011992L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public Object fetchData() throws Throwable {
    final long startTime = System.currentTimeMillis();
    // Reads one field of the stored response by reflection. Any reflection error propagates
    // through the Throwable signature, and a load must have set nativeResponse first.
    ReflectUtils ferreflect = ReflectUtils.reflect(nativeResponse);
    final Object value = ferreflect.field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get();
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716202011992L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  @Override
  public void onBiddingFail(AdLoader adLoader) {
    final long startTime = System.currentTimeMillis();
    // The base-class handling runs first, and the SDK loss report follows only when a response was
    // loaded.
    super.onBiddingFail(adLoader);
    if (nativeResponse != null) {
      // The price status and the report map built from the winning loader are logged and then
      // passed to biddingFail.
      final String status = priceStatus();
      final HashMap map = buildReportMap(adLoader);
      AppLogger.debugLong(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getSourceName() +
          IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + appId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + status
          + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + map.toString());
      nativeResponse.biddingFail(status, map);
    }
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716202011992L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

}
