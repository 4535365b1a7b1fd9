/*
 * Wraps a Baidu ad request for one slot and records its bid price. buildRequestParameters pulls a
 * parameter map from BidCache, copies four entries into the request builder and reports the map.
 * parsePrice stores a price in the shared price field, and priceStatus later reads that field, so
 * parsePrice must run first for priceStatus to leave its default branch. reportResult calls
 * fetchData, reads string fields from the returned object by reflection and hands them to
 * ErrorReporter. notifyFailure and buildReportMap turn a failure or a loader's bid into listener
 * calls or a report map.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Subclasses supply fetchData and inherit the price tracking, request building and reporting
 * below.
 */
public abstract class BaseAdLoader extends AdLoader {

    /**
     * Holds the state read by priceStatus: Double.MIN_VALUE until parsePrice runs, then -1 for
     * missing text, -2 for unparsable text, or the parsed value divided by 100.
     */
    private double price = Double.MIN_VALUE;

    private static final double UNSET_PRICE = -1;            // 参数为空
    private static final double DEFAULT_PRICE = Double.MIN_VALUE;
    private static final double FAILED_PRICE = -2;           // 解析失败

    /**
     * Passes every argument straight to AdLoader and sets nothing of its own, so price starts at
     * Double.MIN_VALUE.
     */
    public BaseAdLoader(Context context, AdSlotBase adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdSlotState adSlotState, String str) {
        super(context, adSlot, positionConfigItem, listener, adSlotState, str);
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        {
            {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012002L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
    }

    /**
     * Builds a fresh builder on each call, so nothing is carried over from earlier requests.
     */
    public RequestParameters.Builder buildRequestParameters() {
        long startTime = System.currentTimeMillis();
        {
            RequestParameters.Builder builder;
            builder = new RequestParameters.Builder();
            // The map depends on the loader's level and on isStateReady, so the same slot can get
            // different values before and after its load state reaches 5.
            ArrayMap<String, String> params = BidCache.getInstance().buildParams(getLevel(), isStateReady());
            AppLogger.verboseLong(logTag, new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionId)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isStateReady())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(requestId)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(params != null ? params.toString() : "").toString());
            {
                // With a null map the builder goes back with no custom entries and nothing is
                // reported. With a map that lacks one of the looked-up keys, that entry is added
                // with a null value.
                if (params != null) {
                    builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                            .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                            .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                            .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), params.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    ErrorReporter.reportParams(params.toString());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012002L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }
        }
    }

    /**
     * Both returns go through the price field, so the return value and the value priceStatus later
     * sees always agree.
     */
    public final double parsePrice(@Nullable String priceText) {
        long startTime = System.currentTimeMillis();
        {
            double result;
            // An empty string counts as unset, like null, and gives -1 rather than a parse
            // failure.
            if (priceText == null || priceText.isEmpty()) {
                result = UNSET_PRICE;
                price = result;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012002L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else {
                try {
                    // The parsed number is treated as hundredths: "250" parses to 250.0, price
                    // becomes 2.5, and 2.5 is returned.
                    result = price = Double.parseDouble(priceText);
                    price = result / 100;
                } catch (Exception e) {
                    result = FAILED_PRICE;
                    price = FAILED_PRICE;
                }
            }
            // Re-reads price so the divided value or -2 is returned, not the raw parsed number.
            result = price;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012002L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Lists only the fields declared on the target's own class, not inherited ones. A null target
     * throws when getClass is called.
     */
    public String describeFields(Object target) {
        long startTime = System.currentTimeMillis();
        {
            Class<?> targetClass = target.getClass();
            StringBuilder builder = new StringBuilder();
            // If this system property is unset, getProperty returns null and StringBuilder appends
            // the text "null" as the separator.
            String separator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(targetClass.getName());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(separator);
            {
                for (Field field : targetClass.getDeclaredFields()) {
                    // Lets private fields be read. A field that still cannot be read keeps value
                    // null, which is appended as "null".
                    field.setAccessible(true);
                    builder.append("  ");
                    builder.append(field.getName());
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Object value = null;
                    try {
                        value = field.get(target);
                    } catch (IllegalAccessException e) {
                    }
                    builder.append(value);
                    builder.append(separator);
                }
                String description = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012002L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return description;
            }
        }
    }

    /**
     * A null loader gives an empty map rather than an exception.
     */
    public HashMap<String, Object> buildReportMap(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        {
            HashMap<String, Object> reportMap = new HashMap<>();
            if (loader != null) {
                // The ECPM is scaled by 100 and truncated by the int cast: 12.345 becomes 1234.
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) (loader.getEcpm() * 100));
                String sourceType = loader.getAdSource().getSourceType();
                // Maps the loader's source type to a numeric code
                {
                    // The order of the checks sets the code: the six known source types map to 1,
                    // 2, 3, 4, 5 and 9, and any other value gives 10. A null sourceType also gives
                    // 10, because equals is called on the decoded string.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                        reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                        reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                        reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                        reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                        reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                        reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                    } else {
                        reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012002L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return reportMap;
        }
    }

    /**
     * Only one listener is told. adListener wins over listener, and if both are null the failure
     * is dropped.
     */
    public void notifyFailure(int code, String message) {
        long startTime = System.currentTimeMillis();
        {
            AdListener3 listener;
            if ((listener = adListener) != null) {
                // Only the AdListener2 callback receives the numeric code. The plain onAdFailed
                // path passes only the message.
                if (listener instanceof AdListener2) {
                    ((AdListener2) listener).onLoadFailed(new AdErrorInfo(code, message));
                } else {
                    listener.onAdFailed(message);
                }
            } else if (this.listener != null) {
                this.listener.onAdFailed(message);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012002L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns null here, so reportResult on this class reports five nulls. Subclasses return the
     * ad data object whose fields reportResult reads.
     */
    public Object fetchData() throws Throwable {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012002L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    @Override
    public void reportResult() {
        long startTime = System.currentTimeMillis();
        {
            Object data;
            String fieldOne = null;
            String fieldTwo = null;
            String fieldThree = null;
            String fieldFour = null;
            String fieldFive = null;
            // Any Throwable from fetchData, errors included, is logged and handled as if no data
            // came back.
            try {
                data = fetchData();
            } catch (Throwable e) {
                AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                data = null;
            }
            if (data != null) {
                ReflectUtils reflect = ReflectUtils.reflect(data);
                Object fieldValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
                // A field whose value is not a String, or is null, is recorded as null, so
                // ErrorReporter receives only strings or null.
                fieldOne = fieldValue instanceof String ? (String) fieldValue : null;
                fieldValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
                fieldTwo = fieldValue instanceof String ? (String) fieldValue : null;
                fieldValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
                fieldThree = fieldValue instanceof String ? (String) fieldValue : null;
                fieldValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
                fieldFour = fieldValue instanceof String ? (String) fieldValue : null;
                fieldValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
                fieldFive = fieldValue instanceof String ? (String) fieldValue : null;
                // This sixth field is only logged and is never passed to ErrorReporter.
                fieldValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
                AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fieldOne
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + fieldTwo
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + fieldThree
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + fieldFour
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + fieldFive
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + fieldValue);
            }
            // All five reporters run even when data is null, each then receiving null. They are
            // called in the order three, five, four, two, one.
            ErrorReporter.reportFieldThree(fieldThree);
            ErrorReporter.reportFieldFive(fieldFive);
            ErrorReporter.reportFieldFour(fieldFour);
            ErrorReporter.reportFieldTwo(fieldTwo);
            ErrorReporter.reportFieldOne(fieldOne);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012002L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads only the price field, so the result reflects the last parsePrice call or the initial
     * default.
     */
    public final String priceStatus() {
        long startTime = System.currentTimeMillis();
        {
            String status;
            // An exact match on -1 selects this branch. A parsed text of "-100" also gives -1 and
            // lands here as well.
            if (price == UNSET_PRICE) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (price == Double.MIN_VALUE) {
                status = isStateReady() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012002L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        }
    }

    /**
     * True only when loadState equals exactly 5. It is read fresh on each call, so it can change
     * between buildRequestParameters and priceStatus.
     */
    public final boolean isStateReady() {
        long startTime = System.currentTimeMillis();
        {
            boolean ready = loadState == 5;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012002L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
    }
}
