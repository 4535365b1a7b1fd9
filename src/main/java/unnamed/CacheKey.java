package unnamed;

import android.text.TextUtils;

/** One file download: its url, the file name, and whether it runs without a notification. */
public class CacheKey {

    private String url;
    private String name;
    private boolean silent;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public boolean isSilent() {
        return silent;
    }

    /** The name the downloaded file is stored under: the given name, else one made from the url. */
    public String getKey() {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return url == null ? "" : Integer.toHexString(url.hashCode());
    }
}
