/*
 * Records analytics events for a popup page through the SensorsDataAPI SDK, one public static
 * method per interaction. Each public track method runs the same steps: buildProperties creates a
 * JSON object, the method adds an integer event code and a fixed decoded key/value pair, then adds
 * any extra fields and the page entry, and sendTrack submits it. Property keys come from
 * StringDecoder at call time, and pageEntryKey is the only key kept in a field. A JSONException at
 * any step is swallowed by the calling method, so that event is dropped without any error reaching
 * the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Purpose: 弹窗页埋点工具
 */
public class PopTracker {
    /**
     * Writes event code 1 with no goods data. A null or empty fromPageEntry just leaves the page
     * entry key out.
     */
    public static void trackPageEntry(String fromPageEntry) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // Page entry is added after the fixed fields, so it would replace any earlier value
            // stored under the same decoded key.
            putPageEntry(properties, fromPageEntry);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Writes event code 51 and has the same shape as trackPageEntry, differing only in the code.
     */
    public static void trackPageOnly(String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            putPageEntry(properties, activityPageEntry);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Writes event code 3 plus the goods fields that buildProperties derives from memberInfo. A
     * null memberInfo gives only the total count.
     */
    public static void trackGoodExposure(String pageEntry, UserProfile.MemberInfo.MemberGoods memberInfo) {
        try {
            JSONObject properties = buildProperties(memberInfo);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            putPageEntry(properties, pageEntry);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Writes event code 53 and also stores popName.
     */
    public static void trackPopExposure(String pageEntry, String popName) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 53);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // If popName is null, Android's JSONObject.put removes the key instead of storing a
            // null, so the event carries no popup name.
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), popName);
            putPageEntry(properties, pageEntry);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Writes event code 2 with the goods fields built from memberInfo.
     */
    public static void trackGoodView(String pageEntry, UserProfile.MemberInfo.MemberGoods memberInfo) {
        try {
            JSONObject properties = buildProperties(memberInfo);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Writes event code 55 and carries no goods data.
     */
    public static void trackPopView(String pageEntry) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 55);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            putPageEntry(properties, pageEntry);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Writes event code 54 with both the popup name and the button. Either one may be null, which
     * leaves its key absent.
     */
    public static void trackPopClick(String pageEntry, String popName, String popButton) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 54);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), popButton);
            putPageEntry(properties, pageEntry);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Writes event code 4 with the goods fields, and adds supplierReturnDetail only when it is
     * non-empty.
     */
    public static void trackGoodWithDetail(String pageEntry, UserProfile.MemberInfo.MemberGoods memberInfo,
            String supplierReturnDetail) {
        try {
            JSONObject properties = buildProperties(memberInfo);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            putPageEntry(properties, pageEntry);
            putSupplierReturnDetail(properties, supplierReturnDetail);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * The null check on properties is defensive, since every caller here passes an object that
     * buildProperties just created.
     */
    private static void putSupplierReturnDetail(JSONObject properties, String supplierReturnDetail) throws JSONException {
        if (properties != null && !TextUtils.isEmpty(supplierReturnDetail)) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), supplierReturnDetail);
        }
    }

    /**
     * Public so callers elsewhere can reuse the shared property set. It adds goods fields only for
     * a non-null memberInfo but adds the total count in every case.
     */
    public static JSONObject buildProperties(UserProfile.MemberInfo.MemberGoods memberInfo)
            throws JSONException {
        JSONObject properties = new JSONObject();
        if (memberInfo != null) {
            // A firstPrice that BigDecimal cannot parse is logged and its key is skipped. The rest
            // of the properties are still built.
            if (!TextUtils.isEmpty(memberInfo.firstPrice)) {
                try {
                    BigDecimal price = new BigDecimal(memberInfo.firstPrice);
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // This price key is written even when parsing fails, and then it holds 0. A null
            // originalPrice throws NullPointerException, and the catch blocks below also turn that
            // into 0.
            double price = 0;
            // For period type 2 the original price is divided by 24 with two decimals and HALF_UP
            // rounding. For example, "99" gives 4.125, which rounds to 4.13.
            if (memberInfo.firstPeriodType == 2) {
                try {
                    BigDecimal pricee = new BigDecimal(memberInfo.originalPrice);
                    pricee = pricee.divide(new BigDecimal(24), 2, RoundingMode.HALF_UP);
                    price = pricee.doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Other period types use the raw parsed value. Input such as "Infinity" parses
                    // fine, but the later put(String, double) rejects non-finite numbers with
                    // JSONException, so the whole event is lost.
                    price = Double.parseDouble(memberInfo.originalPrice);
                } catch (Exception ignored) {
                }
            }

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price);

            // unitPrice and timeliness are stored as BigDecimal, keeping their exact text
            // precision. Like firstPrice, each is skipped only when empty or unparseable.
            if (!TextUtils.isEmpty(memberInfo.unitPrice)) {
                try {
                    BigDecimal unitPrice = new BigDecimal(memberInfo.unitPrice);
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), unitPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(memberInfo.timeliness)) {
                try {
                    BigDecimal timeliness = new BigDecimal(memberInfo.timeliness);
                    properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), timeliness);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // payTimes comes from the cached profile, not from memberInfo. It is omitted when the
            // profile, its memberInfo or its userMemberInfo is missing.
            UserProfile cachedProfile = DataCenter.Companion.getInstance().getCachedDramaInfo();
            UserProfile.MemberInfo.UserMemberInfo memberInfoDetail = cachedProfile == null || cachedProfile.memberInfo == null
                    ? null : cachedProfile.memberInfo.userMemberInfo;
            if (memberInfoDetail != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        memberInfoDetail.payTimes);
            }

            // commodityName is not checked for emptiness. An empty string is stored, while null
            // leaves the key out.
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), memberInfo.commodityName);

            // Merchant id and subject name are added only when they are non-empty.
            if (!TextUtils.isEmpty(memberInfo.mchid)) {
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), memberInfo.mchid);
            }
            if (!TextUtils.isEmpty(memberInfo.merchantSubjectName)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        memberInfo.merchantSubjectName);
            }

        }

        // Runs for every event, including those with no goods.
        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), AppStatusStore.INSTANCE.getTotalCount());

        return properties;
    }

    /**
     * Submits the finished property object under one decoded event name, so every action here
     * shares a single event and is told apart by the numeric code.
     */
    private static void sendTrack(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                new byte[]{}), properties);

        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String text = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            text += JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Skips both null and empty entries, so a blank string never overwrites or creates the key.
     */
    private static void putPageEntry(JSONObject properties, String fromPageEntry) throws JSONException {
        if (properties != null && !TextUtils.isEmpty(fromPageEntry)) {
            properties.put(pageEntryKey, fromPageEntry);
        }
    }

    /**
     * Exposed publicly so other code can read the page entry from the same property key used here.
     */
    public static final String pageEntryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
