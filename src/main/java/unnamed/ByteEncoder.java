package unnamed;

/**
 * 字节编码：每个字节与给定的 key 异或（再次以同一 key 编码即还原），调用方随后做 Base64
 */
public final class ByteEncoder {

    private ByteEncoder() {
    }

    public static byte[] encode(byte[] data, int key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key);
        }
        return out;
    }
}
