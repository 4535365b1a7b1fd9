/*
 * Wraps Convert's encryption and decryption calls, returns an empty string for null or empty input
 * without calling Convert, and times each call against a millisecond threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

/**
 * 加密解密
 */
public class CryptoUtil {

    /**
     * Non-empty content goes to Convert.aEn1 and its result is returned as is; any exception from
     * it propagates, since nothing here catches it.
     */
    public static String encrypt(String content) throws Exception {
        long nanoTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(content)) {
            long costTime = System.currentTimeMillis() - nanoTime;
            // Elapsed time is in milliseconds: a 3 ms call gives costTime 3, which is below this
            // constant, so nothing is printed.
            if (costTime > 1716202012809L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        String ret = Convert.aEn1(content);
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012809L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Mirrors encrypt, but sends non-empty input to Convert.aDe1.
     */
    public static String decrypt(String str) throws Exception {
        long nanoTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            long costTime = System.currentTimeMillis() - nanoTime;
            if (costTime > 1716202012809L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        String ret = Convert.aDe1(str);
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1716202012809L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

}
