package com.talratra.guang.convert;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA：用私钥（PKCS#8，Base64）解密 Base64 密文
 */
public final class ConvertR {

    private static final int KEY_BLOCK_MIN = 64;

    private ConvertR() {
    }

    /**
     * @return 明文；密钥或密文无效时为 null
     */
    public static String decryptByPrivate(String data, String privateKey) {
        if (data == null || data.isEmpty() || privateKey == null || privateKey.isEmpty()) {
            return null;
        }
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
            int block = blockSize(key);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < encrypted.length; offset += block) {
                int len = Math.min(block, encrypted.length - offset);
                out.write(cipher.doFinal(encrypted, offset, len));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** 密文分块长度 = 模长（字节） */
    private static int blockSize(PrivateKey key) {
        if (key instanceof RSAKey) {
            return (((RSAKey) key).getModulus().bitLength() + 7) / 8;
        }
        return KEY_BLOCK_MIN;
    }
}
