package unnamed;

import android.content.Context;

/**
 * 应用统计事件的上报端：事件经 BaseTracker 的队列批量上报到统计接口
 */
public final class ContextEventTracker extends BaseTracker {

    public ContextEventTracker(Context context) {
        super(context);
    }

    @Override
    public String getEndpoint() {
        return getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
