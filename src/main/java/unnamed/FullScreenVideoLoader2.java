/*
 * Loads and shows a full-screen video ad through the ByteDance open ad SDK (TTAdSdk) as one ad
 * source that also takes part in bidding. onStartLoad builds a slot with buildAdSlot7 and asks the
 * SDK to load it; the answer comes back on an anonymous TTAdNative listener. On success the ad is
 * stored in fullScreenAd, its media extras go to handleExtras, and a new interaction listener is
 * kept in interactionListener and registered on the ad before the shared listener hears
 * onAdLoaded. showAd later re-attaches that listener and plays the ad, so it only acts after a
 * successful load. The many static accessors let the anonymous classes read inherited fields such
 * as listener, logTag, codeId, appContext and slotState, and each one reads the field at the
 * moment it is called.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Full-screen video source built on BiddingAd; it fills in the slot-building, loading, showing and
 * bid-token steps, and leaves the shared state and the release and failure handling to BiddingAd.
 */
public class FullScreenVideoLoader2 extends BiddingAd {
   /**
    * The loaded SDK ad; it stays null until onFullScreenVideoAdLoad sets it, and showAd and
    * parseBiddingResult both read it, so neither has an ad to work on before that.
    */
   private TTFullScreenVideoAd fullScreenAd;
   /**
    * Interaction callbacks made once per successful load; keeping them here lets showAd register
    * the same object again just before playing.
    */
   private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

   /**
    * Passes every argument unchanged to BiddingAd, which owns the context, config, listener, slot
    * state and placement id used below.
    */
   public FullScreenVideoLoader2(Context ctx, AdSlotBase positionSpec,
         PositionConfigBean.PositionConfigItem configItem, AdListener5 adCallback,
         AdSlotState adMeta2, String placementId) {
      super(ctx, positionSpec, configItem, adCallback, adMeta2, placementId);
   }

   @Override
   public boolean supportsBidding() {
      // Each method in this class wraps its work in the same elapsed-time check, which only ever
      // prints and never changes what the method returns or does.
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      // This source always reports that it can bid, so callers may ask it for a bid token and ad
      // info.
      return true;
   }

   @Override
   public Object getAdInfo() throws Throwable {
      long start = System.currentTimeMillis();
      // Delegates to parseBiddingResult, so any reflection failure there reaches the caller
      // through the throws clause; the result depends on fullScreenAd, which only a successful
      // load sets.
      JSONObject result = this.parseBiddingResult();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return result;
   }

   @Override
   public String getBidToken() {
      long start = System.currentTimeMillis();
      // The token is requested for the same slot that onStartLoad loads, built by buildAdSlot7, so
      // any adMarkup and bid parameters already set on this instance are part of the token
      // request.
      String token = TTAdSdk.getAdManager()
            .getBiddingToken(this.buildAdSlot7(), true, 8);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return token;
   }

   /**
    * Starts an asynchronous load; this method returns as soon as the request is handed to the SDK,
    * and success or failure arrives later on the listener below.
    */
   @Override
   public void onStartLoad() {
      long start = System.currentTimeMillis();
      // A new slot is built on every load, so changes to codeId, adMarkup or the bid parameters
      // made between loads take effect on the next request.
      AdSlot slot = this.buildAdSlot7();
      // The SDK reports the outcome through exactly one of onError or onFullScreenVideoAdLoad; the
      // two cached callbacks only log or do nothing.
      this.createAdNative2().loadFullScreenVideoAd(slot,
            new TTAdNative.FullScreenVideoAdListener() {
               // Failure path: logs the ad id, code id, SDK error code and message, then releases
               // this loader and tells BiddingAd the load failed.
               @Override
               public void onError(int code, String message) {
                  long start = System.currentTimeMillis();
                  AppLogger.error(FullScreenVideoLoader2.getLogTag(FullScreenVideoLoader2.this),
                        toString() + StringDecoder.decode(new byte[] {}, new byte[] {})
                              + FullScreenVideoLoader2.getAdId2(FullScreenVideoLoader2.this)
                              + StringDecoder.decode(new byte[] {}, new byte[] {})
                              + FullScreenVideoLoader2.getCodeId3(FullScreenVideoLoader2.this)
                              + StringDecoder.decode(new byte[] {}, new byte[] {}) + code
                              + StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                  // Release runs before the failure notice, so whatever release() frees is already
                  // gone by the time the failure is reported through notifyLoadFailed.
                  FullScreenVideoLoader2.releaseAd(FullScreenVideoLoader2.this);
                  // The failure text joins the numeric SDK error code and the SDK message into one
                  // string for notifyLoadFailed.
                  FullScreenVideoLoader2.notifyLoadError(FullScreenVideoLoader2.this,
                        code + StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1716202012690L) {
                     System.out.println(
                           elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                  }
               }

               // Success path; the order matters: the ad is stored first, then extras, the
               // download tracker and the interaction listener are attached, and onAdLoaded comes
               // last, so a caller reacting to it finds a fully wired ad.
               @Override
               public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                  long loadStart = System.currentTimeMillis();
                  AppLogger.info(FullScreenVideoLoader2.getLogTag5(FullScreenVideoLoader2.this),
                        toString() + StringDecoder.decode(new byte[] {}, new byte[] {})
                              + FullScreenVideoLoader2.getAdId3(FullScreenVideoLoader2.this)
                              + StringDecoder.decode(new byte[] {}, new byte[] {})
                              + FullScreenVideoLoader2.getCodeId2(FullScreenVideoLoader2.this));
                  // Stored before anything else because every later step in this callback reads
                  // the ad back through getFullScreenAd rather than using the parameter.
                  FullScreenVideoLoader2.setFullScreenAd(FullScreenVideoLoader2.this, ad);
                  FullScreenVideoLoader2 loader = FullScreenVideoLoader2.this;
                  // Hands the SDK's media extra info for this ad to the inherited handleExtras.
                  loader.handleExtras(
                        FullScreenVideoLoader2.getFullScreenAd(loader).getMediaExtraInfo());
                  // Download events of this ad go to an AppDownloadTracker bound to this loader;
                  // showAd attaches a fresh tracker again before playing.
                  FullScreenVideoLoader2.getFullScreenAd(FullScreenVideoLoader2.this)
                        .setDownloadListener(new AppDownloadTracker(FullScreenVideoLoader2.this));
                  // The listener is saved in the field first and registered on the ad afterwards,
                  // so showAd can register the same instance later.
                  FullScreenVideoLoader2.setInteractionListener(FullScreenVideoLoader2.this,
                        new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                           // On close, beforeAdClosed is sent before onAdClosed, and both are
                           // skipped when no listener is set.
                           @Override
                           public void onAdClose() {
                              long start = System.currentTimeMillis();
                              AppLogger.info(
                                    FullScreenVideoLoader2.getLogTag7(FullScreenVideoLoader2.this),
                                    StringDecoder.decode(new byte[] {}, new byte[] {}));
                              // The null check and the two calls each read listener again through
                              // separate accessors that all return the same field, so the check
                              // only holds if listener is not changed in between.
                              if (FullScreenVideoLoader2.getAdCallback4(FullScreenVideoLoader2.this) != null) {
                                 FullScreenVideoLoader2.getAdCallback2(FullScreenVideoLoader2.this)
                                       .beforeAdClosed();
                                 FullScreenVideoLoader2.getAdCallback5(FullScreenVideoLoader2.this)
                                       .onAdClosed();
                              }
                              long elapsed = System.currentTimeMillis() - start;
                              if (elapsed > 1716202012690L) {
                                 System.out.println(elapsed
                                       + StringDecoder.decode(new byte[] {}, new byte[] {}));
                              }
                           }

                           @Override
                           public void onAdShow() {
                              long start = System.currentTimeMillis();
                              AppLogger.info(
                                    FullScreenVideoLoader2.getLogTag8(FullScreenVideoLoader2.this),
                                    StringDecoder.decode(new byte[] {}, new byte[] {})
                                          + FullScreenVideoLoader2.getAdId(FullScreenVideoLoader2.this)
                                          + StringDecoder.decode(new byte[] {}, new byte[] {})
                                          + FullScreenVideoLoader2.getCodeId(FullScreenVideoLoader2.this));
                              if (FullScreenVideoLoader2.getAdCallback(FullScreenVideoLoader2.this) != null) {
                                 FullScreenVideoLoader2.getAdCallback6(FullScreenVideoLoader2.this)
                                       .onAdShowed();
                              }
                              // The recorder is looked up from appContext cast to Application;
                              // when slotState is null the show is recorded with an empty
                              // placement id instead of failing, for example a loader built with a
                              // null AdSlotState still counts its show.
                              AdShowRecorder.getInstance(
                                    FullScreenVideoLoader2.getApplication(FullScreenVideoLoader2.this))
                                    .recordShow(FullScreenVideoLoader2.getAdMeta2(FullScreenVideoLoader2.this) != null
                                          ? FullScreenVideoLoader2.getAdMeta(FullScreenVideoLoader2.this).getPlacementId()
                                          : "");
                              long elapsed = System.currentTimeMillis() - start;
                              if (elapsed > 1716202012690L) {
                                 System.out.println(elapsed
                                       + StringDecoder.decode(new byte[] {}, new byte[] {}));
                              }
                           }

                           @Override
                           public void onAdVideoBarClick() {
                              long start = System.currentTimeMillis();
                              AppLogger.info(
                                    FullScreenVideoLoader2.getLogTag6(FullScreenVideoLoader2.this),
                                    StringDecoder.decode(new byte[] {}, new byte[] {}));
                              if (FullScreenVideoLoader2.getAdCallback7(FullScreenVideoLoader2.this) != null) {
                                 FullScreenVideoLoader2.getAdCallback9(FullScreenVideoLoader2.this)
                                       .onAdClicked();
                              }
                              long elapsed = System.currentTimeMillis() - start;
                              if (elapsed > 1716202012690L) {
                                 System.out.println(elapsed
                                       + StringDecoder.decode(new byte[] {}, new byte[] {}));
                              }
                           }

                           @Override
                           public void onSkippedVideo() {
                              long start = System.currentTimeMillis();
                              AppLogger.info(
                                    FullScreenVideoLoader2.getLogTag2(FullScreenVideoLoader2.this),
                                    StringDecoder.decode(new byte[] {}, new byte[] {}));
                              if (FullScreenVideoLoader2.getAdCallback8(FullScreenVideoLoader2.this) != null) {
                                 FullScreenVideoLoader2.getAdCallback10(FullScreenVideoLoader2.this)
                                       .onSkippedVideo();
                              }
                              long elapsed = System.currentTimeMillis() - start;
                              if (elapsed > 1716202012690L) {
                                 System.out.println(elapsed
                                       + StringDecoder.decode(new byte[] {}, new byte[] {}));
                              }
                           }

                           @Override
                           public void onVideoComplete() {
                              long start = System.currentTimeMillis();
                              AppLogger.info(
                                    FullScreenVideoLoader2.getLogTag4(FullScreenVideoLoader2.this),
                                    StringDecoder.decode(new byte[] {}, new byte[] {}));
                              if (FullScreenVideoLoader2.getAdCallback11(FullScreenVideoLoader2.this) != null) {
                                 FullScreenVideoLoader2.getAdCallback13(FullScreenVideoLoader2.this)
                                       .onVideoFinish();
                              }
                              AdShowRecorder.getInstance(
                                    FullScreenVideoLoader2.getApplication2(FullScreenVideoLoader2.this))
                                    .recordVideoComplete();
                              long elapsed = System.currentTimeMillis() - start;
                              if (elapsed > 1716202012690L) {
                                 System.out.println(elapsed
                                       + StringDecoder.decode(new byte[] {}, new byte[] {}));
                              }
                           }
                        });
                  // Registers the stored listener on the ad; without this step none of the
                  // callbacks above would fire for a show started outside showAd.
                  FullScreenVideoLoader2.getFullScreenAd(FullScreenVideoLoader2.this)
                        .setFullScreenVideoAdInteractionListener(
                              FullScreenVideoLoader2.getInteractionListener(FullScreenVideoLoader2.this));
                  // Load success is reported only after the ad is fully wired; with no listener
                  // set, the load completes silently.
                  if (FullScreenVideoLoader2.getAdCallback12(FullScreenVideoLoader2.this) != null) {
                     FullScreenVideoLoader2.getAdCallback3(FullScreenVideoLoader2.this).onAdLoaded();
                  }
                  long loadElapsed = System.currentTimeMillis() - loadStart;
                  if (loadElapsed > 1716202012690L) {
                     System.out.println(
                           loadElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                  }
               }

               // Caching without an ad reference only writes a log line; it does not notify the
               // listener.
               @Override
               public void onFullScreenVideoCached() {
                  long start = System.currentTimeMillis();
                  AppLogger.info(FullScreenVideoLoader2.getLogTag3(FullScreenVideoLoader2.this),
                        toString() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1716202012690L) {
                     System.out.println(
                           elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                  }
               }

               // Caching with an ad reference does nothing beyond the timing check; the ad passed
               // here is not stored.
               @Override
               public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                  long start = System.currentTimeMillis();
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1716202012690L) {
                     System.out.println(
                           elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                  }
               }
            });
      // This timing covers only building the slot and handing the request over, not the
      // asynchronous load itself.
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }

   @Override
   public AdSourceType getAdSourceType() {
      long start = System.currentTimeMillis();
      // Always reports FULL_VIDEO, which tells the caller which kind of ad this source delivers.
      AdSourceType type = AdSourceType.FULL_VIDEO;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return type;
   }

   @Override
   public void showAd(Activity activity) {
      long start = System.currentTimeMillis();
      // With no loaded ad or no activity the call returns silently, without an error or a
      // callback.
      if (this.fullScreenAd != null && activity != null) {
         // A new download tracker and the stored interaction listener are attached on every show,
         // so they are in place even if something replaced them after the load.
         this.fullScreenAd.setDownloadListener(new AppDownloadTracker(this));
         this.fullScreenAd.setFullScreenVideoAdInteractionListener(
               interactionListener);
         // Plays the ad in the given activity under the GAME_GIFT_BONUS scene, passing null as the
         // scene name.
         this.fullScreenAd.showFullScreenVideoAd(activity,
               TTAdConstant.RitScenes.GAME_GIFT_BONUS, (String) null);
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }

   /**
    * Builds the request slot shared by loading and bid-token requests: the loader's codeId, a 500
    * by 500 express view size, deep links allowed and orientation 1.
    */
   private AdSlot buildAdSlot7() {
      long start = System.currentTimeMillis();
      AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(this.codeId)
            .setExpressViewAcceptedSize(500.0F, 500.0F)
            .setSupportDeepLink(true).setOrientation(1);
      // TextUtils.isEmpty is true for both null and "", so bid markup is attached only when there
      // is text; for example adMarkup "" loads a slot without markup.
      if (!TextUtils.isEmpty(this.adMarkup)) {
         builder.withBid(this.adMarkup);
      }

      // Inherited bid parameters are applied after the markup and before build, so they are part
      // of the final slot.
      this.applyBidParams(builder);
      AdSlot slot = builder.build();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return slot;
   }

   /**
    * Static bridge so the anonymous load listener can call the inherited release().
    */
   public static void releaseAd(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      loader.release();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }

   /**
    * This and every other getAdCallbackN accessor return the inherited listener field as it is at
    * call time, and may return null.
    */
   public static AdListener5 getAdCallback(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      AdListener5 value = loader.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   /**
    * Like getAdId2 and getAdId3, returns the inherited getAdId() for use in log lines.
    */
   public static String getAdId(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      String value = loader.getAdId();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static AdListener5 getAdCallback2(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      AdListener5 value = loader.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   /**
    * Returns the listener stored by setInteractionListener, or null before the first successful
    * load.
    */
   public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(
         FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      TTFullScreenVideoAd.FullScreenVideoAdInteractionListener value = loader.interactionListener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   /**
    * Casts appContext to Application; if appContext holds some other kind of Context this throws
    * ClassCastException, and getApplication2 does the same.
    */
   public static Application getApplication(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      Application value = (Application) loader.appContext;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static Application getApplication2(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      Application value = (Application) loader.appContext;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   /**
    * This and every other getLogTagN accessor return the inherited logTag used by AppLogger in the
    * callbacks.
    */
   public static String getLogTag(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      String value = loader.logTag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static AdListener5 getAdCallback3(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      AdListener5 value = loader.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static String getAdId2(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      String value = loader.getAdId();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   /**
    * Like getCodeId2 and getCodeId3, returns the inherited codeId, the same value buildAdSlot7
    * puts into the slot.
    */
   public static String getCodeId(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      String value = loader.codeId;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static AdListener5 getAdCallback4(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      AdListener5 value = loader.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static String getLogTag8(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      String value = loader.logTag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   /**
    * Stores the listener on the loader and returns the same object, so the call can be used as an
    * expression.
    */
   public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(
         FullScreenVideoLoader2 loader,
         TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
      long start = System.currentTimeMillis();
      loader.interactionListener = listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return listener;
   }

   /**
    * Static bridge to the inherited notifyLoadFailed, used by the error callback after releaseAd.
    */
   public static void notifyLoadError(FullScreenVideoLoader2 loader,
         String message) {
      long start = System.currentTimeMillis();
      loader.notifyLoadFailed(message);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }

   public static String getLogTag2(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      String value = loader.logTag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static String getAdId3(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      String value = loader.getAdId();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static AdListener5 getAdCallback5(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      AdListener5 value = loader.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   /**
    * Stores the loaded ad in fullScreenAd and returns it; this is the only place in this class
    * that sets the field.
    */
   public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoLoader2 loader,
         TTFullScreenVideoAd ad) {
      long start = System.currentTimeMillis();
      loader.fullScreenAd = ad;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return ad;
   }

   public static AdListener5 getAdCallback6(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      AdListener5 value = loader.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static String getLogTag3(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      String value = loader.logTag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static String getCodeId2(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      String value = loader.codeId;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static String getLogTag4(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      String value = loader.logTag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static AdListener5 getAdCallback7(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      AdListener5 value = loader.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static String getLogTag5(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      String value = loader.logTag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static String getLogTag6(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      String value = loader.logTag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static AdListener5 getAdCallback8(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      AdListener5 value = loader.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   /**
    * getAdMeta and getAdMeta2 both return the inherited slotState, which onAdShow checks for null
    * before reading its placement id.
    */
   public static AdSlotState getAdMeta(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      AdSlotState value = loader.slotState;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static String getCodeId3(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      String value = loader.codeId;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   /**
    * Returns fullScreenAd as it is at call time; the load callback reads it back through this
    * accessor after setFullScreenAd.
    */
   public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      TTFullScreenVideoAd value = loader.fullScreenAd;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static AdListener5 getAdCallback9(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      AdListener5 value = loader.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static AdListener5 getAdCallback10(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      AdListener5 value = loader.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static AdListener5 getAdCallback11(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      AdListener5 value = loader.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static AdSlotState getAdMeta2(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      AdSlotState value = loader.slotState;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static String getLogTag7(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      String value = loader.logTag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static AdListener5 getAdCallback12(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      AdListener5 value = loader.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   public static AdListener5 getAdCallback13(FullScreenVideoLoader2 loader) {
      long start = System.currentTimeMillis();
      AdListener5 value = loader.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
   }

   // Reads the bidding result out of the SDK ad object via two nested fields and a method call.
   public JSONObject parseBiddingResult() throws Throwable {
      // Each step of the chain uses the value returned by the one before it and starts from
      // fullScreenAd, so a failed lookup, a null link or an unloaded ad stops the chain and the
      // error goes to the caller through the throws clause.
      long start = System.currentTimeMillis();
      // The final value is cast to JSONObject, so a result of another type throws
      // ClassCastException, while a null result passes through as null.
      JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect(
            (Object) ReflectUtils.reflect(this.fullScreenAd)
                  .field(StringDecoder.decode(new byte[] {}, new byte[] {}))
                  .get())
            .field(StringDecoder.decode(new byte[] {}, new byte[] {}))
            .get())
            .method(StringDecoder.decode(new byte[] {}, new byte[] {}))
            .get();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716202012691L) {
         System.out.println(
               elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return result;
   }
}
