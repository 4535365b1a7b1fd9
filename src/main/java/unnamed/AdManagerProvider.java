package unnamed;

import android.content.Context;

/**
 * 广告管理器提供者类
 * 作为获取 DebugModelManager 的入口
 */
public class AdManagerProvider {

    /**
     * 获取 DebugModelManager 实例，调用 clearModels 并返回其结果
     *
     * @param context 传给 DebugModelManager.getInstance 的上下文
     * @return DebugModelManager clearModels 的返回值
     */
    public static DebugModelManager getAdManager(Context context) {
        long start = System.currentTimeMillis();
        DebugModelManager manager = DebugModelManager.getInstance(context).clearModels();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202013715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }
}
