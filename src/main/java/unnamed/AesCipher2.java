/*
 * Encrypts and decrypts strings with a symmetric cipher whose key, IV, transformation and
 * algorithm names all come from the caller, exchanging ciphertext as Base64 text. encrypt turns
 * UTF-8 plaintext into single-line Base64 and lets cipher errors reach the caller. decrypt
 * reverses it but catches every failure, reports it through an AdConfig4 taken from ModuleRegistry
 * when one is registered, and returns null. Both return "" for null or empty content without
 * touching the cipher.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCipher2 {
    private AesCipher2() { }

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static AesCipher2 instance;

    public static AesCipher2 getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AesCipher2();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012809L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * The raw bytes of password and ivPassword become the key and IV, so their lengths must suit
     * the algorithm and transformation, for example 16 bytes each for a 128-bit AES key with a CBC
     * IV. Otherwise Cipher.init throws and the exception propagates to the caller.
     */
    public String encrypt(String content, String password, String ivPassword, String transformation, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so either returns "" before password,
        // ivPassword or the cipher names are read.
        if (TextUtils.isEmpty(content)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012809L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // 创建Cipher并进行加密
        Cipher cipher = Cipher.getInstance(transformation);
        // getBytes() here uses the platform default charset, while the content below is encoded
        // explicitly as UTF-8.
        byte[] bKeyLength = password.getBytes();
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(bKeyLength, algorithm),
                new IvParameterSpec(ivPassword.getBytes())
        );
        // UTF-8 plaintext bytes match the UTF-8 decoding in decrypt, so non-ASCII text survives
        // the round trip.
        byte[] encryptBytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8.name()));
        // 使用Base64编码加密后的字节数组
        // android的Base64.DEFAULT是默认带换行符的
        String string = new String(Base64.encode(encryptBytes, Base64.NO_WRAP), StandardCharsets.UTF_8.name());
        String tmpString = string.trim();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012809L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpString;
    }

    /**
     * Returns "" for empty input, the plaintext on success and null on any failure, so callers
     * must tell "" and null apart.
     */
    public String decrypt(String content, String password, String ivPassword, String transformation, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(content)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012809L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result;
        try {
            // The key bytes use a charset named by a StringDecoder string rather than the default
            // charset used in encrypt; an unsupported name throws inside the try and takes the
            // reporting path.
            byte[] bKeyLength = password.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 创建SecretKeySpec并转换为密钥
            SecretKeySpec skeySpec = new SecretKeySpec(bKeyLength, algorithm);
            // 创建Cipher并进行解密
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ivPassword.getBytes()));
            // 使用Base64解码加密后的字符串
            byte[] encryptBytes = Base64.decode(content, Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(encryptBytes);
            // 将解密后的字节数组转换为字符串
            result = new String(decryptedBytes, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // With no AdConfig4 registered, the failure is dropped silently and only null is
            // returned.
            AdConfig4 config2 = ModuleRegistry.get(AdConfig4.class);
            if (config2 != null) {
                try {
                    // The report carries the exception message and the ciphertext that failed.
                    // org.json's put removes the key when the value is null, so a null message
                    // leaves that entry out. A JSONException is swallowed so decrypt still returns
                    // null.
                    JSONObject jsonObject = new JSONObject();
                    String message = e.getMessage();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                    config2.report(jsonObject);
                } catch (JSONException jsonException) { }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012809L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012809L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
