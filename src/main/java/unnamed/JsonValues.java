/*
 * Converts loosely typed values, such as those read from parsed JSON, into Long, Boolean, String,
 * Integer or Double, returning null instead of throwing when no conversion applies. It also builds
 * JSONException errors for mismatched types, mismatched values and non-finite numbers. The methods
 * are independent and static with no shared state. The numeric converters each try the exact type
 * first, then any Number, then a string parse.
 */
package unnamed;

import org.json.JSONException;

public class JsonValues {
    /**
     * Strings go through Double.parseDouble before the cast, so "3.9" gives 3, "1e3" gives 1000
     * and "NaN" gives 0, while an unparsable string falls through to null.
     */
    public static Long toLong(Object obj) {
        if (obj instanceof Long) {
            return (Long) obj;
        }
        if (obj instanceof Number) {
            return Long.valueOf(((Number) obj).longValue());
        }
        if (obj instanceof String) {
            try {
                return Long.valueOf((long) Double.parseDouble((String) obj));
            } catch (NumberFormatException e) {
            }
        }
        return null;
    }

    public static Boolean toBoolean(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj instanceof String) {
            String str = (String) obj;
            // Only two decoded words are recognised, compared ignoring case: the first maps to
            // TRUE and the second to FALSE, and any other string or non-Boolean type yields null.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                return Boolean.TRUE;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    public static String toStr(Object obj) {

        if (obj instanceof String) {
            return (String) obj;
        } else if (null != obj) {// 否则将任意类型转换为字符串
            return String.valueOf(obj);
        }
        return null;
    }

    /**
     * Number.intValue narrows, so a Long of 4294967297 keeps only its low 32 bits and becomes 1,
     * while a string is parsed as a double and cast, so "5000000000" clamps to Integer.MAX_VALUE.
     */
    public static Integer toInteger(Object obj) {
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        if (obj instanceof Number) {
            return Integer.valueOf(((Number) obj).intValue());
        }
        if (obj instanceof String) {
            try {
                return Integer.valueOf((int) Double.parseDouble((String) obj));
            } catch (NumberFormatException e) {
            }
        }
        return null;
    }

    public static Double toDouble(Object obj) {
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (obj instanceof Number) {
            return Double.valueOf(((Number) obj).doubleValue());
        }
        if (obj instanceof String) {
            try {
                return Double.valueOf((String) obj);
            } catch (NumberFormatException e) {
            }
        }
        return null;
    }

    /**
     * Throws a JSONException with the given value and requested type.
     *
     * @param value     value
     * @param requested requested
     * @return never returns normally
     * @throws JSONException JSONException
     */
    public static JSONException typeMismatchException(Object value, String requested) throws JSONException {
        // Both branches throw, so the declared return value is never produced; a null value gets
        // its own fixed message because value.getClass() is only read in the other branch.
        if (value == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            throw new JSONException(new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value.getClass().getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}) + requested).toString());
        }
    }

    /**
     * Rejects NaN and both infinities, which JSON numbers cannot represent, and otherwise returns
     * d unchanged so the call can wrap an expression inline.
     */
    public static double checkFinite(double d) throws JSONException {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + d);
        }
        return d;
    }

    public static JSONException valueMismatchException(Object value, Object jsonValue, String requested) throws JSONException {
        // Always throws; with no JSON value the message names only value, otherwise it names the
        // JSON value, value, the JSON value's class and the requested type, in that order.
        if (jsonValue == null) {
            throw new JSONException(new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        } else {
            StringBuilder append =
                    new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(jsonValue).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(jsonValue.getClass().getName());
            append.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            append.append(requested);
            throw new JSONException(append.toString());
        }
    }
}
