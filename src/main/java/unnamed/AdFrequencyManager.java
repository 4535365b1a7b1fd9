/*
 * Decides whether an ad placement may be shown by checking per-placement rules from a JSON list
 * that is kept in memory and persisted in an MMKV store. updateConfig parses new rules into
 * placementMap at once and writes the raw JSON to MMKV on a background task. canShow loads the map
 * from MMKV on first use, then finds the rule for the placement code. It compares days since the
 * user registered with the rule's day limit, and a stored counter with its times limit. A rule is
 * kept only when one of its user groups passes the current check-digit match.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdFrequencyManager {
    private static final String CACHE_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdFrequencyManager.class.getSimpleName();

    private AdFrequencyManager() {
    }

    /**
     * Holder idiom: the JVM builds INSTANCE only when InstanceHolder is first touched, so the
     * single instance is created lazily and the class-initialization lock makes that creation
     * happen once.
     */
    private static final class InstanceHolder {
        private static final AdFrequencyManager INSTANCE = new AdFrequencyManager();
        public static AdFrequencyManager getInstance() {
          return INSTANCE;
        }
    }

    public static AdFrequencyManager getInstance() {
        return InstanceHolder.getInstance();
    }

    // 缓存映射，key：广告位，value：广告位规则
    private Map<String, AdPlacementRule> placementMap = null;
    /**
     * Final and assigned in the instance initializer below, which runs once because the
     * constructor is private and only the holder calls it.
     */
    private final MMKV mmkv;

    {
        mmkv = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    }

    /**
     * Reloads from MMKV only while placementMap is null, using "" as the default for a missing
     * key. If parsing leaves the map null, such as when no device id is available, every later
     * call reads and parses the stored string again.
     */
    private Map<String, AdPlacementRule> getPlacementMap() {
        if (placementMap == null) {
            String cacheStr = mmkv.decodeString(CACHE_KEY, "");
            parseConfig(cacheStr);
        }
        return placementMap;
    }

    // 保存到MMKV
    private void saveToCache(String config) {
        try {
            mmkv.encode(CACHE_KEY, config);
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns without touching placementMap when the device id is empty or config is null, so
     * existing rules stay in place. Otherwise it replaces the map with one keyed by adPlacement.
     * When several matching rules share a placement, the last one in the list wins.
     */
    private void parseConfig(String config) {
        String deviceId = DeviceInfo2.getDeviceId(AppContext.getContext());
        // device id 未获取到
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        if (config == null) {
            return;
        }
        try {
            // Any parse or iteration exception lands in the empty catch. Rules already put before
            // the failure stay in the new map.
            List<AdPlacementRule> rules = JSON.parseArray(config, AdPlacementRule.class);
            if (rules != null) {
                // 初始化映射表
                placementMap = new HashMap<>();

                // 解析每条规则，匹配用户组
                for (AdPlacementRule rule : rules) {
                    // A rule without userGroup yields null here, and looping over null throws. The
                    // catch below absorbs it, and the remaining rules are not read.
                    String[] userGroups = rule.getUserGroups();
                    for (String s : userGroups) {
                        if (CheckCodeUtils.matchesCurrentCheckDigit(s)) {
                            placementMap.put(rule.adPlacement, rule);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 判断是否可以显示广告（是否在曝光限制内）
     */
    public boolean canShow(String placementCode) {
        // Returns false whenever no rules are loaded (null or empty map), no rule exists for the
        // code, or the stored rule is null.
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String placementCodeShow = placementCode + StringDecoder.decode(new byte[]{}, new byte[]{});
        Map<String, AdPlacementRule> placementMap = getPlacementMap();
        if (placementMap == null) {
            placementCodeShow = placementCode + StringDecoder.decode(new byte[]{}, new byte[]{});
            placementCodeShow = placementCode + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        if (placementMap.isEmpty()) {
            placementCodeShow = placementCode + StringDecoder.decode(new byte[]{}, new byte[]{});
            placementCodeShow = placementCode + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        // 获取当前广告位对应的规则，没有找到不展示，找到根据规则逻辑计算
        if (placementMap.containsKey(placementCode)) {
            AdPlacementRule rule = placementMap.get(placementCode);
            
            if (rule != null) {
                placementCodeShow = placementCode + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                
                String dayAndTimes = rule.dayAndTimes;
                
                try {
                    // dayAndTimes holds two integers: a day limit, then a show limit. A missing
                    // second part, non-numeric text or a null field throws, and the catch returns
                    // false.
                    String[] dts = dayAndTimes.split(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    
                    int day = Integer.parseInt(dts[0]);
                    int times = Integer.parseInt(dts[1]);
                    
                    placementCodeShow = placementCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + day;
                    placementCodeShow = placementCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + times;
                    
                    // 计算用户注册至今的天数
                    long nowTime = System.currentTimeMillis();
                    // With no user info, nowTime stays at the current time, so daysBetween gets
                    // the same instant for both arguments.
                    UserInfo3 userInfo3 = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
                    if (userInfo3 != null) {
                        long userRegisterTime = userInfo3.registerTime;
                        nowTime = userRegisterTime;
                    }
                    long dayCont = DateUtils2.daysBetween(nowTime, System.currentTimeMillis());
                    
                    placementCodeShow = placementCode + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + dayCont
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    
                    // 在限定天数内
                    if (dayCont < day) {
                        placementCodeShow = placementCode + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + dayCont;
                        // A times value of -1 means no count limit, so any user inside the day
                        // window may see the ad.
                        if (times != -1) {
                            long counter = AppStatePrefs.getCounter();
                            placementCodeShow = placementCode + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + counter
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            // Inclusive check. With times=3, a counter of 3 still returns true,
                            // and only 4 or more returns false. The counter comes from
                            // AppStatePrefs and is not keyed by placementCode here.
                            if (counter <= times) {
                                placementCodeShow = placementCode + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + times;
                                placementCodeShow = placementCode + StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                return true;
                            }
                        } else {
                            placementCodeShow = placementCode + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + times;
                            placementCodeShow = placementCode + StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return true;
                        }
                        
                        placementCodeShow = placementCode + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + dayCont;
                        placementCodeShow = placementCode + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        return false;
                    }
                    
                    placementCodeShow = placementCode + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + dayCont;
                    placementCodeShow = placementCode + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    return false;
                    
                } catch (Exception ex) {
                    placementCodeShow = placementCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + ex.toString();
                    placementCodeShow = placementCode + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    return false;
                }
            }
            placementCodeShow = placementCode + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            placementCodeShow = placementCode + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        } else {
            placementCodeShow = placementCode + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            placementCodeShow = placementCode + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        
        return false;
    }

    /**
     * 更新广告位规则配置，保存到内存和MMKV
     */
    public void updateConfig(String Str) {
        if (!TextUtils.isEmpty(Str)) {
            // 先更新内存字段
            parseConfig(Str);
            // 再异步保存
            TaskExecutor.getInstance().execute(() -> saveToCache(Str));
        }
    }

    // 广告位与用户组对应的规则类
    public static class AdPlacementRule {
        @JSONField(name = "userGroup")
        public String userGroup;
        
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;
        
        @JSONField(name = "adPlacement")
        public String adPlacement;

        /**
         * Splits userGroup on a decoded separator. parseConfig then tests each piece against the
         * current check digit.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
    }
}
