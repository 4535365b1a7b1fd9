/*
 * Picks how one ad-source load is registered: createLoadTask inspects the request's position
 * loader and returns one of four AdLoadStrategy tasks, and the caller then runs execute on it.
 * Each task reads its own key from AdSourceInfo, writes a log line tagged with the trace id, takes
 * one pool object from AdLoaderPool, fills the request params for that key and stores the AdLoader
 * in the pool under the same key. The four tasks differ only in which key getter and which
 * AdLoaderPool accessor they use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载任务创建
 */
public class AdLoadTaskFactory {

    /**
     * Returns a new task object on each call; request must be non-null because getPositionLoader
     * is called on it directly.
     */
    public static AdLoadStrategy createLoadTask(@NonNull AdLoader request, AdSourceInfo adInfo, String traceId) {
        long startTime = System.currentTimeMillis();
        AdLoadStrategy result;

        // The pool follows the position's mode, as AdPositionLoader2.dispatchToManager chooses it
        AdPositionLoader2 position = request.getPositionLoader();
        // The checks run in priority order and the first match wins, so a position that is both
        // splash-allowed and hasFlag64 gets a QuaternaryLoadTask, never a SecondaryLoadTask.
        if (position != null && position.isSplashAllowed()) {
            result = new QuaternaryLoadTask(adInfo, traceId);
        } else if (position != null && position.hasFlag64()) {
            result = new SecondaryLoadTask(adInfo, traceId);
        } else if (position != null && position.hasFlag1024()) {
            result = new TertiaryLoadTask(adInfo, traceId);
        } else {
            // Reached when the position loader is null or none of the three checks matched.
            result = new DefaultLoadTask(adInfo, traceId);
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012470L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 普通
     */
    public static final class DefaultLoadTask implements AdLoadStrategy {

        /**
         * Supplies the pool key through getDefaultKey each time execute runs; traceId only tags
         * the log line.
         */
        private final AdSourceInfo adInfo;
        private final String traceId;

        public DefaultLoadTask(AdSourceInfo adInfo, String traceId) {
            this.adInfo = adInfo;
            this.traceId = traceId;
        }

        /**
         * Registers request in the named provider under the default key. Endpoint is written
         * before and after putLoader, so the value left on param is the description read once the
         * loader is in the pool.
         */
        @Override
        public void execute(AdRequestParams param, AdLoader request) {
            long startTime = System.currentTimeMillis();
            final String name = adInfo.getDefaultKey();
            AppLogger.info(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            final NamedProvider cache = AdLoaderPool.getNamedProvider();
            param.setEndpoint(cache.describePool(name));
            // Fills param for this key with the fixed value 3 and the request's position id, the
            // same pair every task passes.
            AdParamsHelper.fillParams(param, name, 3, request.getPositionId());
            // Uses the same key that describePool was called with, so both endpoint reads describe
            // the pool slot this loader joins.
            cache.putLoader(name, request);
            param.setEndpoint(cache.describePool(name));

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012470L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 备用
     */
    public static final class SecondaryLoadTask implements AdLoadStrategy {

        private final AdSourceInfo adInfo;
        private final String traceId;

        public SecondaryLoadTask(AdSourceInfo adInfo, String traceId) {
            this.adInfo = adInfo;
            this.traceId = traceId;
        }

        @Override
        public void execute(AdRequestParams param, AdLoader request) {
            long startTime = System.currentTimeMillis();
            // Uses the secondary key, while the pool below comes from getTertiaryFactory; the key
            // and the pool accessor are named differently here.
            final String name = adInfo.getSecondaryKey();
            AppLogger.info(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            // Same steps as DefaultLoadTask, but the endpoint, params and loader go into the
            // AdLoaderCache2 pool.
            final AdLoaderCache2 adLoaderCache3 = AdLoaderPool.getTertiaryFactory();
            param.setEndpoint(adLoaderCache3.describePool(name));
            AdParamsHelper.fillParams(param, name, 3, request.getPositionId());
            adLoaderCache3.putLoader(name, request);
            param.setEndpoint(adLoaderCache3.describePool(name));

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012470L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 三用
     */
    public static final class TertiaryLoadTask implements AdLoadStrategy {

        private final String traceId;
        private final AdSourceInfo adInfo;

        public TertiaryLoadTask(AdSourceInfo adInfo, String traceId) {
            this.traceId = traceId;
            this.adInfo = adInfo;
        }

        @Override
        public void execute(AdRequestParams param, AdLoader request) {
            long startTime = System.currentTimeMillis();
            // Uses the tertiary key with the LoaderManager pool from getSecondaryFactory.
            final String name = adInfo.getTertiaryKey();
            AppLogger.info(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            // Endpoint is described before and after putLoader, as in the other tasks, so param
            // ends up with the post-registration description.
            final LoaderManager loaderManager = AdLoaderPool.getSecondaryFactory();
            param.setEndpoint(loaderManager.describePool(name));
            AdParamsHelper.fillParams(param, name, 3, request.getPositionId());
            loaderManager.putLoader(name, request);
            param.setEndpoint(loaderManager.describePool(name));

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012469L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 四用
     */
    public static final class QuaternaryLoadTask implements AdLoadStrategy {

        private final String traceId;
        private final AdSourceInfo adInfo;

        public QuaternaryLoadTask(AdSourceInfo adInfo, String traceId) {
            this.traceId = traceId;
            this.adInfo = adInfo;
        }

        @Override
        public void execute(AdRequestParams param, AdLoader request) {
            long startTime = System.currentTimeMillis();
            // Uses the quaternary key, chosen by createLoadTask when the position allows splash.
            final String name = adInfo.getQuaternaryKey();
            AppLogger.info(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            // Stores into the AdLoaderCache4 pool from getPrimaryFactory, following the same set,
            // fill, put, set order as the other tasks.
            final AdLoaderCache4 cache = AdLoaderPool.getPrimaryFactory();
            param.setEndpoint(cache.describePool(name));
            AdParamsHelper.fillParams(param, name, 3, request.getPositionId());
            cache.putLoader(name, request);
            param.setEndpoint(cache.describePool(name));

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012469L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
