/*
 * Adds a token and an HMAC signature to a JSON request body. attachSignature gets the token from
 * getSecret, which reads a value from AdConfig4, encrypts it with CryptoUtil and caches the
 * result. It gets the signature from computeSignature, which reads a secret key from the same
 * config, builds a base string from fields of the body and formats the HMAC as uppercase hex. When
 * either value is empty, the body is left unchanged. Field names, the algorithm and the charset
 * all come from StringDecoder.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {

    /**
     * JSON key under which attachSignature stores the encrypted token.
     */
    private static final String tokenKey =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    /**
     * JSON key under which attachSignature stores the hex signature.
     */
    private static final String signKey =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    /**
     * Passed both to SecretKeySpec and to Mac.getInstance, so the key and the MAC always name the
     * same algorithm.
     */
    private static final String macAlgorithm =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    /**
     * Used to encode both the key and the signed text into bytes, so the signature depends on this
     * charset as well as on the text.
     */
    private static final String charsetName =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    /**
     * Volatile so that the unlocked null check in getSecret sees a value written inside the lock.
     * A null result is never kept, so an empty config value or a failed encryption is retried on
     * the next call.
     */
    private static volatile String cachedSecret;

    /**
     * Returns null when the configured key is empty or when hmacHex throws. The exception is
     * printed and not passed on, so callers only see the missing signature.
     */
    private static String computeSignature(JSONObject body) {
        long __perfStart = System.currentTimeMillis();
        String secretKey = readSecretKey();
        if (TextUtils.isEmpty(secretKey)) {
            long __perfEnd = System.currentTimeMillis();
            long __duration = __perfEnd - __perfStart;
            if (__duration > 1716202012785L) {
                System.out.println(__duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        String source = buildSignBase(body);
        String result = null;
        try {
            result = hmacHex(secretKey, source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __perfEnd = System.currentTimeMillis();
        long __duration = __perfEnd - __perfStart;
        if (__duration > 1716202012785L) {
            System.out.println(__duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Both values are computed before the check, so the config is read even when one of them turns
     * out empty. If put throws after the first entry, the body keeps the token without a
     * signature.
     */
    public static void attachSignature(JSONObject body) {
        long __perfStart = System.currentTimeMillis();
        String placement = getSecret();
        String signature = computeSignature(body);
        if (TextUtils.isEmpty(placement) || TextUtils.isEmpty(signature)) {
            long __perfEnd = System.currentTimeMillis();
            long __duration = __perfEnd - __perfStart;
            if (__duration > 1716202012785L) {
                System.out.println(__duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        try {
            body.put(tokenKey, placement);
            body.put(signKey, signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __perfEnd = System.currentTimeMillis();
        long __duration = __perfEnd - __perfStart;
        if (__duration > 1716202012785L) {
            System.out.println(__duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reads an id from one field. When that is empty and a second field exists, it reads that
     * field instead and decrypts it. If decryption throws, the still-encrypted value is used.
     * optString gives an empty string and optLong gives 0 for missing fields.
     */
    private static String buildSignBase(JSONObject body) {
        long __perfStart = System.currentTimeMillis();
        String pid = body.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (TextUtils.isEmpty(pid) && body.has(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))) {
            pid = body.optString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            try {
                pid = CryptoUtil.decrypt(pid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String nonce = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Concatenates with no further encoding, in this order: nonce, first field, separator, id,
        // separator, long field. With id P and long 12, the base ends in P, then the separator,
        // then 12. Changing the order or any piece changes every signature.
        String source = nonce + body.optString(StringDecoder.decode(new byte[]{},
                new byte[]{})) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + pid + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + body.optLong(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        long __perfEnd = System.currentTimeMillis();
        long __duration = __perfEnd - __perfStart;
        if (__duration > 1716202012785L) {
            System.out.println(__duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return source;
    }

    private static String readEncodedSecret() {
        long __perfStart = System.currentTimeMillis();
        // Looks up the AdConfig4 module through ModuleRegistry on every call. Caching is left to
        // getSecret.
        String result = ModuleRegistry.get(AdConfig4.class).getEncodedSecret();
        long __perfEnd = System.currentTimeMillis();
        long __duration = __perfEnd - __perfStart;
        if (__duration > 1716202012785L) {
            System.out.println(__duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * The Throwable handler only rethrows after the timing check, so exceptions reach the caller
     * unchanged. Only CryptoUtil failures inside the lock are swallowed.
     */
    private static String getSecret() {
        long __perfStart = System.currentTimeMillis();
        try {
            if (cachedSecret != null) {
                String __perfResult = cachedSecret;
                long __perfEnd = System.currentTimeMillis();
                long __duration = __perfEnd - __perfStart;
                if (__duration > 1716202012785L) {
                    System.out.println(__duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return __perfResult;
            }
            synchronized (RequestSigner.class) {
                String raw = readEncodedSecret();
                try {
                    // Caches the encrypted form, not the raw config value. An empty raw value
                    // stores null, which leaves the cache unfilled.
                    cachedSecret = !TextUtils.isEmpty(raw) ? CryptoUtil.encrypt(raw) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String __perfResult = cachedSecret;
            long __perfEnd = System.currentTimeMillis();
            long __duration = __perfEnd - __perfStart;
            if (__duration > 1716202012785L) {
                System.out.println(__duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return __perfResult;
        } catch (Throwable __perfEx) {
            long __perfEnd = System.currentTimeMillis();
            long __duration = __perfEnd - __perfStart;
            if (__duration > 1716202012785L) {
                System.out.println(__duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            throw __perfEx;
        }
    }

    /**
     * Exceptions from encoding, the algorithm lookup or the key setup are thrown to
     * computeSignature, which turns them into a null result. The output is always twice as many
     * characters as the digest has bytes.
     */
    private static String hmacHex(String key, String input) throws Exception {
        long __perfStart = System.currentTimeMillis();
        SecretKeySpec spec = new SecretKeySpec(key.getBytes(charsetName), macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(spec);
        byte[] digest = mac.doFinal(input.getBytes(charsetName));
        StringBuilder hex = new StringBuilder();
        // each byte is appended as two hex digits
        for (byte b : digest) {
            // Setting bit 0x100 forces three hex digits, and substring keeps the last two. For
            // byte -1 this gives 1ff, then ff. For byte 10 it gives 10a, then 0a, which keeps the
            // leading zero.
            hex.append(Integer.toHexString(b & 0xFF | 0x100)
                    .substring(1, 3));
        }
        String __perfResult = hex.toString().toUpperCase();
        long __perfEnd = System.currentTimeMillis();
        long __duration = __perfEnd - __perfStart;
        if (__duration > 1716202012785L) {
            System.out.println(__duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return __perfResult;
    }

    private static String readSecretKey() {
        long __perfStart = System.currentTimeMillis();
        // Read fresh from config on every signature and never cached, unlike the token in
        // getSecret.
        String result = ModuleRegistry.get(AdConfig4.class).getSecretKey();
        long __perfEnd = System.currentTimeMillis();
        long __duration = __perfEnd - __perfStart;
        if (__duration > 1716202012785L) {
            System.out.println(__duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
