/*
 * Runs server-to-server bidding for a rewarded video slot through the GDT SDK and then builds the
 * RewardVideoAD that is shown. When bidType is 5 and biddingMode is 1, requestBid gets a buyer id
 * and asks GdtBidClient for a bid. A priced bid passes its token, price and win and loss URLs to
 * configure. Any other outcome reports a failure, marks the load failed and fires the tagName
 * notice URL. Every other mode clears the earlier bid and starts a normal load, and subclasses
 * supply dispatchRequest and onBidReady for when bidding is required but this loader is not
 * bidding itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class RewardVideoBidAd extends AbstractBidLoader {
  /**
   * These are tokens that sendRequest and onUpperLoaded replace in the notice URLs: the price
   * token gets a price, the string token gets a source hash and the round token gets a round
   * number.
   */
  private static final String priceTokenPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String stringTokenPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String roundTokenPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * Read once per instance at construction; the value 1 makes isBidding true and enables the bid
   * request, the notice URLs and the reuse of bidPrice in updatePrice.
   */
  public final int biddingMode = AdConfigManager.getInstance().getBidType();
  /**
   * Held weakly so the Activity can still be garbage collected; getActivity fills it again once it
   * has been cleared.
   */
  public WeakReference<Activity> activityRef;
  /** 视频声音：0 按平台默认，1 静音，2 有声（广告源配置的视频声音开关） */
  public int muteMode;

  public RewardVideoBidAd(
      Context context,
      AdSlotBase slotBase,
      PositionConfigBean.PositionConfigItem positionConfig,
      AdListener5 adListener5,
      AdSlotState adSlotState,
      String str) {
    super(context, slotBase, positionConfig, adListener5, adSlotState, str);
    // A null config keeps the platform default 0; otherwise enabled sound gives 2 and disabled
    // sound gives 1.
    muteMode = positionConfig == null ? 0 : positionConfig.isVideoSoundEnable() ? 2 : 1;
    // Fills activityRef early so later hasActivity checks can use the cached value.
    getActivity();
  }

  private void onRequestError(VolleyError volleyError) {

    AppLogger.debugLong(
        this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * These static bridges let the anonymous bid callback reach this loader; the price passed here
   * has already been divided by 100.
   */
  public static void reportWinPrice(RewardVideoBidAd rewardVideoBidAd, String str, Double d, String str2, String str3) {

    rewardVideoBidAd.configure(str, d, str2, str3);

  }

  public static void sendBidResult(RewardVideoBidAd rewardVideoBidAd, String str) {

    rewardVideoBidAd.notifyLoadFailed(str);

  }

  private void onRequestSuccess(String str) {

    AppLogger.debugLong(
        this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));

  }

  public static void clearBidding(RewardVideoBidAd rewardVideoBidAd) {

    rewardVideoBidAd.markLoadFailed();

  }

  private void onRefreshError(VolleyError volleyError) {

    AppLogger.debugLong(
        this.logTag,
        StringDecoder.decode(new byte[]{}, new byte[]{}));

  }

  private void onRefreshSuccess(String str) {

    AppLogger.debugLong(
        this.logTag,
        StringDecoder.decode(new byte[]{}, new byte[]{}));

  }

  @Override
  public void onLowerLoaded() {

    // Once the lower loader has loaded, this fires the notice URL with the MD5 of that loader's
    // source name, compareEcpm as the price and round 1, subject to the checks in sendRequest.
    sendRequest(Md5Util.md5(this.lowerLoader.getSourceName()), this.compareEcpm, 1);

  }

  public String getBidToken() {

    // Throws ClassCastException if the slot is not a GdtPlatform; the app id becomes the first
    // argument of the bid request.
    return ((GdtPlatform) getSlot()).getAppId();
  }

  public void handleResultMap(Map<String, Object> map) {

    // A null map is ignored, and the position name is set only when the looked-up value is a
    // String.
    if (map == null) {
      return;
    }
    Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (obj instanceof String) {
      getReportConfig().setPositionName((String) obj);
    }

  }

  @Override
  public BannerListener wrapBidRequest(BannerListener bannerListener) {

    return new TimedViewWrapper(bannerListener);

  }

  @Override
  public boolean hasActivity() {

    return getActivity() != null;

  }

  @Override
  public void setUpperLoader(AdLoader adLoader) {

    super.setUpperLoader(adLoader);
    // Only when bidding is required and this loader does not bid itself does the subclass's
    // onBidReady run, once the upper loader is known.
    if (isBidRequired() && !isBidding()) {
      onBidReady();
    }

  }

  @Override
  public AdSourceType getAdSourceType() {

    return AdSourceTypeMapper.resolveSourceType(this);

  }

  public Activity getActivity() {

    // Returns the cached Activity while it is alive; otherwise it resolves one from context, falls
    // back to the top activity, and caches the result even when that result is null.
    if (this.activityRef != null && this.activityRef.get() != null) {
      return this.activityRef.get();
    }
    Activity activityByContext = ActivityUtils.getActivityByContext(this.context);
    if (activityByContext == null) {
      activityByContext = ActivityUtils.getTopActivity();
    }
    this.activityRef = new WeakReference<>(activityByContext);
    return this.activityRef.get();

  }

  public void sendRequest(String str, int i, int i2) {

    String str2 = this.tagName;
    // Nothing is sent unless a tagName exists, bidType is 5 and this loader is bidding.
    if (str2 != null && this.bidType == 5 && this.biddingMode == 1) {
      // The substituted URL overwrites tagName, so later calls start from the filled URL and not
      // the template. A price of 0 becomes an empty string and 250 becomes "250".
      this.tagName = str2.replace(priceTokenPlaceholder, i == 0 ? "" : String.valueOf(i)).replace(stringTokenPlaceholder, str).replace(roundTokenPlaceholder, String.valueOf(i2));
      AppLogger.debugLong(
          this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tagName);
      ((ApiRequest) ApiRequest.newBuilder(AppInitializer.getApplication()).setUrl(this.tagName).setSuccessListener(str3 -> onRequestSuccess(str3)).setErrorListener(volleyError -> onRequestError(volleyError)).build()).send();
    }

  }

  @Override
  public boolean supportsBidding() {

    return true;
  }

  public void updatePrice(int i, String str) {

    // With bidType 5 and bidding on, the existing bidPrice is reapplied. With bidType 5 and
    // bidding off, i is in hundredths, so 1250 gives 12.5, and -1 is skipped. Any other bidType
    // parses str, and a parse failure leaves the price unchanged.
    if (this.bidType == 5) {
      if (this.biddingMode == 1) {
        if (this.bidPrice != null) {
          setBidPrice(this.bidPrice);
        }
      } else if (i != -1) {
        setBidPrice(i / 100.0d);
      }
    } else {
      try {
        setBidPrice(Double.valueOf(str));
      } catch (Exception unused) {
      }
    }

  }

  @Override
  public AdResult wrapBidResponse(AdResult adResult) {

    return new NativeAdContainerWrapper(adResult);

  }

  @Override
  public boolean isBidding() {

    return this.biddingMode == 1;
  }

  @Override
  public void requestBid() {

    if (this.bidType == 5) {
      if (this.biddingMode == 1) {
        // The buyer id comes from the GDT SDK with an empty parameter map; an empty id fails the
        // load at once and sends no bid request.
        String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        if (TextUtils.isEmpty(buyerId)) {
          notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
          markLoadFailed();
          return;
        }
        GdtBidClient.getInstance().requestBid(getBidToken(), this.placementId, buyerId, this.appId, new ResultCallback2() {

          private void handleResponse(GDTS2SBiddingBean.Resp resp) {

            // Runs on the main thread, and only the first bid of the first seat is considered.
            String token = resp.getToken();
            List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
            if (!seatbidList.isEmpty()) {
              List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
              if (!bidList.isEmpty()) {
                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                if (String.valueOf(bid.getPrice()) != null) {
                  try {
                    // The price is divided by 100, so 880 gives 8.8. If this call throws, control
                    // falls through to the failure path below.
                    RewardVideoBidAd.reportWinPrice(RewardVideoBidAd.this, token, bid.getPrice() / 100.0d, bid.getNurl(), bid.getLurl());
                    return;
                  } catch (Exception unused) {
                  }
                }
              }
            }
            // The code defaults to 512 when no priced bid was found. A non-empty nbr replaces it,
            // and an nbr matching one of the known values appends its matching text to the reason.
            String str = String.valueOf(512);
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (!TextUtils.isEmpty(resp.getNbr())) {
              str = resp.getNbr();
              if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                str2 = str2 + StringDecoder.decode(new byte[]{}, new byte[]{});
              } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                str2 = str2 + StringDecoder.decode(new byte[]{}, new byte[]{});
              } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                str2 = str2 + StringDecoder.decode(new byte[]{}, new byte[]{});
              } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                str2 = str2 + StringDecoder.decode(new byte[]{}, new byte[]{});
              } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                str2 = str2 + StringDecoder.decode(new byte[]{}, new byte[]{});
              } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                str2 = str2 + StringDecoder.decode(new byte[]{}, new byte[]{});
              } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                str2 = str2 + StringDecoder.decode(new byte[]{}, new byte[]{});
              } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                str2 = str2 + StringDecoder.decode(new byte[]{}, new byte[]{});
              } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                str2 = str2 + StringDecoder.decode(new byte[]{}, new byte[]{});
              } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                str2 = str2 + StringDecoder.decode(new byte[]{}, new byte[]{});
              } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                str2 = str2 + StringDecoder.decode(new byte[]{}, new byte[]{});
              }
            }
            postResult(str, str2);
          }

          private void postResult(String str, String str2) {

            // Failure handling is moved to the main thread, because onError may arrive on another
            // thread.
            ThreadUtils2.postToMainThread(() -> applyResult(str, str2));

          }

          private void applyResult(String str, String str2) {

            // The load is marked failed first and the failure is then sent with code and reason
            // joined. Last, the notice URL fires with an empty source, price 0 (an empty price
            // token) and round 4.
            RewardVideoBidAd.clearBidding(RewardVideoBidAd.this);
            RewardVideoBidAd.sendBidResult(RewardVideoBidAd.this, str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
            RewardVideoBidAd.this.sendRequest("", 0, 4);
          }

          @Override
          public void onError(String str) {

            // A transport error is reported with code 510 and the client's message as the reason.
            postResult(String.valueOf(510), str);
          }

          public void onResponse(GDTS2SBiddingBean.Resp resp) {

            ThreadUtils2.postToMainThread(() -> handleResponse(resp));
          }

          @Override
          public void onSuccess(Object obj) {

            // The result is cast to a bidding response, and any other object type throws
            // ClassCastException.
            onResponse((GDTS2SBiddingBean.Resp) obj);
          }
        });
        return;
      }
      // The non-bidding paths drop any earlier unit id and price before a normal load.
      this.adUnitId = null;
      this.bidPrice = null;
      onStartLoad();
      return;
    }
    this.adUnitId = null;
    this.bidPrice = null;
    onStartLoad();
  }

  public RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener, String serverSideUserId) {

    // muteMode 0 leaves muteCallback null so the constructors without the flag are used; 1 maps to
    // false and 2 maps to true.
    Boolean muteCallback = null;
    if (this.muteMode != 0) {
      muteCallback = !(this.muteMode == 1);
    }

    // When a server-side user id is given and muteMode is 0, the flag argument is passed as true,
    // since that constructor always takes one.
    RewardVideoAD videoAD = TextUtils.isEmpty(serverSideUserId)
        ? muteCallback == null ? new RewardVideoAD(context, posId, listener) : new RewardVideoAD(context, posId, listener, muteCallback.booleanValue())
        : muteCallback == null ? new RewardVideoAD(context, posId, listener, true, serverSideUserId) : new RewardVideoAD(context, posId, listener, muteCallback.booleanValue(), serverSideUserId);
    // Verification options are set in every case, using getUserId and getMediaExtra, whether or
    // not a server-side user id was given.
    videoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
        .setUserId(getUserId()).setCustomData(getMediaExtra()).build());
    return videoAD;
  }

  public void notifyFailure(int i, String s) {

    // adListener takes priority, and an AdListener4 receives both code and message while other
    // listeners get a bare onFailure. Only when adListener is null does listener get the message
    // alone.
    if (this.adListener != null) {
      if (this.adListener instanceof AdListener4) {
        ((AdListener4) this.adListener).onFailure(new ValueHolder(i, s));
      } else {
        this.adListener.onFailure();
      }
    } else if (this.listener != null) {
      this.listener.onAdFailed(s);
    }

  }

  @Override
  public void reportExtras() {


    // Three fields are copied from the extras, two more come from a nested JSON string, and the
    // result is logged in debug mode.
    JSONObject object = null;

    try {

      // A non-JSONObject extras value throws here, and the catch below handles it.
      JSONObject extrasObj = (JSONObject) getExtras();

      if (extrasObj != null) {

        object = new JSONObject();
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extrasObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extrasObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extrasObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        // The nested value is stored as a string and parsed again; when it is missing, the default
        // literal is parsed in its place.
        JSONObject ext = new JSONObject(extrasObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
      }

      if (AppInitializer.isDebugMode()) {
        AppLogger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (object != null ? object.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
    } catch (Throwable e) {
      e.printStackTrace();
      AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
    } finally {

      // Because this runs in finally, fields gathered before an exception are still written, and
      // absent keys are set to null.
      if (object != null) {

        getReportConfig().setHost(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        getReportConfig().setLabel2(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        getReportConfig().setUrl2(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        getReportConfig().setDescription2(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        getReportConfig().setToken3(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));

      }
    }

  }

  @Override
  public void setLowerLoader(AdLoader loader) {

    super.setLowerLoader(loader);
    // When bidding is required but this loader is not bidding, the subclass receives one of two
    // values chosen by the lower loader's source name, together with compareEcpm.
    if (isBidRequired() && !isBidding()) {
      dispatchRequest(loader.getSourceName()
          .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
          ? StringDecoder.decode(new byte[]{}, new byte[]{})
          : StringDecoder.decode(new byte[]{}, new byte[]{}), this.compareEcpm);
    }
  }

  @Override
  public void onUpperLoaded() {

    // The floor price goes into the tracking URL, with 0 becoming empty. trackingId is overwritten
    // with the result before it is sent.
    if (this.trackingId != null && this.bidType == 5 && this.biddingMode == 1) {
      this.trackingId = this.trackingId.replace(priceTokenPlaceholder, this.floorPrice == 0 ? "" : String.valueOf(this.floorPrice));
      ((ApiRequest) ApiRequest.newBuilder(AppInitializer.getApplication()).setUrl(this.trackingId).setSuccessListener(str -> onRefreshSuccess(str)).setErrorListener(volleyError -> onRefreshError(volleyError)).build()).send();
    }

  }

  /**
   * Called from setLowerLoader with a chosen source value and compareEcpm when bidding is required
   * but this loader is not bidding.
   */
  public abstract void dispatchRequest(String str, int i);

  /**
   * Called from setUpperLoader under the same condition as dispatchRequest.
   */
  public abstract void onBidReady();

  /**
   * The constants mirror literals used above: 5 is the bidType for this flow and -1 is the
   * no-price value that updatePrice skips.
   */
  public interface BidState {
    int MODE_BIDDING = 5;
    int NO_PRICE = -1;
    int STATUS_DONE = 3;
    int STATUS_ERROR = 2;
    int STATUS_OK = 1;
    int STATUS_TIMEOUT = 4;
  }

}
