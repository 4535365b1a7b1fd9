/*
 * Builds the device and app description that is attached to outgoing request data, and returns
 * strings chosen by the configured environment. The string getters read the environment value from
 * the registered AdConfig4 and return a decoded string picked by that value. buildDeviceInfo
 * gathers identifiers, config fields, Build properties and the current user id into one
 * JSONObject; putDeviceInfo nests that object into caller data and then wraps the whole thing one
 * level deeper through wrapData. buildSignature concatenates its arguments with decoded separators
 * and a timestamp. Every method except the three forwarding aliases at the end records its start
 * time and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息请求头的构建，以及按配置模式返回对应字符串的工具方法。
 */
public class DeviceInfoUtils {

    @Deprecated
    public static final int legacyCode = 0;

    /**
     * Environment value that selects the first branch in each environment-dependent getter; values
     * 2 and 3 have their own branches, and any other value, 1 included, falls through to the final
     * else branch.
     */
    public static final int defaultCode = 0;


    public static String getAppChannel() {

        // Start time for the elapsed-time print before each return; every method that records time
        // uses this same pattern.
        long time = System.currentTimeMillis();
        // getDeviceConfig asks ModuleRegistry on each call with no caching, so a replaced config
        // takes effect on the next call; a null config would throw NullPointerException at
        // getEnvironment.
        AdConfig4 config = getDeviceConfig();
        // Branches are tested in a fixed order: defaultCode, then 2, then 3, then everything else,
        // and getEnvironment is read again for each comparison.
        if (config.getEnvironment() == defaultCode) {

            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            // Prints the elapsed milliseconds followed by a decoded suffix, but only when the
            // elapsed time exceeds the threshold constant; otherwise the branch just returns its
            // decoded value.
            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if(config.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // Catch-all branch for any environment value not matched above, including 1 and
            // negative values.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;

        }
    }

    /**
     * Returns a new object on every call; it stays empty when context is null, and on any
     * exception it holds only the fields added before the failure.
     */
    public static JSONObject buildDeviceInfo(Context context) {

        long time = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        // Both lookups happen before the try block, but config is first dereferenced inside it, so
        // a missing config ends in the generic catch and an empty object is returned; userService
        // may be null and is checked further down.
        AdConfig4 config = ModuleRegistry.get(AdConfig4.class);
        UserService userService = ModuleRegistry.get(UserService.class);
        try {
            // A null context skips all fields, because the package name and the device-side id
            // lookup both need it.
            if (context != null) {
                String deviceIdentifier;
                // Identifier priority: the fixed decoded id when useFixedDeviceId is true,
                // otherwise the configured id, otherwise the id read from the device through
                // DeviceInfo.
                if (config.useFixedDeviceId()) {
                    deviceIdentifier = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    deviceIdentifier = config.getDeviceId();
                    if (TextUtils.isEmpty(deviceIdentifier)) {
                        deviceIdentifier = DeviceInfo.getDeviceIdentifier(context);
                    }
                }

                // Separate try so a failing encrypt or encode drops only these keys and the
                // remaining fields are still filled; an empty id puts "" under both keys instead
                // of omitting them.
                try {
                    String encryptDeviceIdentifier = !TextUtils.isEmpty(deviceIdentifier) ? CryptoUtil.encrypt(deviceIdentifier) : "";
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptDeviceIdentifier);
                    String simpleDeviceIdentifier = !TextUtils.isEmpty(deviceIdentifier) ? Convert.encode(deviceIdentifier) : "";
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), simpleDeviceIdentifier);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same isolation for the IMEI: a failure here drops only this one key.
                try {
                    String imei = DeviceInfo.getImei(context);
                    String encryptDeviceIdentifier = !TextUtils.isEmpty(imei) ? CryptoUtil.encrypt(imei) : "";
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptDeviceIdentifier);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // From here on, exceptions reach the outer catches, so a failure at any put stops
                // all later fields while keeping the ones already added; for example, an
                // UnsupportedEncodingException from the device-name encoding leaves out brand,
                // manufacturer, model, release, package name, OAID, user id and build type.
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getProductId());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getChannel());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSubChannel());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSdkVersionName());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSDKVersionCode());
                // The version name is read from the installed package through PackageUtils, while
                // the version code on the next line comes from config, so the two can come from
                // different sources.
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PackageUtils.getVersionName(context, context.getPackageName()));
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppVersionCode());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppId());
                // The signature key is present only when a non-empty signature is configured and
                // encrypts without error.
                try {
                    String apkSignature = config.getApkSignature();
                    if(!TextUtils.isEmpty(apkSignature)){
                        apkSignature = CryptoUtil.encrypt(apkSignature);
                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apkSignature);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String deviceName = config.getDeviceName();
                // An empty or null device name gives ""; otherwise the name is URL-encoded using
                // the charset named by the decoded string.
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(deviceName) ?
                        "" : URLEncoder.encode(deviceName, StringDecoder.decode(new byte[]{}, new byte[]{})));
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // The OAID key is omitted when empty, unlike the device id keys above, which are
                // stored as "".
                if (!TextUtils.isEmpty(config.getOaid())) {
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getOaid());
                }
                // The user id key is added only when both the service and its user info are
                // non-null; otherwise the key is absent.
                if(userService  !=  null){
                    UserInfo userInfo = userService.getUserInfo();
                    if(userInfo  !=  null){
                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }

                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getBuildType());

            }
        } catch (JSONException e) {
            // All three catches only print the stack trace, so the method never throws and returns
            // whatever was filled before the failure.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }

        if (System.currentTimeMillis() - time > 1716202012783L) {
            System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }


    /**
     * Changes the caller's object in place and returns a new wrapper around it rather than the
     * same object.
     */
    public static JSONObject putDeviceInfo(JSONObject data, Context context) {

        long time = System.currentTimeMillis();
        try {
            // Adds the device info under a decoded key to the caller's data; a null data raises
            // NullPointerException, which this catch does not handle.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Result nesting is wrapper, then the caller's data, then the device info object, so a
        // reader has to unwrap two levels to reach the device fields.
        JSONObject object =  wrapData(data);

        if (System.currentTimeMillis() - time > 1716202012783L) {
            System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return object;
    }


    public static String getAndroidId() {

        long time = System.currentTimeMillis();
        AdConfig4 config = getDeviceConfig();
        if(config.getEnvironment() == defaultCode) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if(config.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }  else if (config.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    @Nullable
    public static JSONObject optSubObject(JSONObject response) {

        long time = System.currentTimeMillis();
        // Returns null for a null response, and optJSONObject also gives null when the key is
        // missing or its value is not an object, so callers must check for null.
        JSONObject data = response == null ? null : (response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));

        if (System.currentTimeMillis() - time > 1716202012783L) {
            System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }


    public static String getSerialNumber() {
        long time = System.currentTimeMillis();
        AdConfig4 config = getDeviceConfig();
        if (config.getEnvironment() == defaultCode) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }  else if (config.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String getMacAddress() {
        long time = System.currentTimeMillis();
        AdConfig4 config = getDeviceConfig();
        if (config.getEnvironment() ==  defaultCode) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }  else if (config.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    /**
     * The result changes on every call because the current time is appended at the end.
     */
    public static String buildSignature(String apiAppId, String version, String signatureKey) {

        long time = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // StringBuilder.append of a null String adds the text "null", so null arguments do not
        // throw but do end up in the result.
        sb.append(apiAppId);
        sb.append(version);
        sb.append(signatureKey);

        // Picks one of two decoded suffixes depending on whether a decoded marker already occurs
        // anywhere in the joined arguments.
        int index = sb.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(index == -1) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {

            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String diff = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The timestamp goes last; for example, arguments "a", "b", "c" give "abc", then the
        // chosen suffix, then diff, then the current milliseconds as decimal digits.
        sb.append(diff).append(System.currentTimeMillis());

        if(System.currentTimeMillis() - time > 1716202012783L){
            System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static String getIpAddress() {
        long time = System.currentTimeMillis();
        AdConfig4 config = getDeviceConfig();
        if (config.getEnvironment() ==  defaultCode) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    /**
     * @return sdk配置
     */
    private static AdConfig4 getDeviceConfig() {

        long time = System.currentTimeMillis();
        // Same registry lookup that buildDeviceInfo and getDeviceIdentifier do inline; the
        // environment getters use this helper instead.
        AdConfig4 instance = ModuleRegistry.get(AdConfig4.class);

        if (System.currentTimeMillis() - time > 1716202012783L) {
            System.out.println((System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static JSONObject wrapData(JSONObject object){
        long time = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            // If the put fails, the empty catch leaves object unreassigned, so the original object
            // is returned rather than the wrapper.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
            object = json;
        } catch (Exception e){
        }
        if (System.currentTimeMillis() - time > 1716202012783L) {
            System.out.println((System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }


    /**
     * Same four-way environment selection as getAppChannel; only the decoded values differ by
     * method.
     */
    public static String getOperator() {
        long time = System.currentTimeMillis();
        AdConfig4 config = getDeviceConfig();
        if (config.getEnvironment() == defaultCode) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    public static JSONObject wrapArray(JSONArray object){
        long time = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // Unlike wrapData, a failed put here returns the new, empty wrapper instead of the
            // input array.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        }catch (Exception e){
        }
        if (System.currentTimeMillis() - time > 1716202012783L) {
            System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    public static String getDeviceIdentifier(Context context){

        long time = System.currentTimeMillis();
        AdConfig4 adConfig = ModuleRegistry.get(AdConfig4.class);
        // Uses the same configured-then-device fallback as buildDeviceInfo, but ignores
        // useFixedDeviceId and returns the identifier without encryption or encoding.
        String baseDeviceIdentifier = adConfig.getDeviceId();
        if (TextUtils.isEmpty(baseDeviceIdentifier)) {
            baseDeviceIdentifier = DeviceInfo.getDeviceIdentifier(context);
        }
        if (System.currentTimeMillis() - time > 1716202012783L) {
            System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseDeviceIdentifier;
    }



    /**
     * Same four-way environment selection as getAppChannel, returning the decoded value of
     * whichever branch matches.
     */
    public static String getLocation(){
        long time = System.currentTimeMillis();

        AdConfig4 config = getDeviceConfig();
        if (config.getEnvironment() == defaultCode) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (config.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }  else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (System.currentTimeMillis() - time > 1716202012783L) {
                System.out.println((System.currentTimeMillis() - time ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    // 调用方以下列名字使用上面的方法：默认服务器地址（见 ApiRequester2.getHost）、拼接接口地址、带上设备信息

    public static String getHost() {
        // Returns whatever getSerialNumber chooses for the current environment, so the host
        // follows the same four-way selection.
        return getSerialNumber();
    }

    public static String buildUrl(String host, String funName, String path) {
        // host, funName and path take the apiAppId, version and signatureKey positions, so the
        // result is their concatenation plus the chosen suffix, diff and the current time.
        return buildSignature(host, funName, path);
    }

    public static JSONObject attachDeviceInfo(JSONObject data) {
        // Uses the application object from AppContextHolder as the context; if it returns null,
        // buildDeviceInfo adds an empty device object.
        return putDeviceInfo(data, AppContextHolder.getApplication());
    }
}
