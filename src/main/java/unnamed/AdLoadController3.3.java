package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载控制器
 */
public abstract class AdLoadController3 extends LoaderChain implements Observer {

    public boolean cancelled;

    private boolean canShow;

    // 加载完成后的结果处理
    private void handleLoadResult(AdLoader loader) {
        long start = System.currentTimeMillis();

        if (loader != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 通知监听器
            listener(loader);
        }

        // 重置标志位
        cancelled = false;
        filled = false;
        canShow = true;

        if (useCache) {
            scheduleTask();
        } else {
            scheduleReload();
        }

        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012419L) {  // 耗时超过阈值时打印
            System.out.println(diff
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 上报加载成功信息
    private void reportLoaded() {
        long start = System.currentTimeMillis();

        AdLoader loader = peekLoader(); // 获取当前 loader

        if (config != null && loader != null) {
            config.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName());
            config.appendRecord(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getCodeId());
            config.appendRecord(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getWeight());
            config.appendRecord(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + config.getRecordInfo());
            config.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
        }

        String loadName = loader != null ? loader.getLoaderName() : "";

        AppLogger.infoWithFileOutput(logTag,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadName
                + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        AdCallback adListener = this.adListener;
        if (adListener != null) {
            adListener.onAdLoaded(); // 通知外部广告加载成功
        }

        long diff = System.currentTimeMillis() - start;
        if (diff > 1716202012419L) {  // 耗时超过阈值时打印
            System.out.println(diff
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
