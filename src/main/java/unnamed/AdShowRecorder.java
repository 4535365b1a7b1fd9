package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录全屏视频广告的展示（按广告 id 计入展示次数）与播放完成次数
 */
public final class AdShowRecorder {

    private static final String PREFS = AdShowRecorder.class.getName();
    private static final String KEY_VIDEO_COMPLETE = "video_complete";
    private static volatile AdShowRecorder instance;

    private final SharedPreferences prefs;

    private AdShowRecorder(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static AdShowRecorder getInstance(Context context) {
        if (instance == null) {
            synchronized (AdShowRecorder.class) {
                if (instance == null) {
                    instance = new AdShowRecorder(context);
                }
            }
        }
        return instance;
    }

    /** 广告展示一次 */
    public void recordShow(String adId) {
        ShowCountStore.getInstance().incrementShowCount(adId);
    }

    /** 视频播放完成一次 */
    public void recordVideoComplete() {
        prefs.edit().putInt(KEY_VIDEO_COMPLETE, getVideoCompleteCount() + 1).apply();
    }

    public int getVideoCompleteCount() {
        return prefs.getInt(KEY_VIDEO_COMPLETE, 0);
    }
}
