package unnamed;

import android.content.Context;

/**
 * 每日服务端状态查询
 */
public interface GsService {

    /** 清除当日缓存的状态 */
    void reset(Context context);

    /** 查询状态：当日已查过时直接给出缓存值，否则请求服务端；失败为 false */
    void queryStatus(Callback2<Boolean> callback);
}
