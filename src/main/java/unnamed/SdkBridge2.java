package unnamed;

/**
 * 调试时交给 SDK 的覆盖值：从调试存储中读取版本号覆盖值，未设置时为 null
 */
public class SdkBridge2 {

    private static final String STORE = "sdk_debug";

    private static final String KEY_VERSION_CODE = "version_code";

    public static String fetchString() {
        long startTime = System.currentTimeMillis();
        String result = MmkvFactory.openStore(STORE).decodeString(KEY_VERSION_CODE, null);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
