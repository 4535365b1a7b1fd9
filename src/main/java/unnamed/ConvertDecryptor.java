package unnamed;

import com.talratra.guang.convert.ConvertR;

public final class ConvertDecryptor {

    public static String decrypt(String str, String privateKey) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = ConvertR.decryptByPrivate(str, privateKey);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202018052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
