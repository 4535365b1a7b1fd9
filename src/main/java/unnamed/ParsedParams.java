/*
 * Picks three string values out of a key-value map by comparing each key against three fixed keys,
 * and exposes them through getters and toString. Any value whose key is absent stays null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ParsedParams {
    private String primaryValue;
    private String secondaryValue;
    private String tertiaryValue;

    /**
     * 创建参数解析封装实例
     *
     * @param nv 待由与字段拆分的参数项键值对依据
     */
    public ParsedParams(Map<String, String> nv) {
        // A null map leaves all three values null.
        if (nv == null) {
            return;
        }
        // Each entry fills at most one field, checked in the order primary, secondary, tertiary,
        // and continue stops the remaining comparisons. TextUtils.equals tolerates a null key.
        for (Map.Entry<String, String> entry : nv.entrySet()) {
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.primaryValue = entry.getValue();
                continue;
            }
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.secondaryValue = entry.getValue();
                continue;
            }
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.tertiaryValue = entry.getValue();
            }
        }
    }

    public String getSecondaryValue() {
        return secondaryValue;
    }

    public String getPrimaryValue() {
        return primaryValue;
    }

    public String getTertiaryValue() {
        return tertiaryValue;
    }

    /**
     * 将手中持有的参数内容转换为格式化的字符串表达
     *
     * @return 参数内容的格式化表达字符串表现
     */
    @Override
    public String toString() {
        // Fields appear in the order primary, tertiary, secondary. A null field prints as "null"
        // through string concatenation.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + tertiaryValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryValue + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
