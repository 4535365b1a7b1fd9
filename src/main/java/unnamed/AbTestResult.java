/*
 * Data holder whose three fields fastjson binds from the JSON keys testName, owner and isMatch;
 * toString joins all three into one string.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AbTestResult {
    @JSONField(name = "testName")
    public String testName;

    @JSONField(name = "owner")
    public String owner;

    /**
     * The JSON key isMatch is bound to this int field, so the wire name differs from the Java
     * name.
     */
    @JSONField(name = "isMatch")
    public int matched;

    @Override
    public String toString() {
        return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + matched +
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + owner + '\'' +
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + testName + '\'' +
                '}';
    }
}
