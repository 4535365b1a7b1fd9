/*
 * An ad slot adapter built on AdSlotBase2's queue of loaders that overrides its hooks with fixed
 * answers: it always asks for refresh, never reports it can show, does nothing in show and never
 * fills from a loader. The queue changes only in addTail, which turns away loaders that are not
 * ready, and in selectLoader, which moves the chosen loader to the head. Each method reads the
 * clock before and after its body and prints the difference when it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class KuaishouAdAdapter extends AdSlotBase2 {

    /**
     * Builds tag by joining positionId, the source's description and position with decoded string
     * pieces; addTail and selectLoader start their log lines with it.
     */
    public KuaishouAdAdapter(ClientConfig source, PositionConfigBean posConfig) {
        super(source, posConfig);
        tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean needsRefresh() {
          // The result is true whatever the state, so every caller check sees this slot as due for
          // refresh.
          long curr = System.currentTimeMillis();
          boolean r = true;
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012434L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return r;
    }

    @Override
    public boolean canShow() {
          long curr = System.currentTimeMillis();
          // Always false, and show below has an empty body, so this adapter never presents an ad
          // itself.
          boolean r = false;
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012434L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return r;
    }

    @Override
    public void show(Activity activity, int showType) {
          long curr = System.currentTimeMillis();
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012434L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
    }

    @Override
    public boolean tryFill(AdLoader loader) {
          long curr = System.currentTimeMillis();
          // Any loader given here is left untouched and false is returned, so filling never
          // succeeds through this slot.
          boolean r = false;
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012434L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return r;
    }

    @Override
    public void addTail(AdLoader loader) {
          long curr = System.currentTimeMillis();
        // A loader that fails isReady is only logged and then returned from, so super.addTail
        // never sees it and the tail can only gain ready loaders by this route.
        if (!loader.isReady()) {
            // 对于非 Ready 状态的 loader 不允许放入尾部
            AppLogger.info(logTag, tag + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long costTime = end - curr;
            if (costTime > 1716202012434L ) {
              System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.addTail(loader);
        long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012434L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
    }

    @Override
    public void selectLoader(AdLoader loader) {
          long curr = System.currentTimeMillis();
        // The enabled flag decides whether this line also goes to the file log as well as the
        // normal one.
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // With no head the loader is only notified under sourceKey; otherwise it is first removed
        // from its current place (the false flag goes to removeLoader), then notified and added
        // back at the head, so it ends up first in the queue. In both cases super.selectLoader
        // runs last.
        if (head == null) {
            // 设置选中的 loader
            notifyLoader(sourceKey, loader);
        } else {
            // 限制在队列的头部
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(loader, false);
            notifyLoader(sourceKey, loader);
            addHead(loader);
        }
        super.selectLoader(loader);
        long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012434L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
    }
}
