// Stand-in for the CSJ short-drama (DJX) SDK: extra facts sent with an answer.
package com.bytedance.sdk.djx.model;

import java.util.HashMap;
import java.util.Map;

public class DJXOthers {
    public final Map<String, Object> extra = new HashMap<>();
}
