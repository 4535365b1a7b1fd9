/*
 * Loads images and Lottie animations into views, choosing the loader by the url's suffix. Image
 * urls go to Glide, with disk caching of the source data for one suffix. Animation urls go to a
 * LottieAnimationView, set to repeat indefinitely in most paths. Preload helpers warm the Glide
 * and Lottie caches. loadAnimationWithCallback reports success or failure through LoadCallback,
 * and uses a Glide image when no animation url is given.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

/**
 * 自定义：媒体加载器
 */
public class MediaLoader {

    /**
     * Each suffix is matched with endsWith against the lowercased url.
     */
    private static final String cachedImageSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String animationSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String altAnimationSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 先请求地址，再按响应的 Content-Type 选择加载方式
    private static void loadAnimationFromUrl(LottieAnimationView animationView, String url) {
        // The connection, the status check and the content-type check all run inside this posted
        // Runnable, not on the caller's stack.
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    conn.connect();
                    // An error stream or any status other than 200 ends the load silently and
                    // leaves the view unchanged.
                    if (conn.getErrorStream() != null || conn.getResponseCode() != 200) {
                        return;
                    }
                    String contentType = conn.getContentType();
                    if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        InputStream inputStream = conn.getInputStream();
                        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                        // The streams and the connection stay open until the composition arrives;
                        // they are closed in the listener after the animation starts.
                        LottieCompositionFactory.fromZipStream(zipInputStream, null)
                                .addListener(new LottieListener<LottieComposition>() {
                                    @Override
                                    public void onResult(LottieComposition result) {
                                        animationView.setComposition(result);
                                        // A repeat count of -1 makes the animation loop
                                        // indefinitely.
                                        animationView.setRepeatCount(-1);
                                        animationView.playAnimation();
                                        try {
                                            zipInputStream.close();
                                            inputStream.close();
                                            conn.disconnect();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // Here the view downloads the url again itself, so the probe connection is
                        // used only for its headers.
                        animationView.setAnimationFromUrl(url);
                        animationView.setRepeatCount(-1);
                        animationView.playAnimation();
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void loadAnimation(Context context, LottieAnimationView animationView, String url) {
        if (TextUtils.isEmpty(url) || animationView == null) {
            return;
        }
        // Both animation suffixes take the same path: the view fetches the url and plays it with
        // its default repeat count.
        if (url.toLowerCase().endsWith(animationSuffix)) {
            animationView.setAnimationFromUrl(url);
            animationView.playAnimation();
        } else if (url.toLowerCase().endsWith(altAnimationSuffix)) {
            animationView.setAnimationFromUrl(url);
            animationView.playAnimation();
        } else {
            // LottieAnimationView is an ImageView, so any other url is shown as a static image
            // through Glide.
            loadImageSimple(context, animationView, url);
        }
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeholderRes) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        // 该后缀的图片缓存原始数据
        if (url.toLowerCase().endsWith(cachedImageSuffix)) {
            // DATA caches the downloaded source bytes on disk. This branch sets no error or
            // fallback drawable, so placeholderRes is unused on it.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            // placeholderRes is shown when the Glide load fails.
            RequestOptions options = new RequestOptions()
                    .error(placeholderRes)
                    .fallback(placeholderRes);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 同步加载动画
     */
    public static void loadAnimationSync(LottieAnimationView animationView, String url) {
        try {
            // fromUrlSync fetches on the calling thread and blocks it. Any exception while setting
            // or playing the composition is caught and printed.
            animationView.setComposition(LottieCompositionFactory.fromUrlSync(AppUtils2.getApplication(), url).getValue());
            animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载动画（带回调）
     */
    public static void loadAnimationWithCallback(LottieAnimationView animationView, String url, String fallbackUrl, LoadCallback callback) {
        // A non-empty url with a null view makes startAnimation do nothing, and the callback then
        // never fires.
        if (!TextUtils.isEmpty(url)) {
            // Both listeners only forward to the callback; they don't change the view.
            startAnimation(animationView, url, composition -> {
                if (callback != null) {
                    callback.success();
                }
            }, throwable -> {
                if (callback != null) {
                    callback.error();
                }
            });
        } else {
            // 动画地址为空时用 Glide 加载备用图片
            Glide.with(animationView.getContext()).load(fallbackUrl).priority(Priority.IMMEDIATE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (callback != null) {
                                callback.success();
                            }
                            // Returning false lets Glide continue and set the drawable on the view
                            // itself.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (callback != null) {
                                callback.error();
                            }
                            // Returning false lets Glide apply its normal failure handling after
                            // the callback has run.
                            return false;
                        }
                    })
                    .into(animationView);
        }
    }

    /**
     * 启动动画
     */
    public static void setupAnimation(LottieAnimationView animationView, String url) {
        // With no listeners this loops the animation and reports nothing back.
        startAnimation(animationView, url, null, null);
    }

    /**
     * 预加载动画
     */
    public static void preloadAnimation(String url) {
        // Starts an asynchronous fetch whose result goes into Lottie's composition cache for this
        // url; the task it returns is discarded.
        LottieCompositionFactory.fromUrl(AppUtils2.getApplication(), url);
    }

    /**
     * 预加载媒体资源
     */
    public static void preloadMedia(Context context, LottieAnimationView animationView, String url) {
        if (TextUtils.isEmpty(url) || animationView == null) {
            return;
        }
        // Only the first animation suffix is preloaded through Lottie here. A url with the
        // alternate suffix is preloaded through Glide, even though loadAnimation plays it as an
        // animation.
        if (url.toLowerCase().endsWith(animationSuffix)) {
            LottieCompositionFactory.fromUrl(AppUtils2.getApplication(), url);
        } else {
            Glide.with(context).load(url).preload();
        }
    }

    /**
     * 按指定宽高加载图片，宽或高不大于 0 时不限制尺寸
     */
    public static void loadImageSized(Context context, ImageView imageView, String url, int width, int height) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        // 该后缀的图片缓存原始数据
        if (url.toLowerCase().endsWith(cachedImageSuffix)) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            // The size is overridden only when both sides are positive. For example, 300 by 0
            // keeps the full size, and 300 by 200 requests a 300x200 load.
            if (width > 0 && height > 0) {
                options.override(width, height);
            }
            Glide.with(context).load(url).apply(options).into(imageView);
        } else {
            RequestOptions options = new RequestOptions();
            if (width > 0 && height > 0) {
                options.override(width, height);
            }
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    /**
     * 不限制尺寸加载图片
     */
    public static void loadImageSimple(Context context, ImageView imageView, String url) {
        // Passing 0 for both sizes skips the override in loadImageSized.
        loadImageSized(context, imageView, url, 0, 0);
    }

    /**
     * 加载动画，动画地址为空时加载备用图片
     */
    public static void loadAnimationWithFallback(LottieAnimationView animationView, String url, String fallbackUrl) {
        // 加载动画（带回调）
        loadAnimationWithCallback(animationView, url, fallbackUrl, null);
    }

    // 启动动画
    public static void startAnimation(LottieAnimationView animationView, String url, LottieOnCompositionLoadedListener successListener, LottieListener<Throwable> failureListener) {
        // An empty url or a null view leaves the view untouched and calls no listener.
        if (!TextUtils.isEmpty(url) && animationView != null) {
            animationView.setAnimationFromUrl(url);
            if (failureListener != null) {
                // setFailureListener replaces any earlier failure listener.
                // addLottieOnCompositionLoadedListener adds to the existing ones, so repeated
                // calls on one view keep the earlier success listeners as well.
                animationView.setFailureListener(failureListener);
            }
            if (successListener != null) {
                animationView.addLottieOnCompositionLoadedListener(successListener);
            }
            animationView.setRepeatCount(-1);
            animationView.playAnimation();
        }
    }

}
