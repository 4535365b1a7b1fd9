package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 随包资源（assets/&lt;basePath&gt;/ 下）中的页面资源：地址的 path 与资源相对路径一致时直接读出
 */
public final class AssetResolver {

    private static final AssetResolver INSTANCE = new AssetResolver();

    private Context context;
    private String basePath = "";
    private boolean preloadEnabled;
    private final Set<String> known = Collections.synchronizedSet(new HashSet<>());
    private volatile boolean listed;

    private AssetResolver() {
    }

    public static AssetResolver getInstance() {
        return INSTANCE;
    }

    public AssetResolver initialize(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public AssetResolver setBasePath(String basePath) {
        this.basePath = basePath == null ? "" : basePath;
        return this;
    }

    /** 开启时在后台先列出全部资源，查找时只查已知的 */
    public AssetResolver setPreloadEnabled(boolean enabled) {
        this.preloadEnabled = enabled;
        if (enabled) {
            preload();
        }
        return this;
    }

    /** 后台列出 basePath 下的全部资源 */
    public void preload() {
        if (context == null) {
            return;
        }
        ThreadUtils2.execute(() -> {
            known.clear();
            list(context.getAssets(), basePath);
            listed = true;
        });
    }

    /** 清除已列出的资源 */
    public void cancel() {
        known.clear();
        listed = false;
    }

    private void list(AssetManager am, String dir) {
        try {
            String[] names = am.list(dir);
            if (names == null || names.length == 0) {
                if (!TextUtils.isEmpty(dir)) {
                    known.add(dir);
                }
                return;
            }
            for (String name : names) {
                list(am, TextUtils.isEmpty(dir) ? name : dir + "/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 该地址对应的随包资源，没有时为 null */
    public InputStream resolveStream(String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        String path = Uri.parse(url).getPath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        String asset = TextUtils.isEmpty(basePath) ? path : basePath + "/" + path;
        if (preloadEnabled && listed && !known.contains(asset)) {
            return null;
        }
        try {
            return context.getAssets().open(asset);
        } catch (IOException e) {
            return null;
        }
    }
}
