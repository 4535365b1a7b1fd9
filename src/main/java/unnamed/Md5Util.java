/*
 * Hashes a file or a string's bytes with the algorithm named by a decoded string and returns the
 * digest as text; failures print a stack trace and yield null or the input instead of throwing.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Util {

	private final static String[] hexDigits = {};

	public static String fileMd5(File file) {
		String s = null;
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			// Maps the whole file read-only; sizes over Integer.MAX_VALUE throw and give null.
			MappedByteBuffer byteBuffer = in.getChannel().map(
					FileChannel.MapMode.READ_ONLY, 0, file.length());
			MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
			md5.update(byteBuffer);
			BigInteger bi = new BigInteger(1, md5.digest());
			// BigInteger drops leading zeros, so a first digest byte of 0x0f gives text starting
			// with f.
			s = bi.toString(16);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return s;
	}

	// Returns the middle 16 hex characters of the digest, or the input itself if hashing fails.
	public static String shortMd5(String password) {
		String md5Str = null;
		try {
			MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// getBytes uses the platform default charset; a null password throws here and is
			// caught, so null is returned.
			byte[] digest = md.digest(password.getBytes());
			md5Str = bytesToHex(digest);

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (md5Str != null && md5Str.length() == 32) {
			return md5Str.substring(8, 24);
		} else {
			return password;
		}
	}

	private static String byteToHex(byte b) {
		int n = b;
		if (n < 0) {
			n = 256 + n;
		}
		// For byte -1, n is 255, so d1 and d2 are both 15.
		int d1 = n / 16;
		int d2 = n % 16;
		return hexDigits[d1] + hexDigits[d2];
	}

	public static String bytesToHex(byte[] bytes) {
		StringBuffer sbuffer = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			sbuffer.append(byteToHex(bytes[i]));
		}
		return sbuffer.toString();
	}

	public static String md5(String nativePwd) {
		String s = null;
		try {
			// Assigned before the lookup, so if getInstance throws the input text comes back
			// instead of hex.
			s = new String(nativePwd);
			MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
			byte[] inputByteArray = s.getBytes();
			md.update(inputByteArray);
			byte[] resultByteArray = md.digest();
			s = bytesToHex(resultByteArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
}
