/*
 * Named AbstractLoaderCache whose overrides add no logic of their own. The channel name is fixed
 * at construction. Every cache operation is forwarded to the parent and its result returned
 * unchanged: adding and removing a loader, reading the size and setting the capacity. Capacity
 * limits, duplicate handling and the meaning of the flags all come from the parent class.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdChannel extends AbstractLoaderCache {
    /**
     * Final and assigned once. The constructor accepts null, and getChannelName would then return
     * null.
     */
    private final String channelName;

    public TimedAdChannel(String str) {
        this.channelName = str;
    }

    @Override
    public String getChannelName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.channelName;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012473L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public void removeLoader(AdLoader adLoader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both arguments are forwarded as given, and the parent decides what the flag means.
        super.removeLoader(adLoader, z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012473L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setMaxSize(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // No range check is done here, so zero or negative sizes reach the parent as given.
        super.setMaxSize(i);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012473L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getSize() {
        long currentTimeMillis = System.currentTimeMillis();
        int size = super.getSize();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012473L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    @Override
    public boolean addLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent's boolean result is passed back unchanged.
        boolean addLoader = super.addLoader(adLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012473L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return addLoader;
    }
}
