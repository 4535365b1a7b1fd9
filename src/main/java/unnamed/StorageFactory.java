/*
 * Opens an MMKV store by name through MmkvFactory.openStore and returns it, printing the elapsed
 * time only when it exceeds the fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class StorageFactory {
    public static MMKV getStorage(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        MMKV openStore = MmkvFactory.openStore(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012518L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return openStore;
    }
}
