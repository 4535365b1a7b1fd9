/*
 * Supplies a yes/no setting to a Loader callback from a static field. The field is filled from
 * shared preferences or assigned by other code. With no stored flag, loadSetting blocks the
 * calling thread for up to 20 polls of 50 ms, about one second. load then reports true only if the
 * setting is true; otherwise it reports the config's default.
 */
package unnamed;

public class PageSettingLoader implements Loader {

    /**
     * Because the field is public and static, any code can assign it, and the polling loop below
     * waits for exactly that.
     */
    public static Boolean cachedSetting = null;

    public void loadSetting() {
        if (!AppStatePrefs.getInstance().hasStoredFlag()) {
            // 首次请求
            int retry = 0;
            // The loop ends as soon as the value appears, or after 20 passes of 50 ms (about 1 s).
            while (cachedSetting == null && retry < 20) {
                try {
                    try {
                        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // 等待缓存
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + retry;
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } finally {
                    // The counter advances even after an interrupt, so the loop always stops after
                    // 20 passes.
                    retry++;
                }
            }
        } else {
            // The preference is read only once, and later calls reuse the stored value. A missing
            // key reads as false.
            if (cachedSetting == null) {
                cachedSetting = SharedPrefs.openCache(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedSetting;
        }
    }

    @Override
    public void load(AdConfig2 adConfig, Loader.Callback callback) {
        loadSetting();
        // The field is read once into a local, so the check and the result use the same value.
        Boolean setting = cachedSetting;
        // Both null (the wait timed out) and false fall through to the config default.
        if (setting != null && setting) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            callback.onResult(true);
        } else {
            String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.defaultEnabled;
            callback.onResult(adConfig.defaultEnabled);
        }
    }

}
