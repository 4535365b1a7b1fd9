/*
 * Encrypts and decrypts strings with a key and IV that padKey first normalizes to 16 characters;
 * the cipher and key algorithm names come from decoded strings. encrypt returns single-line
 * Base64, decrypt takes Base64 and returns UTF-8 text. Each call rebuilds its key material and
 * keeps no state between calls.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具类
 * 提供加密和解密功能
 */
public class CipherUtils {
    /**
     * 解密Base64编码的数据
     * @param encryptedData 待解密的Base64编码字符串
     * @param key 解密密钥
     * @param iv 初始化向量
     * @return 解密后的原始字符串
     * @throws Exception 解密过程中的异常
     */
    public static String decrypt(String encryptedData, String key, String iv) throws Exception {
        // 处理IV，确保长度为16位
        String ivKey = padKey(iv);
        
        // 处理密钥，确保长度为16位
        String secretKey = padKey(key);
        
        // 创建密钥规范
        SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // 初始化Cipher
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getBytes() uses the default charset, so 16 characters yield 16 bytes only when each
        // character encodes to a single byte.
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(ivKey.getBytes()));
        
        // 解码并解密
        byte[] decoded = Base64.decode(encryptedData, Base64.DEFAULT);
        // Any failure in Base64 decoding or doFinal is thrown to the caller rather than turned
        // into a null result.
        byte[] decryptedBytes = cipher.doFinal(decoded);
        
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }
    
    /**
     * 加密字符串并编码为Base64
     * @param dataToEncrypt 待加密的原始字符串
     * @param key 加密密钥
     * @param iv 初始化向量
     * @return 加密后的Base64编码字符串
     * @throws Exception 加密过程中的异常
     */
    public static String encrypt(String dataToEncrypt, String key, String iv) throws Exception {
        // 处理IV，确保长度为16位
        String ivKey = padKey(iv);
        
        // 处理密钥，确保长度为16位
        String secretKey = padKey(key);
        
        // 创建密钥规范
        SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // 初始化Cipher
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(ivKey.getBytes()));
        
        // 加密并编码
        byte[] encrypted = cipher.doFinal(dataToEncrypt.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output on one line, and trim then removes any surrounding whitespace.
        byte[] encoded = Base64.encode(encrypted, Base64.NO_WRAP);
        
        return new String(encoded, StandardCharsets.UTF_8).trim();
    }
    
    /**
     * 调整密钥或IV长度为16位
     * @param key 原始密钥或IV
     * @return 长度调整为16位的密钥或IV
     */
    private static String padKey(String key) {
        // A negative difference means the input is shorter than 16 characters, a positive one that
        // it is longer.
        int length = key.length() - 16;
        
        if (length < 0) {
            // 不足16位，在前面补齐
            StringBuilder keyBuilder = new StringBuilder("");
            // For example, a 10-character key gives -6, so the decoded pad string is prepended six
            // times in front of the key.
            length = -length;
            
            while (length > 0) {
                keyBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                --length;
            }
            
            key = keyBuilder.append(key).toString();
        } else if (length > 0) {
            // 超过16位，截取前16个字符
            key = key.substring(0, 16);
        }
        
        // A key of exactly 16 characters is returned unchanged. A null key throws
        // NullPointerException at key.length().
        return key;
    }
}
