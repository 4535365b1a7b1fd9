package unnamed;

/**
 * 支付宝授权信息的解码：服务端以与请求相同的字节编码（ByteEncoder，key 3）加密，再 Base64；此处还原编码前的字节
 */
public final class AuthInfoCipher {

    private static final int KEY = 3;

    private AuthInfoCipher() {
    }

    public static byte[] decrypt(byte[] data) {
        return ByteEncoder.encode(data, KEY);
    }
}
