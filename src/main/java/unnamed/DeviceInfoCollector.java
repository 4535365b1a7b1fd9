/*
 * Assembles JSON payloads describing the device, app build, user and network, and builds
 * query-style strings that end with the current time. buildDeviceInfo fills a fresh JSONObject on
 * each call unless caching is switched on through setCacheEnabled. When it is,
 * buildCachedDeviceInfo keeps one shared static object, fills its stable fields once, refreshes
 * the changeable ones on each call and returns a copy. Each payload ends with a millisecond
 * timestamp and a lowercased MD5 digest of a string built from the product id, the device
 * identifier when requested, and that same timestamp. The lower methods pick a base value from
 * PreferenceHelper or AppConstants and append the channel, a flag and the time.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息收集器，用于收集和构建设备相关信息
 */
public class DeviceInfoCollector {
    
    // 成员变量
    private static String cachedDeviceId;
    /**
     * Read by buildDeviceInfo on every call and written only by setCacheEnabled; while it is true,
     * every build goes through the shared cachedInfo object.
     */
    private static boolean cacheEnabled;
    private static StringBuilder logBuilder;
    /**
     * Created on the first cached build with a non-null context and kept for the life of the
     * process. The stable fields written at creation are never refreshed, so a later change of app
     * version, time zone or screen size does not show in cached payloads.
     */
    private static JSONObject cachedInfo;
    
    /**
     * 构建设备信息
     * @param context 上下文
     * @param encrypt 与 collectIds 同时为 true 时额外写入原始设备标识
     * @param collectIds 是否收集设备ID
     * @return 设备信息JSON对象
     */
    public static JSONObject buildDeviceInfo(Context context, boolean encrypt, boolean collectIds) {
        // Caching is checked before timing starts, so the cached path does its own timing and
        // returns a copy of shared state rather than a new object.
        if (cacheEnabled) {
            return buildCachedDeviceInfo(context, encrypt, collectIds);
        }
        // elapsedRealtime is monotonic, so the measured duration does not jump when the wall clock
        // is changed.
        long startTime = SystemClock.elapsedRealtime();
        JSONObject deviceInfo = new JSONObject();
        
        // A null context yields an empty JSONObject rather than an exception, and the trailing
        // timing code still runs.
        if (context != null) {
            try {
                // 基础配置信息
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSdkVersionCode());
                // 设备ID
                if (encrypt && collectIds) {
                    // With both flags true, the raw identifier goes under its own key in addition
                    // to the encoded key below. When the AppStatePrefs flag is off,
                    // getDeviceIdentifier returns an empty string, so the key is still written
                    // with an empty value.
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                }
                if (collectIds) {
                    // encryptDeviceId may throw. In that case the same key receives the raw
                    // identifier, so this key is written whenever collectIds is true.
                    // getDeviceIdentifier is re-read on each use, up to three times per build.
                    try {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                ComponentManager.Companion.getInstance().getDeviceIdProvider().encryptDeviceId(getDeviceIdentifier(context)));
                    } catch (Exception e) {
                        // 编码失败时写入原始标识
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                    }
                }
                
                // 设备基本信息
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                // Version code and name are looked up for the host package itself, through
                // context.getPackageName().
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PackageUtils.getVersionCode(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PackageUtils.getVersionName(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelManager.getChannel(context));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getUserInfoProvider().getUserId());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.PRODUCT_ID);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneName());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneId());
                // 屏幕尺寸
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getScreenSize(context));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceUid());
                // 网络类型
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getNetworkType(context));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getChannel(context));
                // MDID信息
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();
                // getMdidInfo may return null, and then neither key below is written. The OAID key
                // is gated on the bean's OAID being non-null, but its value comes from
                // getOaidValue, which can return a debug override or an empty string instead.
                if (mdidInfo != null) {
                    // OAID
                    if (mdidInfo.getOaid() != null) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidValue(context));
                    }
                    
                    // CDID
                    if (mdidInfo.getCdid() != null) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                // The resource value is read through the global AppContext, not through the
                // context argument, so it works the same for any context passed in.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceHelper.getInstance().getResourceValue(AppContext.getContext().getResources()));
                // The one millisecond value is both stored and fed into the signature string,
                // which keeps the two equal; reading the clock twice could make them differ.
                long timestamp = System.currentTimeMillis();
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                // 计算签名
                StringBuilder signatureBuilder = new StringBuilder();
                // The signature input is a decoded piece, the product id, another decoded piece,
                // the identifier only when collectIds is true, then further decoded pieces around
                // the timestamp. The same ordering is used in the cached path.
                signatureBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(AppConstants.PRODUCT_ID)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (collectIds) {
                    signatureBuilder.append(getDeviceIdentifier(context));
                }
                signatureBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(timestamp)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The digest is lowercased, so the stored value has no uppercase characters
                // whatever case Md5Util returns.
                String signature = Md5Util.md5(signatureBuilder.toString()).toLowerCase();
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
            } catch (JSONException e) {
                // A JSONException stops the filling at the failing put. Fields written before it
                // stay, and the partly filled object is still returned.
                e.printStackTrace();
            }
        }
        
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = SystemClock.elapsedRealtime() - startTime;
        // 耗时统计字符串，未被使用
        String costLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + costTime;
        // The object is new on each call, so a caller may change it without affecting later
        // builds.
        return deviceInfo;
    }
    
    /**
     * 使用缓存构建设备信息
     * @param context 应用上下文
     * @param encrypt 与 collectIds 同时为 true 时额外写入原始设备标识
     * @param collectIds 是否需要采集设备标识
     * @return 缓存设备信息的副本，复制失败时返回缓存对象本身
     */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean encrypt, boolean collectIds) {
        // The method is static synchronized, so cached builds run one at a time on the class lock;
        // every caller mutates the same cachedInfo.
        long startTime = SystemClock.elapsedRealtime();
        
        if (context != null) {
            try {
                // 基础配置信息（不变化）
                if (cachedInfo == null) {
                    // Fields put here are written only when the cache is first created and are
                    // never removed or rewritten by later calls.
                    cachedInfo = new JSONObject();
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSdkVersionCode());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PackageUtils.getVersionCode(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PackageUtils.getVersionName(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelManager.getChannel(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.PRODUCT_ID);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneName());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneId());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getScreenSize(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                
                // 刷新设备标识相关字段
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));// 移除旧值
                // The old raw-identifier entry is removed first, so a call with encrypt or
                // collectIds false drops a value left by an earlier call instead of reporting it
                // again.
                if (encrypt && collectIds) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                }
                // The encoded-identifier entry is cleared the same way, so it is absent whenever
                // collectIds is false.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));// 移除旧值
                if (collectIds) {
                    String imei = getDeviceIdentifier(context);
                    try {
                        // The identifier is encoded once and reused while cachedDeviceId is
                        // non-empty. An empty raw identifier is never encoded, so the key then
                        // gets whatever cachedDeviceId already holds; on first use that is null,
                        // and org.json's put with a null value removes the key.
                        if (TextUtils.isEmpty(cachedDeviceId) && !TextUtils.isEmpty(imei)) {
                            cachedDeviceId = ComponentManager.Companion.getInstance().getDeviceIdProvider().encryptDeviceId(imei);
                        }
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedDeviceId);
                    } catch (Exception e) {
                        // If encoding throws, the raw identifier is stored under the encoded key,
                        // and cachedDeviceId keeps its old value, so the next call tries to encode
                        // again.
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
                    }
                }
                
                // 检查并更新标识信息
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    // User id here, and uid below, are written only while the stored value is
                    // missing or empty. Once set, each stays for the life of the process, even if
                    // the provider later reports a different value.
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getUserInfoProvider().getUserId());
                }
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceUid());
                }
                // Network type and the DeviceInfo4 channel are re-read and replaced on every call.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{})); // 移除旧值
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getNetworkType(context));
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{})); // 移除旧值
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getChannel(context));
                // MDID信息
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();
                // Unlike the keys above, OAID and CDID are not removed first. When getMdidInfo
                // later returns null or a null field, the value from an earlier call stays in the
                // cache.
                if (mdidInfo != null) {
                    // OAID
                    if (mdidInfo.getOaid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidValue(context));
                    }
                    // CDID
                    if (mdidInfo.getCdid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceHelper.getInstance().getResourceValue(AppContext.getContext().getResources()));
                // The timestamp is refreshed on every call, so the signature below changes each
                // time, even when every other field is the same.
                long timestamp = System.currentTimeMillis();
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                // 计算签名
                StringBuilder signatureBuilder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(AppConstants.PRODUCT_ID)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The identifier is appended only when collectIds is true. It is read raw again
                // here, not taken from the encoded cachedDeviceId.
                if (collectIds) {
                    signatureBuilder.append(getDeviceIdentifier(context));
                }
                signatureBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(timestamp)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String signature = Md5Util.md5(signatureBuilder.toString()).toLowerCase();
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        long endTime = SystemClock.elapsedRealtime();
        // The copy is a deep copy made through a toString round trip, so callers cannot mutate the
        // shared cache. If parsing fails, the shared object itself is returned, and any change a
        // caller makes then reaches later builds.
        JSONObject copy;
        try {
            copy = new JSONObject(cachedInfo.toString());
        } catch (JSONException e) {
            return cachedInfo;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // 耗时统计字符串，未被使用
        String costLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + (endTime - startTime);
        return copy;
    }
    
    /**
     * 构建包含设备标识的设备信息
     * @param context 应用上下文
     * @param encrypt 是否额外写入原始设备标识
     * @return 设备信息JSON对象
     */
    public static JSONObject buildDeviceInfoFull(Context context, boolean encrypt) {
        // Always collects identifiers; encrypt only decides whether the raw identifier key is
        // added.
        return buildDeviceInfo(context, encrypt, true);
    }
    
    /**
     * 构建基本的设备信息（不额外写入原始设备标识）
     * @param context 应用上下文
     * @return 设备信息JSON对象
     */
    public static JSONObject buildDeviceInfoBasic(Context context) {
        // Passes encrypt false, so only the encoded identifier key is written. Identifiers are
        // still collected.
        return buildDeviceInfoFull(context, false);
    }
    
    /**
     * 构建基本设备信息，并将其中一个字段经AES加密后写入另一个字段
     * @param context 应用上下文
     * @return 设备信息JSON对象
     */
    public static JSONObject buildEncryptedDeviceInfo(Context context) {
        // Builds the payload with identifiers, and the encoded key but not the raw one.
        JSONObject deviceInfo = buildDeviceInfoBasic(context);
        try {
            // When the decoded key is present, its string value goes through AESUtils.encrypt into
            // a key, and then a key is removed. An exception from encrypt is raised before put, so
            // the payload then comes back unchanged.
            if (deviceInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AESUtils.encrypt(deviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                deviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
        }
        return deviceInfo;
    }
    
    /**
     * 构建包装的设备信息对象
     * @param context 应用上下文
     * @return 包装后的设备信息JSON对象
     */
    public static JSONObject buildWrappedDeviceInfo(Context context) {
        // The payload under the wrapper key includes identifiers but never the raw-identifier key,
        // because buildWrappedInfo passes encrypt false.
        return buildWrappedInfo(context, true);
    }
    
    /**
     * 获取SDK版本号
     * @return SDK版本号
     */
    public static int getSdkVersionCode() {
        // In debug mode, a version code stored in AppStatePrefs replaces the built-in constant,
        // which affects both the payload and anything else that reads this value.
        return DebugConfig.isDebugEnabled() ? AppStatePrefs.getInstance().getDebugVersionCode() : AppConstants.SDK_VERSION_CODE;
    }
    
    /**
     * 获取设备标识
     * @param context 应用上下文
     * @return 设备标识
     */
    public static String getDeviceIdentifier(Context context) {
        // 开关关闭时直接返回空字符串
        if (!AppStatePrefs.getInstance().getFlag()) {
            // The AppStatePrefs flag gates every identifier. When it is off, callers get an empty
            // string, never null, from this method.
            return "";
        }
        
        // 调试模式下优先使用重写值；否则使用 DeviceInfo2.getDeviceId(context)
        if (DebugConfig.isDebugEnabled()) {
            // The debug override is read from MediaStoreProperties with a null default. Both null
            // and empty fall through to the real device id.
            String override = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(override)) {
                return override;
            }
        }
        
        // Reached outside debug mode, or when the debug override is empty.
        return DeviceInfo2.getDeviceId(context);
    }
    
    /**
     * 获取OAID值
     */
    public static String getOaidValue(Context context) {
        // 开关关闭时直接返回空字符串
        if (!AppStatePrefs.getInstance().getFlag()) {
            return "";
        }
        
        // 在 debug 模式下优先检查重写值
        if (DebugConfig.isDebugEnabled()) {
            String override = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(override)) {
                return override;
            }
        }
        // Callers in this class reach this line only after seeing a non-null MdidInfoBean with a
        // non-null OAID.
        return ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo().getOaid();
    }
    
    /**
     * 获取设备唯一标识
     * @return 设备唯一标识
     */
    public static String getDeviceUid() {
        // Used by the payload builders; the cached path writes it only while its key is empty.
        return ComponentManager.Companion.getInstance().getUserInfoProvider().getUid();
    }
    
    /**
     * 获取存储的标识
     * @return 存储的标识
     */
    public static String getStoredIdentity() {
        // Returns null when MediaStoreProperties has no value for the decoded key.
        return MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    
    public static void clearCache() {
        // Only the encoded identifier is reset, and cachedInfo keeps all its fields. The next
        // cached build with collectIds true encodes the raw identifier again, provided it is
        // non-empty.
        cachedDeviceId = "";
    }
    public static void setCacheEnabled(boolean enabled) {
        // Takes effect on the next buildDeviceInfo call. buildCachedDeviceInfo can still be called
        // directly whatever this flag holds.
        cacheEnabled = enabled;
    }
    
        /**
     * 将设备信息作为字段包装后返回
     * @param context 应用上下文
     * @param collectIds 是否需要采集设备标识
     * @return 包装后的字段对象
     */
    public static JSONObject buildWrappedInfo(Context context, boolean collectIds) {
        // The payload is built with encrypt false. A JSONException leaves the wrapper empty
        // instead of propagating.
        JSONObject wrappedField = new JSONObject();
        try {
            // 使用指定的键包裹设备信息
            JSONObject deviceInfo = buildDeviceInfo(context, false, collectIds);
            wrappedField.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrappedField;
    }

    /**
     * 以单独字段包装已有JSON对象，并附带状态字段
     * @param jsonObject 需要包装的原始对象
     * @param needEncrypt 决定标志字段的取值
     * @return 包装后的对象，失败时返回原始对象
     */
    public static JSONObject wrapWithStatus(JSONObject jsonObject, boolean needEncrypt) {
        // The first field is always 0. The second is 0 when needEncrypt is true and 1 otherwise.
        // On any exception the original object comes back unwrapped, so callers cannot assume the
        // result is wrapped.
        JSONObject newObject = new JSONObject();
        try {
            newObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            newObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), needEncrypt ? 0 : 1);
            newObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            newObject = jsonObject;
        }
        return newObject;
    }

    /**
     * 以单独字段包装已有参数对象，并附带状态字段
     * @param jsonObject 需要包装的原始对象
     * @param needEncrypt 决定标志字段的取值
     * @return 包装后的对象，失败时返回原始对象
     */
    public static JsonParams wrapWithStatusBean(JsonParams jsonObject, boolean needEncrypt) {
        // Same layout as wrapWithStatus, but built on JsonParams. On failure the original
        // JsonParams is returned.
        JsonParams newObject = new JsonParams();
        try {
            newObject.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            newObject.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), needEncrypt ? 0 : 1);
            newObject.putObject(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            newObject = jsonObject;
        }
        return newObject;
    }

    /**
     * When perf is false, or when the preference value is empty, the result is
     * AppConstants.BASE_URL.
     */
    public static String getIdentityOrDefault(boolean perf) {
        if (perf) {
            String value = PreferenceHelper.getInstance().getValue();
            // One specific stored value is swapped for another decoded value before the emptiness
            // check, so the swap result also decides whether BASE_URL is used.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                value = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!value.isEmpty()) {
                return value;
            }
        }
        
        return AppConstants.BASE_URL;
    }

        /**
     * 在给定字符串后拼接时间戳
     * @param json 原始字符串
     * @return 拼接上时间戳后的结果；为 null 或已包含标记时原样返回
     */
    public static String appendTimestamp(String json) {
        // A null input is returned as null, and input already containing the marker is returned
        // unchanged. Otherwise input "x" becomes "x", then a decoded separator, then the current
        // milliseconds.
        return json != null && !json.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? json + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
                : json;
    }

    public static String buildAdSignature(int channel, String extra, boolean perf) {
        // The leading part comes from getAdPrefix, so it depends on which substring the stored
        // preference value contains.
        String base = buildSignature(channel, extra, getAdPrefix(perf), perf);
        return base;
    }

    public static String buildIdSignature(int channel, String extra, boolean perf) {
        // The leading part is the identity value: the preference value when perf is true,
        // otherwise BASE_URL.
        String prefix = getIdentityValue(perf);
        return buildSignature(channel, extra, prefix, perf);
    }

    public static String buildSimpleSignature(int channel, String extra) {
        // Here the debug flag decides perf, not a parameter. The result is identity, extra, two
        // decoded pieces, channel, two decoded pieces, then the milliseconds.
        return getIdentityValue(DebugConfig.isDebugEnabled()) + extra
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    public static String buildSignatureWithPrefix(String prefix, String extra, boolean perf) {
        // The argument order shifts meaning: the identity becomes buildSignatureString's prefix,
        // and this method's prefix becomes its channel. The result is identity, then extra, then
        // this prefix.
        String id = getIdentityValue(perf);
        return buildSignatureString(id, prefix, extra, perf);
    }

    public static String buildSignatureNoPrefix(int channel, String extra, boolean perf) {
        // getEmptyPrefix ignores perf, so the leading part is the same decoded value in every
        // mode.
        String empty = getEmptyPrefix(perf);
        return buildSignature(channel, extra, empty, perf);
    }

    public static String prefixWithIdentity(String extra, boolean perf) {
        // No separator is added; the identity and extra are joined directly.
        String id = getIdentityValue(perf);
        return id + extra;
    }
    /**
     * With perf true and a non-empty preference value, the three substrings are checked in order
     * and the first match wins. Perf false, an empty value or no match all give
     * AppConstants.AD_BASE_URL.
     */
    public static String getAdPrefix(boolean perf) {
        if (perf) {
            String identity = PreferenceHelper.getInstance().getValue();
            if (!identity.isEmpty()) {
                if (identity.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (identity.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (identity.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                return AppConstants.AD_BASE_URL;
            }
        }
        
        return AppConstants.AD_BASE_URL;
    }
    public static boolean isIdentityEmpty() {
        // The debug flag decides which identity source is compared. The three identity checks here
        // differ only in the decoded literal they compare against.
        return getIdentityValue(DebugConfig.isDebugEnabled())
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public static String getEmptyPrefix(boolean perf) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    public static boolean isIdentityDefault() {
        return getIdentityValue(DebugConfig.isDebugEnabled())
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * With perf true, a non-empty preference value wins and an empty one falls back to a decoded
     * literal rather than BASE_URL, unlike getIdentityOrDefault. With perf false, the result is
     * always AppConstants.BASE_URL.
     */
    public static String getIdentityValue(boolean perf) {
        if (perf) {
            String value = PreferenceHelper.getInstance().getValue();
            if (!value.isEmpty()) {
                return value;
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return AppConstants.BASE_URL;
    }
    /** 正式环境：不在调试环境（调试环境用调试服务器） */
    public static boolean isReleaseEnv() {
        // The inverse of DebugConfig.isDebugEnabled(), so it changes whenever the debug flag
        // changes.
        return !DebugConfig.isDebugEnabled();
    }

    public static boolean isIdentityUnknown() {
        return getIdentityValue(DebugConfig.isDebugEnabled())
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The perf flag is inverted into the string, 1 when false and 0 when true, followed by a fixed
     * "0". For example, dynamicPart "p", extra "e", type 3 and perf true give "pe", two decoded
     * pieces, "3", a decoded piece, "0", a decoded piece, "0", a decoded piece, then the
     * milliseconds. type is appended as a number.
     */
    public static String buildSignature(int type, String extra, String dynamicPart, boolean perf) {
        StringBuilder sb = new StringBuilder();
        sb.append(dynamicPart).append(extra);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(type).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(!perf ? 1 : 0).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append("0").append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(System.currentTimeMillis());
        return sb.toString();
    }
    /**
     * The order of appends is prefix, then extra, then channel, which differs from the parameter
     * order. After that come the inverted perf flag, a fixed "0" and the milliseconds, as in
     * buildSignature.
     */
    public static String buildSignatureString(String prefix, String channel, String extra, boolean perf) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(extra).append(channel);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(!perf ? 1 : 0).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append("0").append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(System.currentTimeMillis());
        
        return sb.toString();
    }

}
