package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.StringDecoder;

/**
 * 接口数据的编码、加密与签名。
 * encode/decode：UTF-8 + Base64；encrypt/encodeSecure/aEn1/aDe1：AES-CBC，密钥由应用密钥经 SHA-256 得出；
 * sign：按键排序的 key=value 串加应用密钥的 SHA-256。
 */
public final class Convert {

    /** 应用密钥 */
    private static final String SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String AES = "AES/CBC/PKCS5Padding";

    private Convert() {
    }

    public static String encode(String content) {
        if (content == null) {
            return "";
        }
        return Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encode(JSONObject json) {
        return encode(json == null ? null : json.toString());
    }

    public static String encodePlain(JSONObject json) {
        return encode(json);
    }

    public static String decode(String content) {
        if (content == null || content.isEmpty()) {
            return "";
        }
        return new String(Base64.decode(content, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static String encrypt(JSONObject json) throws Exception {
        return aEn1(json == null ? "" : json.toString());
    }

    public static String encodeSecure(JSONObject json) {
        try {
            return encrypt(json);
        } catch (Exception e) {
            return encode(json);
        }
    }

    /** AES 加密，结果为 Base64 */
    public static String aEn1(String content) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
        byte[] out = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** AES 解密 {@link #aEn1(String)} 的结果 */
    public static String aDe1(String content) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE);
        byte[] out = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    /** 对参数签名：键按字典序排列后拼成 key=value&...，加上应用密钥取 SHA-256（十六进制） */
    public static String sign(JSONObject params) {
        List<String> keys = new ArrayList<>();
        if (params != null) {
            Iterator<String> it = params.keys();
            while (it.hasNext()) {
                keys.add(it.next());
            }
        }
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(key).append('=').append(params.opt(key));
        }
        builder.append(SECRET);
        return hex(sha256(builder.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private static Cipher cipher(int mode) throws Exception {
        byte[] key = sha256(SECRET.getBytes(StandardCharsets.UTF_8));
        byte[] iv = new byte[16];
        System.arraycopy(key, 0, iv, 0, iv.length);
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
