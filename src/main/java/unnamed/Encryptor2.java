package unnamed;

/**
 * 调试日志内容的加密（CryptoUtil），失败时为 ""
 */
public final class Encryptor2 {

    private Encryptor2() {
    }

    public static String encrypt(String content) {
        try {
            return CryptoUtil.encrypt(content);
        } catch (Exception e) {
            return "";
        }
    }
}
