/*
 * Wraps a TTNativeAd held in the inherited host field and exposes its data through the
 * BaseNativeAd accessors, each reading one host property: getAdTitle returns the description,
 * getAdId the title, getButtonLabel the icon URL and getPackageName the button text.
 * registerClickViews is the main path: it picks a container, attaches an AppDownloadTracker built
 * from the constructor's AdLoader, and registers the views with the host so that its click and
 * show callbacks become postClicked and postLoaded. prepareViews uses registerClickViews with a
 * single view when a reflective lookup on BaseNativeAd fails, and getImageUrls caches its result
 * in clickUrls.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲 Native 广告
 */
public class CsjNativeAd extends BaseNativeAd<TTNativeAd> {

    /**
     * Handed to each AppDownloadTracker created in registerClickViews; nothing else here reads it.
     */
    private AdLoader     adLoader;
    
    @Override
    public String getAdTitle() {
        // Same timing wrapper as in the rest of the class: elapsed milliseconds are computed in
        // finally and printed with a decoded string only above the fixed threshold.
        long timestamp = System.currentTimeMillis();
        try {
            
            // Reads the host's description, not its title; the title is what getAdId returns.
            return host.getDescription();
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012678L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    /**
     * Stores the TTNativeAd and listener through BaseNativeAd and keeps the loader for download
     * tracking.
     */
    public CsjNativeAd(TTNativeAd host, AdListener5 listener, AdLoader loader) {
        super(host, listener);
        
        this.adLoader = loader;
    }

    @Override
    public String getAdDesc() {
        long timestamp = System.currentTimeMillis();
        try {
            
            // Returns whatever StringDecoder yields for these arguments; nothing from the host is
            // read.
            return StringDecoder.decode(new byte[] {}, new byte[] {});
            
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012678L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public void render() {
        long timestamp = System.currentTimeMillis();
        try {
            
            // render destroys the host ad, and any exception from destroy is swallowed so the
            // timing block and the caller carry on normally.
            try {
                host.destroy();
            } catch (Exception ignored) {
            }
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012678L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public int getIconRes() {
        long timestamp = System.currentTimeMillis();
        try {
            
            // Resource id of a drawable bundled with this ad source module.
            return R.drawable.ygsdk_csj_ad_tag;
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012678L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup root, @NonNull List<View> clickViews) {
        long timestamp = System.currentTimeMillis();
        try {
            
            // A missing host or an empty click list makes this a no-op: no download listener is
            // set and no interaction callbacks are registered.
            if (host == null) {
                
                return;
            }
            if (clickViews == null || clickViews.size() <= 0) {
                
                return;
            }
            // 未传入容器时，用第一个点击视图或其父视图作为容器
            ViewGroup container = root;
            // Example with root null: a first click view that is itself a ViewGroup becomes the
            // container; a plain button whose parent is set makes that parent the container; a
            // detached view leaves container null.
            if (container == null) {
                View temp = clickViews.get(0);
                if (temp instanceof ViewGroup) {
                    container = (ViewGroup) temp;
                } else if (temp.getParent() != null) {
                    container = (ViewGroup) temp.getParent();
                } else {
                    container = null;
                }
            }
            // Two separate copies of the same views are passed as both the click list and the
            // creative list; copying also keeps later changes to the caller's list from reaching
            // the SDK.
            List<View> creativeViews = new ArrayList<>(clickViews);
            List<View> givenClickViews = new ArrayList<>(clickViews);
            // A new AppDownloadTracker sharing adLoader is created on every registration.
            host.setDownloadListener(new AppDownloadTracker(adLoader));
            host.registerViewForInteraction(container, givenClickViews, creativeViews,
                                        new TTNativeAd.AdInteractionListener() {
                                            @Override
                                            public void onAdClicked(View view, TTNativeAd ad) {
                                                long timestamp = System.currentTimeMillis();
                                                try {
                                                    
                                                    // Ordinary clicks and creative clicks both map to
                                                    // the same postClicked call, so listeners cannot
                                                    // tell them apart.
                                                    postClicked();
                                                } finally {
                                                    timestamp = System.currentTimeMillis() - timestamp;
                                                    if (timestamp > 1716202012677L) {
                                                        System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                                        
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onAdCreativeClick(View view, TTNativeAd ad) {
                                                long timestamp = System.currentTimeMillis();
                                                try {
                                                    
                                                    postClicked();
                                                } finally {
                                                    timestamp = System.currentTimeMillis() - timestamp;
                                                    if (timestamp > 1716202012677L) {
                                                        System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                                        
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onAdShow(TTNativeAd ad) {
                                                long timestamp = System.currentTimeMillis();
                                                try {
                                                    
                                                    // The SDK's show callback is reported to listeners
                                                    // through postLoaded.
                                                    postLoaded();
                                                } finally {
                                                    timestamp = System.currentTimeMillis() - timestamp;
                                                    if (timestamp > 1716202012677L) {
                                                        System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                                        
                                                    }
                                                }
                                            }
                                        });
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012678L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public List<String> getImageUrls() {
        long timestamp = System.currentTimeMillis();
        try {
            
            // Fills clickUrls once from the host's image list; later calls return the same list
            // object even if the host's images change. A null image list leaves an empty list that
            // is still cached.
            if (this.clickUrls == null) {
                this.clickUrls = new ArrayList<>();
                List<TTImage> images = host.getImageList();
                if (images != null) {
                    for (TTImage image : images) {
                        this.clickUrls.add(image.getImageUrl());
                    }
                }
            }
            
            return this.clickUrls;
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012678L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public String getButtonLabel() {
        long timestamp = System.currentTimeMillis();
        try {
            
            // Returns the icon's URL, or null when the host has no icon.
            TTImage icon = host.getIcon();
            if (icon != null) {
                
                return icon.getImageUrl();
            }
            return null;
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012678L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public String getPackageName() {
        long timestamp = System.currentTimeMillis();
        try {
            
            String text = host.getButtonText();
            // Null or empty button text falls back to a decoded default string.
            if (TextUtils.isEmpty(text)) {
                text = StringDecoder.decode(new byte[] {}, new byte[] {});
                
            }
            
            return text;
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012678L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public String getSourceTag() {
        long timestamp = System.currentTimeMillis();
        try {
            
            return host.getSource();
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012678L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public String getSourceName() {
        long timestamp = System.currentTimeMillis();
        try {
            
            String name = "";
            // Reads a JSONObject stored under a decoded key in the media extra info and takes a
            // decoded field from it. A missing key gives null and a NullPointerException, a
            // non-JSON value a ClassCastException; both are swallowed, leaving the empty string as
            // the result.
            Map<String, Object> adInfo = host.getMediaExtraInfo();
            if (adInfo != null) {
                try {
                    name = ((JSONObject) adInfo.get(StringDecoder.decode(new byte[] {}, new byte[] {})))
                            .optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                } catch (Exception ignored) {
                }
            }
            
            return name;
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012678L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public View getAdView() {
        long timestamp = System.currentTimeMillis();
        try {
            
            return host.getAdView();
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012678L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public void prepareViews(@NonNull ViewGroup root, @NonNull View clickView) {
        long timestamp = System.currentTimeMillis();
        try {
            
            // 基类未声明对应方法时，改用单个点击视图注册
            boolean registered = false;
            // getDeclaredMethod only sees methods declared on BaseNativeAd itself, not inherited
            // ones, taking a ViewGroup and a List. If it exists, registered is set and this method
            // does nothing more; if not, the stack trace is printed and the single-view path below
            // runs.
            try {
                BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                                     ViewGroup.class, List.class);
                
                registered = true;
            } catch (NoSuchMethodException e) {
                
                e.printStackTrace();
            }
            if (!registered) {
                AppLogger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                
                
                // Wraps the single click view so that the list-based registration, with its
                // container fallback, handles it.
                List<View> clickViews = new ArrayList<>();
                clickViews.add(clickView);
                registerClickViews(root, clickViews);
            }
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012678L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public String getAdId() {
        long timestamp = System.currentTimeMillis();
        try {
            
            // The host title serves as the identifier, so two ads with the same title give the
            // same value.
            return host.getTitle();
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012678L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }

    @Override
    public boolean isVideoAd() {
        long timestamp = System.currentTimeMillis();
        try {
            
            // True only when the host's interaction type equals 4; every other type counts as not
            // video.
            return host.getInteractionType() == 4;
        } finally {
            timestamp = System.currentTimeMillis() - timestamp;
            if (timestamp > 1716202012678L) {
                System.out.println(timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        }
        
    }
    
}
