/*
 * Computes hex digests of strings and files with MessageDigest. hash digests a string's bytes and
 * formats the digest through toHex, which turns each byte into two entries of hexDigits via
 * byteToHex. fileHash memory-maps the whole file and formats its digest with BigInteger. Both
 * print the stack trace and return null when an exception occurs.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {
    private static final String[] hexDigits = {};

    /**
     * Appends two characters per byte, so an empty array gives an empty string.
     */
    public static String toHex(final byte[] bytes) {
        long startTimeMillis = System.currentTimeMillis();
        final StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            buffer.append(byteToHex(bytes[i]));
        }
        String result = buffer.toString();
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1716202012804L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static String fileHash(File file) {
        long startTimeMillis = System.currentTimeMillis();
        String result = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Maps the file from offset 0 for file.length() bytes; a missing file makes
            // FileInputStream throw, and the catch below leaves the result null.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest mg = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mg.update(byteBuffer);
            // Signum 1 reads the digest as positive, and toString(16) drops leading zeros, so this
            // can be shorter than toHex output for the same digest.
            result = new BigInteger(1, mg.digest()).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream even when mapping or digesting fails.
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1716202012804L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    private static String byteToHex(final byte b) {
        long startTimeMillis = System.currentTimeMillis();
        int n;
        n = b;
        // Shifts a signed byte into 0 to 255. For example, -1 becomes 255, so d1 = 15 and d2 = 15.
        if (n < 0) n += 256;
        final int d1 = n / 16;
        final int d2 = n % 16;
        // Both indexes run from 0 to 15, so hexDigits must hold 16 entries.
        String result = hexDigits[d1] + hexDigits[d2];
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1716202012804L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String hash(final String src) {
        long startTimeMillis = System.currentTimeMillis();
        String result = null;
        try {
            // A null src throws here; the exception is caught and null is returned.
            result = new String(src);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes uses the platform default charset, so the same string can hash differently
            // on platforms with different defaults.
            result = toHex(md.digest(result.getBytes()));
        } catch (final Exception e) {
            e.printStackTrace();
        }
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1716202012804L) {
            System.out.println((endTimeMillis - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
