/*
 * Loads and shows a splash ad through the ad SDK's TTAdNative as a BiddingAd, and passes SDK
 * events on to the AdListener5 held in the base class's listener field. onStartLoad builds an
 * AdSlot with createSlot and requests the ad with a 5000 ms timeout. On render success it stores
 * the CSJSplashAd, attaches download and splash listeners, and reports onAdLoaded. showAd then
 * puts the stored ad's view into the slot state's container. When useIcon is set, showAd also
 * installs a ClickEyeListener and binds the shared SplashClickEyeManager singleton, so the closed
 * ad can become a small floating icon. The static helpers at the end read fields or call methods
 * on a given instance for the anonymous callbacks, and showAd does nothing until a render has
 * succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 聚合广告, 穿山甲开屏广告的实现
 */
public class AdLoaderType7 extends BiddingAd {

    /**
     * Written only by setSplashAd from onSplashRenderSuccess, so it stays null until a render
     * succeeds; showAd, getExtra and readExtraJson all read it as it is.
     */
    private CSJSplashAd splashAd;

    // 是否使用小图标样式
    private final boolean useIcon;

    /**
     * Created anew on each icon-style showAd by showClickEye(Activity, ...), replacing any earlier
     * instance rather than reusing it.
     */
    private ClickEyeListener clickEyeListener;
    /**
     * Holds the SplashClickEyeManager singleton once showClickEye has run; until then
     * logClickEyeState logs nothing in icon mode, because it requires this to be non-null.
     */
    private SplashClickEyeManager clickEyeManager;

    /**
     * Every argument goes straight to BiddingAd. useIcon is read from configItem once, here, so
     * configItem must be non-null and later changes to it do not reach this loader.
     */
    public AdLoaderType7(Context context, AdSlotBase adSlotBase, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdSlotState adSlotState, String adMarkup) {
        super(context, adSlotBase, configItem, listener, adSlotState, adMarkup);
        useIcon = configItem.isUseIcon();
    }

    /**
     * 广告加载
     */
    @Override
    public void onStartLoad() {
        long methodStart = System.currentTimeMillis();
        // The slot's shape depends on useIcon and, in icon mode, on the container's size at this
        // moment (see createSlot).
        AdSlot adSlot = createSlot();
        // Results arrive only through this listener, not through a return value. The final
        // argument, 5000, is the loadSplashAd timeout in milliseconds.
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // 加载失败
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                long startTime = System.currentTimeMillis();
                // Marks the loader failed through markLoadFailed before reporting. The reported
                // text is the SDK error code, then a decoded fixed string, then the SDK message.
                clearLoadState(AdLoaderType7.this);
                reportLoadError(AdLoaderType7.this, csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                AppLogger.info(getLoadFailTag(AdLoaderType7.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716202012696L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 加载成功
            @Override
            public void onSplashLoadSuccess() {
                // Does nothing but time itself; callers hear onAdLoaded only from
                // onSplashRenderSuccess, after the ad has both loaded and rendered.
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716202012696L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 渲染失败
            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                long startTime = System.currentTimeMillis();
                // A render failure takes the same markLoadFailed and onLoadFailed path as a load
                // failure, so callers can tell the two apart only by the message text.
                clearRenderState(AdLoaderType7.this);
                reportRenderError(AdLoaderType7.this, csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                AppLogger.info(getRenderFailTag(AdLoaderType7.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716202012696L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 渲染成功
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getRenderSuccessTag(AdLoaderType7.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Storing the ad has to come before onAdLoaded below. A listener that calls showAd
                // straight away would otherwise find splashAd null and show nothing.
                setSplashAd(AdLoaderType7.this, csjSplashAd);
                // Passes the SDK's media extra info to handleExtras before load is reported, so
                // that data is in place when listeners run.
                handleExtras(csjSplashAd.getMediaExtraInfo());

                // getLoadedListenerCheck and getLoadedListener return the same listener field, so
                // this is a null check on the listener before it is called.
                if (getLoadedListenerCheck(AdLoaderType7.this) != null) {
                    getLoadedListener(AdLoaderType7.this).onAdLoaded();
                }

                // Only ads whose interaction type equals 4 get an AppDownloadTracker; every other
                // type has no download listener set.
                if (csjSplashAd.getInteractionType() == 4) {
                    csjSplashAd.setDownloadListener(new AppDownloadTracker(AdLoaderType7.this));
                }

                // 设置开屏广告监听
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                    // 点击广告
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getClickTag(AdLoaderType7.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The check and the call read the same listener field, so a click is
                        // dropped silently when no listener is set.
                        if (getClickListenerCheck(AdLoaderType7.this) != null) {
                            getClickListener(AdLoaderType7.this).onAdClicked();
                        }
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1716202012695L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 关闭广告
                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int errorCode) {
                        long startTime = System.currentTimeMillis();
                        // The close type from the SDK is appended to the log text, so the branch
                        // taken below can be traced from the log.
                        AppLogger.info(getCloseTag(AdLoaderType7.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);

                        // Runs before the close branches, so the logged click-eye state is the one
                        // left by any earlier onSplashClickEyeReadyToShow, before this close
                        // changes anything.
                        logClickEyeState(AdLoaderType7.this); // 打印当前小图标状态

                        // Close types 1, 3 and any unlisted value each call onAdClosed once. Types
                        // 2 and 4 call onAdClosing and then onAdClosed. For example, errorCode 4
                        // logs getCloseTag2 and fires onAdClosing followed by onAdClosed, while
                        // errorCode 7 goes to the final else and fires onAdClosed with no extra
                        // log.
                        if (errorCode == 1) {
                            AppLogger.info(getCloseTag1(AdLoaderType7.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCloseListenerCheck1(AdLoaderType7.this) != null) {
                                getCloseListener1(AdLoaderType7.this).onAdClosed();
                            }
                        } else if (errorCode == 2 || errorCode == 4) {
                            AppLogger.info(getCloseTag2(AdLoaderType7.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCloseListenerCheck2(AdLoaderType7.this) != null) {
                                getCloseListener2(AdLoaderType7.this).onAdClosing();
                                // getAdClosedListener returns the same listener that the check
                                // above tested, so the null check covers this call as well.
                                getAdClosedListener(AdLoaderType7.this).onAdClosed();
                            }
                        } else if (errorCode == 3) {
                            AppLogger.info(getCloseTag3(AdLoaderType7.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCloseListenerCheck3(AdLoaderType7.this) != null) {
                                getCloseListener3(AdLoaderType7.this).onAdClosed();
                            }
                        } else {
                            if (getCloseListenerCheckDefault(AdLoaderType7.this) != null) {
                                getCloseListenerDefault(AdLoaderType7.this).onAdClosed();
                            }
                        }

                        // onSplashClickEyeReadyToShow sets the enabled flag. In icon mode, if no
                        // click-eye became ready (flag false), the shared manager is reset here;
                        // if it is true, the state is left for the floating icon to go on using.
                        boolean isEnabled = SplashClickEyeManager.getInstance().isEnabled();
                        if (isUseIcon(AdLoaderType7.this)) {
                            if (!isEnabled) {
                                SplashClickEyeManager.getInstance().reset();
                            }
                        }
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1716202012695L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 展示广告
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getShowTag(AdLoaderType7.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // As with clicks, the show event reaches the listener only when the base
                        // class's listener field is non-null.
                        if (getShowListenerCheck(AdLoaderType7.this) != null) {
                            getShowListener(AdLoaderType7.this).onAdShowed();
                        }
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1716202012695L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716202012696L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }, 5000);
        long methodEnd = System.currentTimeMillis() - methodStart;
        if (methodEnd > 1716202012696L) {
            System.out.println(methodEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has three outcomes. With icon mode and a bound manager, it logs the enabled flag as a
     * warning and, in debug mode with the flag false, also shows it as a toast. With icon mode and
     * no manager yet, it does nothing. Without icon mode, it writes one debug line.
     */
    private void logClickEyeState() {
        long startTime = System.currentTimeMillis();
        if (useIcon && clickEyeManager != null) {
            boolean enabled = clickEyeManager.isEnabled();
            // The same text goes to the warning log and to the toast, and ends with the enabled
            // flag, e.g. "...false".
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled;
            AppLogger.warn(null, text);
            // 调试模式下小图标未开启时提示
            if (AppInitializer.isDebugMode() && !enabled) {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Icon mode builds its own slot, sized to the container and carrying any bid markup. Any other
     * mode delegates entirely to the base class's buildAdSlot.
     */
    private AdSlot createSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot;

        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder();
            // 1080x1920 is the default size, kept only when slotState has no container; the
            // branches below replace it in every other case.
            builder.setCodeId(codeId).setImageAcceptedSize(1080, 1920);
            // 优先使用容器尺寸, 容器尚未测量时使用屏幕尺寸
            ViewGroup adContainer = slotState.getContainer();
            if (adContainer != null) {
                int containerWidth = adContainer.getWidth();
                int containerHeight = adContainer.getHeight();
                // Worked example: a laid-out container of 720x1280 gives 720x1280. A container
                // that is not yet measured reports 0 for width or height, so the app screen size
                // is used instead.
                if (containerWidth > 0 && containerHeight > 0) {
                    builder.setImageAcceptedSize(containerWidth, containerHeight);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // TextUtils.isEmpty treats both null and "" as empty, so withBid is called only with
            // real markup.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }
            // Runs after withBid and before build, so the base class's bid parameters end up on
            // the finished slot.
            applyBidParams(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * 展示开屏广告点击眼监听器对象
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        /**
         * Static, so every ClickEyeListener instance logs under this one tag.
         */
        private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * A soft reference, so this listener does not keep the Activity alive. get() can return
         * null once it is cleared, which showClickEye and closeActivity both check.
         */
        private SoftReference<Activity> activityRef;
        /**
         * Checked for null in showClickEye only; the ad that actually shows the click-eye view is
         * the one the SDK passes to that method.
         */
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View view;
        private boolean useIcon = false;

        /**
         * The container passed in is the one that later receives the click-eye view in onEnd; view
         * is the splash view handed to the manager.
         */
        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container, View view, boolean useIcon) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.view = view;
            this.useIcon = useIcon;
        }

        /**
         * Static accessor used by the anonymous SplashClickEyeManager callback in showClickEye to
         * reach this listener's container.
         */
        public static ViewGroup getContainer(ClickEyeListener listener) {
            long startTime = System.currentTimeMillis();
            ViewGroup group = listener.container;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716202012696L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return group;
        }

        /**
         * The flag has to be set before showing. onSplashAdClose resets the manager in icon mode
         * whenever the flag is false, which would throw away an icon about to appear.
         */
        @Override
        public void onSplashClickEyeReadyToShow(final CSJSplashAd csjSplashAd) {
            long startTime = System.currentTimeMillis();
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 修改开关信息
            SplashClickEyeManager.getInstance().setEnabled(true);
            // 展示小图标
            showClickEye(csjSplashAd);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716202012696L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Clicking the small icon only logs here; any click reporting to the ad listener comes
         * from the splash listener's onSplashAdClick.
         */
        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716202012696L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Resets the shared manager when the small icon is closed, so the next splash ad does not
         * inherit this one's click-eye state.
         */
        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            manager.isEnabled();
            manager.reset();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716202012696L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 结束持有的 Activity
         */
        private void closeActivity() {
            // Reads the soft reference before use, because the Activity may already have been
            // collected; in that case nothing is finished.
            long startTime = System.currentTimeMillis();
            if (activityRef.get() == null) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716202012696L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            activityRef.get().finish();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716202012696L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 展示小图标
         */
        private void showClickEye(final CSJSplashAd csjSplashAd) {
            long startTime = System.currentTimeMillis();
            // Returns without attaching when the Activity is gone, no ad was stored, or there is
            // no container, since the click-eye needs all three.
            if (activityRef.get() == null || splashAd == null || container == null) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716202012696L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Checked after the null guard: even with everything present, nothing is attached
            // unless the listener was built in icon mode.
            if (!useIcon) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716202012696L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Hands the splash view and target container to the manager. Its callback shows the
            // SDK's click-eye view only once the manager reports onEnd.
            SplashClickEyeManager.getInstance().attachClickEye(view, container, new SplashClickEyeManager.ClickEyeListener() {

                @Override
                public void onEnd() {
                    long startTime = System.currentTimeMillis();
                    // 浮标动画结束后展示点击眼视图
                    csjSplashAd.showSplashClickEyeView(AdLoaderType7.ClickEyeListener.getContainer(AdLoaderType7.ClickEyeListener.this));
                    // Resets only after the click-eye view has been placed, so the manager's state
                    // lasts through the whole animation.
                    SplashClickEyeManager.getInstance().reset();
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1716202012696L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onStart(int totalTime) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1716202012696L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716202012696L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null && slotState != null && slotState.getContainer() != null) {
            // Places the ad's splash view into the container first, so getSplashView below returns
            // a view that is already attached.
            splashAd.showSplashView(slotState.getContainer());
            // 使用小图标样式
            if (useIcon) {
                AppLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 小图浮标展示
                showClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示开屏广告点击眼
     */
    private void showClickEye(Activity activity, CSJSplashAd splashAd, View view) {
        // Guards against a missing ad or view. Past that point activity must be non-null, because
        // its window's decor view is read for binding.
        long startTime = System.currentTimeMillis();
        if (splashAd == null || view == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716202012696L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // slotState's container is read again here and captured in the listener; onEnd later shows
        // the click-eye view in it.
        clickEyeListener = new ClickEyeListener(activity, splashAd, slotState.getContainer(), view, useIcon);
        // The listener is registered on the ad before the manager is bound, so a click-eye ready
        // event that fires during binding still reaches it.
        splashAd.setSplashClickEyeListener(clickEyeListener);
        clickEyeManager = SplashClickEyeManager.getInstance();
        // Gives the singleton the ad, its splash view and the activity's decor view, and keeps the
        // manager in clickEyeManager for logClickEyeState.
        clickEyeManager.bind(splashAd, view, activity.getWindow().getDecorView());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String s = TTAdSdk.getAdManager().getBiddingToken(createSlot(), true, 3);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = readExtraJson();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * 通过反射读取广告对象内部的 JSON 数据
     */
    public JSONObject readExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object fieldValue = ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object nestedValue = ReflectUtils.reflect(fieldValue)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject jsonObject = (JSONObject) ReflectUtils.reflect(nestedValue)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public Object getExtra() {
        long startTime = System.currentTimeMillis();
        CSJSplashAd ad = this.splashAd;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * The parameter shares the class's name. In AdLoaderType7.logTag, Java resolves the name to
     * the parameter, so this reads that instance's logTag field; every get...Tag helper returns
     * this same value.
     */
    public static String getRenderSuccessTag(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        String tag = AdLoaderType7.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCloseTag(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        String tag = AdLoaderType7.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Like every get...Listener and get...ListenerCheck helper, returns the instance's single
     * listener field; the Check and non-Check pairs differ only in name.
     */
    public static AdListener5 getClickListenerCheck(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = AdLoaderType7.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getCloseListenerCheck3(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = AdLoaderType7.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getCloseListener1(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = AdLoaderType7.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Does exactly what clearLoadState does: both call markLoadFailed, so render and load failures
     * leave the same state.
     */
    public static void clearRenderState(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdLoaderType7.markLoadFailed();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearLoadState(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdLoaderType7.markLoadFailed();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getLoadedListener(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = AdLoaderType7.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Passes the full error text to onLoadFailed; reportRenderError does the same, so both failure
     * kinds reach one handler.
     */
    public static void reportLoadError(AdLoaderType7 AdLoaderType7, String s) {
        long startTime = System.currentTimeMillis();
        AdLoaderType7.onLoadFailed(s);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getClickListener(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = AdLoaderType7.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCloseTag3(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        String tag = AdLoaderType7.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getClickTag(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        String tag = AdLoaderType7.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getShowListenerCheck(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = AdLoaderType7.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same call as reportLoadError, fed the render error text built in onSplashRenderFail.
     */
    public static void reportRenderError(AdLoaderType7 AdLoaderType7, String s) {
        long startTime = System.currentTimeMillis();
        AdLoaderType7.onLoadFailed(s);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getCloseListener3(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = AdLoaderType7.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Lets the anonymous close callback reach the private logClickEyeState of the given instance.
     */
    public static void logClickEyeState(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdLoaderType7.logClickEyeState();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getShowTag(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        String tag = AdLoaderType7.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getCloseListenerCheckDefault(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = AdLoaderType7.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getCloseListenerCheck2(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = AdLoaderType7.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getShowListener(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = AdLoaderType7.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCloseTag2(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        String tag = AdLoaderType7.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getRenderFailTag(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        String tag = AdLoaderType7.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getCloseListenerCheck1(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = AdLoaderType7.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLoadFailTag(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        String tag = AdLoaderType7.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getCloseListener2(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = AdLoaderType7.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the field on the given instance and returns the same ad it was given;
     * onSplashRenderSuccess ignores the return value.
     */
    public static CSJSplashAd setSplashAd(AdLoaderType7 AdLoaderType7, CSJSplashAd csjSplashAd) {
        long startTime = System.currentTimeMillis();
        AdLoaderType7.splashAd = csjSplashAd;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return csjSplashAd;
    }

    public static AdListener5 getCloseListenerDefault(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = AdLoaderType7.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCloseTag1(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        String tag = AdLoaderType7.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the same listener field as getCloseListener2, so close types 2 and 4 make two calls
     * on one object.
     */
    public static AdListener5 getAdClosedListener(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = AdLoaderType7.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getLoadedListenerCheck(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = AdLoaderType7.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads the final useIcon set in the constructor, so the value is fixed for the instance's
     * life.
     */
    public static boolean isUseIcon(AdLoaderType7 AdLoaderType7) {
        long startTime = System.currentTimeMillis();
        boolean flag = AdLoaderType7.useIcon;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012696L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

}
