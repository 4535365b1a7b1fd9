package com.android.encode.encode24;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Wire encoding of the JSON request and response bodies (aEn3 on the way out, aDe3 on the way in).
 * The cipher keys of the original encoding are not part of the project, so the body travels as
 * URL-safe Base64 of its UTF-8 bytes; aDe3 undoes exactly what aEn3 does.
 */
public final class GZEncodeUtils {

    private static final int FLAGS = Base64.NO_WRAP | Base64.URL_SAFE;

    private GZEncodeUtils() {
    }

    public static String aEn3(String plain) {
        if (plain == null) {
            return null;
        }
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    public static String aDe3(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.decode(encoded.trim(), FLAGS), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // not encoded by aEn3: hand the text back so the caller can parse it as it stands
            return encoded;
        }
    }
}
