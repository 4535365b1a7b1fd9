/*
 * Builds navigation and web-view URLs around an identity value that DeviceInfoCollector returns
 * for the environment chosen by DebugConfig.getEnvironment(). Most builders join that value with
 * one class constant and any caller arguments, percent-encode the result, and put it after a
 * prefix so the whole target travels as a single query value. A few builders repeat the encoded
 * target in a second segment, and a few skip encoding. The void methods pass the built route to
 * RouteNavigator or ARouter instead of returning it. Every member is static and the constants
 * never change after class initialization, while each builder that uses the identity value reads
 * it again on every call.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Holds only static members and no mutable state, so callers use it without creating an instance.
 */
public class RouteUrlHelper {

    /**
     * These constants are computed once, when the class initializes, by StringDecoder.decode;
     * builders append them to the identity value before encoding, so changing one changes every
     * URL that uses it.
     */
    public static final String routePrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String trackingSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String referrerSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String clientSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Used by both buildEncodedCidUrl and buildEncodedSourceUrl, so an edit here affects both.
     */
    private static final String cidSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String channelSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String scopeSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String sourceSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used by both buildIndexedEncodedUrl and buildIndexedSignedUrl, before the index.
     */
    private static final String tokenKeySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String versionSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pairSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String langSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String authSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used by both buildEncodedMixedUrl and buildEncodedCoordUrl, right after the identity value.
     */
    private static final String separatorSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ownerSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Despite its name, the only use shown is as a URL suffix in buildEncodedDoubleUrl;
     * logEncodedUrl gets its log tag from its own StringDecoder.decode call.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String uidSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String modelSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String refSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String deviceSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used by both buildEncodedImageUrl and buildEncodedPrefixedUrl.
     */
    public static final String formatSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String imageSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String doubleSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String timedSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used by both buildEncodedParamUrl and buildEncodedRefUrl.
     */
    public static final String rawPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String indexSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String variantSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String seedSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String indexKeySuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String keySuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String doubleKeySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String platformSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read by containsMarker and appended in buildEncodedSeedUrl; containsMarker matches the raw
     * text, so a URL built by buildEncodedSeedUrl only matches if encoding leaves the marker's
     * characters unchanged.
     */
    public static final String markerString = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String orderSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String sessionSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String secondarySuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String hostSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String sessionKeySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String regionSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * The one-argument URLEncoder.encode uses the platform default charset and form encoding, so a
     * space becomes "+", "/" becomes "%2F" and "%" becomes "%25", while letters, digits and ".-*_"
     * stay as they are.
     */
    public static String buildEncodedAuthUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The route is passed unencoded, and null goes as the second argument to
     * RouteNavigator.navigateWithArgs.
     */
    public static void openRouteUrl() {
        RouteNavigator.navigateWithArgs(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * This is the only builder that names the charset, through the two-argument URLEncoder.encode,
     * which declares UnsupportedEncodingException.
     */
    public static String buildSplitEncodedUrl() {
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String useUrl;
        try {
            useUrl = URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + langSuffix,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // After the stack trace is printed, useUrl stays null, and Java string concatenation
            // then returns the prefix followed by the text "null".
            e.printStackTrace();
            useUrl = null;
        }
        return prefix + useUrl;
    }

    public static String buildEncodedTokenUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + tokenSuffix);
    }

    /**
     * Nothing is encoded here: path is appended as given, and a null path adds the text "null".
     */
    public static String appendRawUrlPath(String path) {
        return DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + sessionKeySuffix + path;
    }

    /**
     * ARouter builds a postcard for a fixed route, attaches both ints as extras under fixed keys
     * and starts navigation straight away.
     */
    public static void navigateWithIntParams(int age, int num) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), age)
                .withInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), num).navigation();
    }

    public static String buildEncodedPathUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + signSuffix);
    }

    /**
     * The three boolean extras are always true, false, true; only the string extra comes from the
     * caller.
     */
    public static void navigateWithBooleanAndString(String value) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{},
                new byte[]{}), value).navigation();
    }

    /**
     * param follows a fixed separator inside the encoded part, so characters such as "&" or "=" in
     * param reach the URL escaped as "%26" and "%3D".
     */
    public static String buildEncodedParamUrl(String param) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + rawPathSuffix + StringDecoder.decode(new byte[]{},
                new byte[]{}) + param);
    }

    /**
     * String.equals is case-sensitive and exact; if getIdentityValue returned null, this call
     * would throw NullPointerException.
     */
    public static String selectVariantString() {
        return DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment())
                .equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                ? StringDecoder.decode(new byte[]{},
                new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public static String buildEncodedKeyUrl(String key) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + keySuffix + key);
    }

    /**
     * The target goes out twice: once encoded right after the prefix, then again after a second
     * constant, this time with the prefix included. For a prefix P and path Q, the result is P +
     * enc(Q) + D + enc(P + Q), so any "?" in P appears as "%3F" only in the second copy.
     */
    public static String buildDoubleEncodedUrl() {
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String path = DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + orderSuffix;
        String divide = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + divide;
    }

    /**
     * The complete URL is written to the log at error level with a label, then the same string is
     * built again and returned; both encode calls get the same input, so the logged and returned
     * values match.
     */
    public static String logEncodedUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + referrerSuffix;
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + prefix + URLEncoder.encode(path));
        return prefix + URLEncoder.encode(path);
    }

    /**
     * A null text throws NullPointerException, because contains is called on it.
     */
    public static boolean containsMarker(String text) {
        return text.contains(markerString);
    }

    /**
     * Same layout as buildDoubleEncodedUrl, with the index joined by string concatenation after a
     * separator; for example index -3 gives "-3", and "-" survives encoding unchanged.
     */
    public static String buildIndexedEncodedUrl(int index) {
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String path = DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + tokenKeySuffix + StringDecoder.decode(new byte[]{},
                new byte[]{}) + index;
        String divide = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + divide;
    }

    public static String buildEncodedHostUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + imageSuffix);
    }

    public static String buildEncodedSignUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + sourceSuffix);
    }

    public static String buildEncodedVersionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + channelSuffix);
    }

    public static String buildEncodedNamedUrl(String type) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + doubleKeySuffix + type);
    }

    /**
     * The identity value is not used here; only isIdentityUnknown picks which of two constants is
     * encoded after the shared prefix.
     */
    public static String buildEncodedEnvUrl() {
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (DeviceInfoCollector.isIdentityUnknown()) {
            return prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static String buildEncodedCidUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + cidSuffix);
    }

    /**
     * Uses the same isIdentityUnknown branch as buildEncodedEnvUrl but returns the chosen constant
     * unencoded.
     */
    public static String selectEnvironmentString() {
        if (DeviceInfoCollector.isIdentityUnknown()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Builds the same shape as buildIndexedEncodedUrl from the same tokenKeySuffix; only the
     * prefix and separators come from separate StringDecoder.decode calls.
     */
    public static String buildIndexedSignedUrl(int index) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + tokenKeySuffix + StringDecoder.decode(new byte[]{},
                new byte[]{}) + index;
        String divide = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + divide;
    }

    public static String buildEncodedImageUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + formatSuffix);
    }

    public static String buildEncodedSeedUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + markerString);
    }

    public static String buildEncodedSecondaryUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + uidSuffix);
    }

    public static String buildEncodedDeviceUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + timedSuffix);
    }

    /**
     * Uri.encode differs from URLEncoder: it turns a space into "%20" instead of "+" and also
     * leaves "!~'()" unescaped. The template decides which of the five arguments appear;
     * String.format ignores extra arguments and throws MissingFormatArgumentException if the
     * template asks for more.
     */
    public static String formatEncodedTimedUrl(String url, String imy, long time) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()),
                regionSuffix, url, imy, Long.valueOf(time)));
    }

    /**
     * Inside the encoded part, content comes before type, the reverse of the parameter order.
     */
    public static String buildEncodedPairUrl(String type, String content) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + secondarySuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + content
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + type);
    }

    /**
     * An empty or null value leaves only the identity and platformSuffix. Either encoded form is
     * placed in a format template to give divide, and divide is then returned followed by a
     * constant and divide encoded once more; a "%2F" in divide becomes "%252F" in that second
     * copy.
     */
    public static String buildFormattedEncodedUrl(String value) {
        String strPub = TextUtils.isEmpty(value) ? URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + platformSuffix)
                : URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + platformSuffix + StringDecoder.decode(new byte[]{},
                new byte[]{}) + value);
        String divide = String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}), strPub);
        String suffix = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(divide);
        return divide + suffix;
    }

    /**
     * The double is added with Java's default formatting, so 3 becomes "3.0" and 0.0001 becomes
     * "1.0E-4".
     */
    public static String buildEncodedDoubleUrl(double age) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + logTag + age);
    }

    public static String buildEncodedPrefixedUrl(String url) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + formatSuffix + StringDecoder.decode(new byte[]{},
                new byte[]{}) + url);
    }

    /**
     * Encodes the result of buildTrackingPath, so both share pairSuffix.
     */
    public static String buildEncodedSessionKeyUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(buildTrackingPath());
    }

    public static String buildEncodedPathSuffixUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + pathSuffix);
    }

    /**
     * Returns the raw, unencoded path that buildEncodedSessionKeyUrl encodes.
     */
    public static String buildTrackingPath() {
        return DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + pairSuffix;
    }

    public static String buildEncodedIndexUrl(int index) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + indexKeySuffix + index);
    }

    public static String buildEncodedChannelUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + hostSuffix);
    }

    public static String buildEncodedLangUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + ownerSuffix);
    }

    public static void openRouteUrlWithHost() {
        RouteNavigator.navigateWithArgs(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
    }

    /**
     * Unlike most builders, this one does not include the identity value; AppConfig.BUILD_STRING
     * sits between two constants before encoding.
     */
    public static String buildEncodedClientUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(StringDecoder.decode(new byte[]{},
                new byte[]{}) + AppConfig.BUILD_STRING
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * StringBuffer.append writes ints in decimal and booleans as "true" or "false"; for example
     * first 2, second 10, flag true gives "2", "10", "true", each after its own separator, before
     * the whole inner string is encoded once.
     */
    public static String buildEncodedMixedUrl(String key, int first, int second, boolean flag) {
        return new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment())).append(separatorSuffix)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(key)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(first)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(second)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(flag).toString())).toString();
    }

    /**
     * Same layout as buildEncodedMixedUrl, but the doubles use Double.toString, so 12.5 becomes
     * "12.5", 1e7 becomes "1.0E7" and NaN becomes "NaN".
     */
    public static String buildEncodedCoordUrl(String key, double first, double second, boolean flag) {
        return new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment())).append(separatorSuffix)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(key)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(first)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(second)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(flag).toString())).toString();
    }

    /**
     * Passing null takes the TextUtils.isEmpty branch, so no value segment is added.
     */
    public static String buildDefaultFormattedUrl() {
        return buildFormattedEncodedUrl(null);
    }

    /**
     * type and the two constants after it are appended without encoding; only the identity,
     * scopeSuffix and index segment is percent-encoded.
     */
    public static String buildEncodedPairIndexUrl(String type, int index) {
        return new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(type)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .append(URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + scopeSuffix + index)).toString();
    }

    public static String buildEncodedRefUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + rawPathSuffix);
    }

    public static String buildEncodedSourceUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + cidSuffix);
    }

    /**
     * AppConfig.BUILD_STRING follows authSuffix inside the encoded part, so any reserved
     * characters in the build string are escaped.
     */
    public static String buildEncodedOwnerUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + authSuffix + AppConfig.BUILD_STRING);
    }

    public static String buildEncodedAppUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + doubleSuffix);
    }

    /**
     * value is joined in decimal after a separator constant, so 0 gives "0" and negative numbers
     * keep their "-".
     */
    public static String buildEncodedOrderUrl(int value) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + versionSuffix
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
    }

    /**
     * Like openRouteUrl, the route is built unencoded from the identity value and a constant, with
     * null as the second argument.
     */
    public static void openRouteUrlDefault() {
        RouteNavigator.navigateWithArgs(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
    }

    public static String buildEncodedScopeUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + variantSuffix);
    }

    /**
     * flag is written as 1 or 0, unlike buildEncodedMixedUrl, which writes "true" or "false".
     */
    public static String buildEncodedFlaggedUrl(int idx, boolean flag) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + indexSuffix + StringDecoder.decode(new byte[]{},
                new byte[]{}) + idx + StringDecoder.decode(new byte[]{}, new byte[]{}) + (flag ? 1 : 0));
    }

    public static String buildEncodedRegionUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + seedSuffix);
    }

    /**
     * Same two-copy layout as buildDoubleEncodedUrl, using sessionSuffix: prefix, encoded path, a
     * constant, then prefix and path encoded together.
     */
    public static String buildTokenPairUrl() {
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String path = DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + sessionSuffix;
        String divide = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + divide;
    }

    public static String buildEncodedPlatformUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + refSuffix);
    }

    public static String buildEncodedBrandUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + modelSuffix);
    }

    public static String buildEncodedModelUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getIdentityValue(DebugConfig.getEnvironment()) + deviceSuffix);
    }
}
