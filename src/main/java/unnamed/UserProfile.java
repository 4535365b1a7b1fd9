/*
 * Holds the user profile payload that fastjson fills from JSON. Top-level fields carry level,
 * experience, tickets, server times, modes and guide flags. Nested static classes model viewing
 * history, daily statistics, withdrawal items, balance and stair rules, ad timing, membership
 * goods and drama configuration. Each field is public and bound to its JSON key by @JSONField. A
 * key missing from the JSON keeps the field's initializer, such as -1 for viewOrder or an empty
 * list. The methods leave their own object unchanged: MemberGoods picks a pay type from its
 * payTypes list, and TopDramaConfig converts or duplicates itself.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户个人资料页接口数据
 */
public class UserProfile {

    /**
     * Five label strings are each produced by one StringDecoder.decode call when the class loads.
     * Being static final, they are computed once and shared by every instance rather than decoded
     * per use.
     */
    public static final String LABEL_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL_QUINARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Paired today/total counters for ticket additions, episodes opened and episodes watched to
     * the end, plus a long dataTime. All are primitives, so an absent key reads as 0.
     */
    public static class UserStatistics {

        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;

        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;

        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;

        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;

        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;

        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;

        @JSONField(name = "dataTime")
        public long dataTime;
    }

    /**
     * One watched drama's record. The two episode lists start as empty ArrayLists, so a payload
     * without those keys still gives non-null lists that callers can iterate or query with
     * contains.
     */
    public static class ViewDrama {

        @JSONField(name = "id")
        public String id; // 剧ID

        @JSONField(name = "dramaSourceType")
        public int dramaSourceType; // 剧来源类型

        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>(); // 已解锁过的剧集列表

        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>(); // 已播完的剧集列表

        /**
         * Kept as a string, unlike the millisecond longs userCtime and currTime on the profile, so
         * any date math needs parsing first.
         */
        @JSONField(name = "lastViewTime")
        public String lastViewTime; // 最后观看日期

        @JSONField(name = "lastViewNo")
        public int lastViewNo; // 最后观看的剧集

        /**
         * The initializer runs before fastjson sets fields, so a payload without this key reads as
         * -1 (no award) rather than 0. A 0 would look like a claimable award at episode index 0.
         */
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1; // 领取完播奖励的剧集索引，-1表示无奖励，大于-1表示可领取

        /**
         * The same -1 default as the profile-level viewOrder, so an unset order can be told apart
         * from 0.
         */
        @JSONField(name = "viewOrder")
        public int viewOrder = -1; // 该剧为用户观看为第几个剧
    }

    /**
     * One withdrawal option. amount is a string, so arithmetic needs parsing. withdrawConditions
     * has no initializer and is null when the key is absent, so check it before iterating.
     */
    public static class WithdrawInfo {

        @JSONField(name = "type")
        public int type; // 提现类型

        @JSONField(name = "ord")
        public int ord; // 排序，从低到高排序

        @JSONField(name = "withdrawStatus")
        public int withdrawStatus; // 提现条目可提现状态

        @JSONField(name = "withdrawId")
        public String withdrawId; // 提现条目ID

        @JSONField(name = "amount")
        public String amount; // 金额

        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions; // 条件列表

        /**
         * A single requirement pairing a conditionType with its numeric targetNum. lastShow is an
         * int flag rather than a boolean, so compare it by value.
         */
        public static class WithdrawCondition {

            @JSONField(name = "conditionType")
            public int conditionType; // 条件类型

            @JSONField(name = "targetNum")
            public int targetNum; // 条件目标值

            @JSONField(name = "lastShow")
            public int lastShow; // 是否为最后一个条件
        }
    }

    /**
     * Defaults to 1 when the response omits it, whereas the per-drama dramaSourceType in ViewDrama
     * has no initializer and falls back to 0.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1; // 剧来源类型

    /**
     * No initializer, so this is null rather than empty when the key is missing.
     */
    @JSONField(name = "everydayTasks")
    public List<DailyTask> everydayTasks; // 每日任务

    /**
     * Starts empty, so lookups over viewing history work even before any drama is reported.
     */
    @JSONField(name = "viewDramaDetails")
    public List<ViewDrama> viewDramaDetails = new ArrayList<>(); // 观看过的剧集

    /**
     * -1 marks an unset order when the key is absent, matching ViewDrama.viewOrder.
     */
    @JSONField(name = "viewOrder")
    public int viewOrder = -1; // 观看顺序

    @JSONField(name = "highEcpmComparePre")
    public PageStat highEcpmComparePre; // 进入页面的高ecpm广告统计数据

    @JSONField(name = "highEcpmJudgeList")
    public List<AdVideoStats> highEcpmJudgeList; // 高ecpm判断列表

    @JSONField(name = "fastAdConfig")
    public FastAdConfig fastAdConfig; // 快速看广告业务配置

    @JSONField(name = "userGroupPlus")
    public int userGroupPlus; // 是否为变现组

    @JSONField(name = "activityChannel")
    public int activityChannel; // 活动渠道

    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo; // 会员相关信息

    /** One entry of the server's high-ecpm judgement list; the app reads none of its values. */
    public static class HighEcpmJudge {
    }

    /**
     * Timing and threshold settings for ads. The *Sec fields are doubles, so fractional seconds
     * such as 1.5 survive parsing. Two fields are boxed Integer, so an absent key stays null
     * instead of reading as 0.
     */
    public static class FastAdConfig {

        @JSONField(name = "interactionAdType")
        public int interactionAdType; // 互动广告类型 1全屏 2沉浸式

        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec; // 互动广告间隔时间

        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec; // 互动广告请求广告超时时间

        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec; // 第一次广告请求超时

        /**
         * A string, unlike the double firstAdMinEcpm, so apply it only after parsing it to a
         * number.
         */
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount; // 激励视频广告ecpm折扣系数

        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm; // 第一次广告最低能接受的ecpm单价 低于不显示 单位元

        @JSONField(name = "secondAdToast")
        public String secondAdToast; // 第二次广告成功后的toast文案

        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec; // 红包多少秒自动打开

        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex; // 强制观看多少个红包广告后开始强制

        /**
         * Boxed Integer: when the key is absent this is null, and unboxing it into an int throws
         * NullPointerException, so callers must null-check first.
         */
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes; // 强制观看红包广告间隔次数 -1 表示一直强制  1表示每次，2表示每2个为一个轮回

        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec; // 看完剧后多久自动播放下一个剧

        @JSONField(name = "selectDramaAdCloseType")
        public int selectDramaAdCloseType; // 选剧广告关闭策略 1热剧固定样式，2热剧随机样式 3全部随机样式
        
        /**
         * Also boxed, so null means the key was absent; check before unboxing, as with
         * forceViewAdIntervalTimes.
         */
        @JSONField(name = "selectDramaAdCloseSec")
        public Integer selectDramaAdCloseSec; // 选剧广告关闭按钮显示多少秒
    }

    @JSONField(name = "userLevel")
    public int userLevel; // 用户等级

    @JSONField(name = "userExp")
    public long userExp; // 用户经验

    @JSONField(name = "newUser")
    public boolean newUser; // 是否为新用户

    @JSONField(name = "currMovieTicket")
    public int currMovieTicket; // 当前影院券

    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket; // 拥有的总影院券

    @JSONField(name = "userCtime")
    public long userCtime; // 用户注册时间，毫秒

    /**
     * Both this and userCtime are server-side milliseconds, so currTime minus userCtime gives
     * account age on the server clock. For example, a difference of 86400000 is one day.
     */
    @JSONField(name = "currTime")
    public long currTime; // 当前服务器时间，毫秒

    @JSONField(name = "configInfo")
    public ConfigInfo configInfo; // 配置信息

    public static class DailyTask {

        public int current;
        public int target;
    }

    /**
     * Two progress models live side by side, selected by balanceVersion. Read balanceVersion
     * before choosing between adTimes and adTimesRedpackRateReverses, since the other field may be
     * unset.
     */
    public static class BalanceInfo {

        @JSONField(name = "balanceVersion")
        public int balanceVersion; // 余额版本，0新余额，1老余额

        /**
         * Available and total balances are doubles in yuan, while showBalance below is a separate
         * string meant for display.
         */
        @JSONField(name = "balance")
        public double balance; // 可用余额，元

        @JSONField(name = "totalBalance")
        public double totalBalance; // 累计余额，元

        @JSONField(name = "addTimes")
        public int addTimes; // 总收益次数

        @JSONField(name = "adTimes")
        public int adTimes; // 可提现进度，仅balanceVersion=1采用此字段

        @JSONField(name = "adTimesRedpackRateReverses")
        public List<AdTimesRedpackRate> adTimesRedpackRateReverses; // 可提现进度与红包获取比例，balanceVersion=0采用此字段

        @JSONField(name = "effectTime")
        public long effectTime; // 账户可用时间

        @JSONField(name = "expireTime")
        public long expireTime; // 账户过期时间

        @JSONField(name = "balanceStairConfig")
        public BalanceStairConfig balanceStairConfig;

        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;

        /**
         * 返利比例，0-1
         */
        @JSONField(name = "cashbackRate")
        public double cashbackRate;

        /**
         * 最低提现金额，元，返利跟现金都是使用这个
         */
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;

        /**
         * Held as text apart from the numeric balance, so it can differ in formatting from
         * balance.
         */
        @JSONField(name = "showBalance")
        public String showBalance;

        /**
         * 余额获取比例
         */
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<WithdrawBalanceRatio> withdrawBalanceRatioConfigs;

        /**
         * Per-user withdrawal counters measured against the active config. Money amounts here are
         * strings, while ratios are doubles.
         */
        public static class UserWithdrawInfo {

            @JSONField(name = "configId")
            public int configId; // 配置ID

            @JSONField(name = "withdrawMoney")
            public String withdrawMoney; // 已提现

            @JSONField(name = "withdrawTimes")
            public int withdrawTimes; // 总提现次数

            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes; // 达到配置的提现次数

            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes; // 符合最小每次提现累计多少次

            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes; // 今日提现次数

            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney; // 今日提现金额

            @JSONField(name = "withdrawRatio")
            public double withdrawRatio; // 提现多少比例视为完成

            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit; // 当日提现金额上限

            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes; // 当前配置下的提现总次数

            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney; // 当前配置下的最小提现累计金额，超过此金额累计时间才叠加

            /**
             * Double.MIN_VALUE is the smallest positive double, about 4.9e-324, not a negative
             * number. An absent key therefore reads as a tiny positive value rather than 0.0, and
             * can be detected with == Double.MIN_VALUE.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE; // 返利比例，0-1

            @JSONField(name = "configVersion")
            public int configVersion; // 用于升级,对比大小

        }

        /**
         * One progress step, pairing a long adTimes threshold with a redpackRate kept as a string.
         */
        public static class AdTimesRedpackRate {

            @JSONField(name = "adTimes")
            public long adTimes;

            @JSONField(name = "redpackRate")
            public String redpackRate;
        }

        /**
         * Each entry ties a level band from startLv to endLv to a withdrawRatio and a remaining
         * cashbackRatio. endLv is stored multiplied by 10000, so a maximum of 1.5 arrives as
         * 15000.
         */
        public static class WithdrawBalanceRatio {
            /**
             * 最小系数
             */
            @JSONField(name = "startLv")
            public long startLv;

            /**
             * 最大系数乘以 10000
             */
            @JSONField(name = "endLv")
            public long endLv;

            /**
             * 当前系数比例
             */
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;

            /**
             * 提现是否全部提现，1是，返回剩余返利，0否，不返回剩余返利
             */
            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;

            /**
             * 剩余返利比例
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;

            @JSONField(name = "configId")
            public int configId;

            /**
             * Joins six decoded labels with the six field values in declaration order and a
             * closing brace. StringDecoder.decode runs six times on every call because nothing
             * caches its results.
             */
            @Override
            public String toString() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + startLv + StringDecoder.decode(new byte[]{}, new byte[]{}) + endLv + StringDecoder.decode(new byte[]{}, new byte[]{}) + withdrawRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + noWithdrawAllUpgrade + StringDecoder.decode(new byte[]{}, new byte[]{}) + cashbackRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + configId + "}";
            }
        }

        /**
         * Tiered balance rules: each StairConfig pairs a band of current balance with a min/max
         * amount to add, and noAdDivide applies when no ad is involved.
         */
        public static class BalanceStairConfig {

            @JSONField(name = "noAdDivide")
            public String noAdDivide; // 无广告时的分成比例

            @JSONField(name = "stairConfigs")
            public List<StairConfig> stairConfigs;

            /**
             * All bounds are strings, so compare them after parsing to numbers. Lexical comparison
             * puts "10" before "9".
             */
            public static class StairConfig {

                /**
                 * 最小当前金额
                 */
                @JSONField(name = "currBalanceMin")
                public String currBalanceMin;

                /**
                 * 最大当前金额
                 */
                @JSONField(name = "currBalanceMax")
                public String currBalanceMax;

                /**
                 * 增加余额最小值
                 */
                @JSONField(name = "addBalanceMin")
                public String addBalanceMin;

                /**
                 * 增加余额最大值
                 */
                @JSONField(name = "addBalanceMax")
                public String addBalanceMax;

                /**
                 * 配置ID
                 */
                @JSONField(name = "id")
                public String id;
            }
        }
    }

    /**
     * Compared as strings, so "1" is not equal to the int 1. realUserMode and userMode use the
     * same 1/2/3 scale but may differ.
     */
    @JSONField(name = "realUserMode")
    public String realUserMode; // 用户真实模式，1=A，2=B，3=C

    @JSONField(name = "userMode")
    public String userMode; // 用户分配的模式，1=A，2=B，3=C

    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion; // 0v1，1v2

    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo; // 余额状态信息

    @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData; // 用户统计数据

    @JSONField(name = "withdrawGuide")
    public int withdrawGuide; // 提现指引，0隐藏，1新手指引(0元可提现)，2进度指引->已解锁，3已解锁立即提现(按钮显示灰色)，4进度指引-》未解锁

    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos; // 提现信息

    /**
     * 首个解锁剧奖励状态，0领取，1已领取，2无首个解锁剧
     */
    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;

    /**
     * 首个解锁剧进度
     */
    @JSONField(name = "firstUnlockAwardEpisodeNo")
    public int firstUnlockAwardEpisodeNo;

    /**
     * 会员持续时间内, 免看广告, 免提新手限制
     */
    public static class MemberInfo {

        /**
         * Membership data: the user's current membership, the purchasable goods, and carousel
         * dramas that reuse the ConfigInfo.RecommendDrama shape.
         */
        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;

        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;

        @JSONField(name = "carouselDramas")
        public List<ConfigInfo.RecommendDrama> carouselDramas;

        /**
         * The current membership window as long startTime and expireTime. memberType and memberDay
         * share names with the matching MemberGoods fields.
         */
        public static class UserMemberInfo {

            @JSONField(name = "startTime")
            public long startTime;

            @JSONField(name = "expireTime")
            public long expireTime;

            @JSONField(name = "memberType")
            public int memberType;

            @JSONField(name = "memberDay")
            public int memberDay;

            @JSONField(name = "preOrderId")
            public String preOrderId;

            @JSONField(name = "payTimes")
            public int payTimes; // 已付费次数
        }

        public static class MemberGoods {

            /**
             * 1单月,2季度,4半年,8一年
             */
            public static final int PAY_TYPE_SINGLE = 1;
            public static final int PAY_TYPE_TEN = 10;
            public static final int PAY_TYPE_TWENTY = 20;

            /**
             * PAY_TYPE_SINGLE, TEN and TWENTY are final constants, while TWO, FOUR, EIGHT and ONE
             * are non-final statics shared across all instances. hasPayTypeOne and hasPayTypeTwo
             * read the current values of ONE and TWO on each call.
             */
            public static int PAY_TYPE_TWO = 2;
            public static int PAY_TYPE_FOUR = 4;
            public static int PAY_TYPE_EIGHT = 8;
            public static int PAY_TYPE_ONE = 1;

            /**
             * Amount in fen held as text; for example, "990" stands for 9.90 yuan after parsing
             * and dividing by 100.
             */
            @JSONField(name = "firstPrice")
            public String firstPrice; // 首次产品售价,单位分

            @JSONField(name = "firstPeriod")
            public int firstPeriod; // 首次扣费期数

            @JSONField(name = "firstPeriodType")
            public int firstPeriodType; // 首次扣费周期单位 1:天，2:月

            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime; // 首次扣费时间

            @JSONField(name = "firstDeductionType")
            public int firstDeductionType; // 首次扣费类型

            @JSONField(name = "status")
            public String status; // 状态

            @JSONField(name = "payType")
            public int payType; // 支付类型

            @JSONField(name = "defaultPayType")
            public int defaultPayType; // 默认支付类型

            /**
             * Nullable; every method below treats null and empty the same way.
             */
            @JSONField(name = "payTypes")
            public List<Integer> payTypes; // 自动续费支持的续费类型, 这里借用到表示所支持的所有续费类型

            /**
             * Prefers defaultPayType when it is positive and listed, else the first list entry,
             * else 0. For example, default 4 with [1,2] gives 1, default 2 with [1,2] gives 2, and
             * default 2 with a null list gives 0. contains boxes defaultPayType and matches by
             * equals, so the comparison is by value.
             */
            public int resolvePayType() {
                if (defaultPayType > 0 && payTypes != null && payTypes.contains(defaultPayType)) {
                    return defaultPayType;
                }
                if (payTypes == null || payTypes.isEmpty()) {
                    return 0;
                }
                return payTypes.get(0);
            }

            /**
             * Returns true on the first entry equal to PAY_TYPE_ONE. A null or empty list gives
             * false.
             */
            public boolean hasPayTypeOne() {
                if (payTypes == null || payTypes.isEmpty()) {
                    return false;
                }
                for (Integer payType : payTypes) {
                    // The null check comes first because == against an int unboxes the Integer,
                    // which would throw on a null entry. The unboxing also makes this a value
                    // comparison, not an identity check.
                    if (payType != null && payType == PAY_TYPE_ONE) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * Same scan as hasPayTypeOne, but against the current value of PAY_TYPE_TWO.
             */
            public boolean hasPayTypeTwo() {
                if (payTypes == null || payTypes.isEmpty()) {
                    return false;
                }
                for (Integer payType : payTypes) {
                    if (payType != null && payType == PAY_TYPE_TWO) {
                        return true;
                    }
                }
                return false;
            }

            @JSONField(name = "originalPrice")
            public String originalPrice; // 产品售价

            @JSONField(name = "unitPrice")
            public String unitPrice; // 产品折算后价格

            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow; // sdk显示版本

            /**
             * Status codes arrive as strings, so compare them with "1" and "2", not ints.
             */
            @JSONField(name = "shelveStatus")
            public String shelveStatus; // 上架状态 1：上架 2：下架

            @JSONField(name = "icon")
            public String icon; // 产品icon

            @JSONField(name = "commodityName")
            public String commodityName; // 商品名称

            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName; // 商户主体名称

            @JSONField(name = "commodityProperty")
            public String commodityProperty; // 商品属性

            @JSONField(name = "memberType")
            public int memberType; // 开通权益

            @JSONField(name = "prdId")
            public String prdId; // 商品id

            @JSONField(name = "prdName")
            public String prdName; // 商品名称

            @JSONField(name = "timeliness")
            public String timeliness; // 商品时效id，下单时必传

            @JSONField(name = "showCommodityName")
            public String showCommodityName; // 展示的商品名称

            @JSONField(name = "memberDay")
            public int memberDay; // 商品时效天数

            @JSONField(name = "commodityId")
            public String commodityId; // 商品id

            @JSONField(name = "tips")
            public String tips; // 提示语, 强制折扣时, 后端可能会返回折扣文案或是提示文案

            @JSONField(name = "remark")
            public String remark; // 备注

            @JSONField(name = "mchid")
            public String mchid; // 商户号

            @JSONField(name = "subDesc")
            public String subDesc; // 小标识

            @JSONField(name = "expireTime")
            public long expireTime; // 失效时间
        }
    }

    /**
     * Server configuration for rewards, unlocking, levels and drama lists. The type and
     * recommendation lists start empty, while topDramaConfigs and lvConfigs stay null when their
     * keys are absent.
     */
    public static class ConfigInfo {

        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward; // 剧集余额奖励

        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket; // 首次，0点到解锁广告获得影院券

        /**
         * Money and ecpm thresholds here are strings, so parse them before comparing with numeric
         * ecpm or balance values.
         */
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward; // 最大余额奖励

        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio; // 观看剧集完成率

        @JSONField(name = "minEcpm")
        public String minEcpm; // 最低允许ecpm

        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo; // 解锁剧集配置

        @JSONField(name = "dramaTypeConfigs")
        public List<DramaType> dramaTypeConfigs = new ArrayList<>(); // 剧分类配置

        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>(); // 推荐剧配置

        @JSONField(name = "topDramaConfigs")
        public List<TopDramaConfig> topDramaConfigs; // 置顶剧配置

        @JSONField(name = "lvConfigs")
        public List<LevelConfig> lvConfigs; // 等级配置

        /**
         * A drama category sorted ascending by ord. Both lists start empty, so a category without
         * exclusions or special slots needs no null check.
         */
        public static class DramaType {

            @JSONField(name = "type")
            public int type; // 剧分类类型
            
            @JSONField(name = "typeName")
            public String typeName; // 剧分类类型名称

            @JSONField(name = "ord")
            public int ord; // 排序值，升序

            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>(); // 不限制连着出现的剧ID

            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>(); // 特列限制配置

            public static class SpecialIdxConfig {

                @JSONField(name = "id")
                public String id; // 剧id

                /**
                 * Zero-based, so idx 0 is the first playback slot.
                 */
                @JSONField(name = "idx")
                public int idx; // 播放索引，从0开始

                @JSONField(name = "heatType")
                public int heatType; // 热度类型 1 普通热度，2 平台推荐热度，3 指定为重磅
                
                @JSONField(name = "heatNum")
                public long heatNum; // 热度值
            }
        }

        public static class TopDramaConfig {

            @JSONField(name = "dramaId")
            public String dramaId;

            @JSONField(name = "dramaName")
            public String dramaName;

            @JSONField(name = "desc")
            public String desc;

            @JSONField(name = "type")
            public int type;

            @JSONField(name = "typeName")
            public String typeName;

            @JSONField(name = "heatNum")
            public long heatNum;

            @JSONField(name = "coverUrl")
            public String coverUrl;

            @JSONField(name = "playUrl")
            public String playUrl;

            @JSONField(name = "dramaSourceType")
            public int dramaSourceType;

            @JSONField(name = "maxEpisodeNo")
            public int maxEpisodeNo;

            @JSONField(name = "current")
            public int current;

            /**
             * Maps onto a DramaScript: dramaName becomes title, the text typeName (not the int
             * type) becomes type, coverUrl becomes coverImage, and maxEpisodeNo becomes total. For
             * example, maxEpisodeNo 80 with current 12 gives total 80 and current 12. desc,
             * heatNum, playUrl and dramaSourceType are not carried over.
             */
            public DramaScript toSummary() {
                DramaScript summary = new DramaScript();
                summary.dramaId = dramaId;
                summary.title = dramaName;
                summary.type = typeName;
                summary.coverImage = coverUrl;
                summary.total = maxEpisodeNo;
                summary.current = current;
                return summary;
            }

            /**
             * Copies all eleven fields into a new object. Each is a primitive or a String, so the
             * copy shares no mutable state with the source. other must be non-null, or the first
             * field read throws NullPointerException.
             */
            public static TopDramaConfig copy(TopDramaConfig other) {
                TopDramaConfig config = new TopDramaConfig();
                config.dramaSourceType = other.dramaSourceType;
                config.dramaId = other.dramaId;
                config.dramaName = other.dramaName;
                config.desc = other.desc;
                config.type = other.type;
                config.typeName = other.typeName;
                config.heatNum = other.heatNum;
                config.coverUrl = other.coverUrl;
                config.playUrl = other.playUrl;
                config.maxEpisodeNo = other.maxEpisodeNo;
                config.current = other.current;
                return config;
            }
        }

        /**
         * One level's experience band from startExp to endExp, against which the profile's userExp
         * can be matched.
         */
        public static class LevelConfig {

            @JSONField(name = "lv")
            public int lv; // 等级

            @JSONField(name = "startExp")
            public long startExp; // 开始经验

            @JSONField(name = "endExp")
            public long endExp; // 结束经验
        }

        /**
         * A recommended drama entry, reused by MemberInfo.carouselDramas as its element type.
         */
        public static class RecommendDrama {

            @JSONField(name = "id")
            public String id; // 剧id

            @JSONField(name = "heatNum")
            public long heatNum; // 热度值

            @JSONField(name = "dramaName")
            public String dramaName; // 剧名称

            @JSONField(name = "center")
            public int center;


            @JSONField(name = "coverUrl")
            public String coverUrl;

            @JSONField(name = "recommendation")
            public String recommendation;
        }

        /**
         * Holds a global unlocked-episode count alongside a per-drama list of special cases keyed
         * by drama id. That list starts empty when the key is absent.
         */
        public static class UnlockEpisodeConfig {

            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode; // 全局解锁集数

            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<>(); // 特列解锁配置

            public static class SpecialUnlockConfig {

                @JSONField(name = "id")
                public String id; // 剧id

                @JSONField(name = "idx")
                public int idx; // 解锁集数

                /**
                 * Uses the same 1/2/3 heat scale as DramaType.SpecialIdxConfig.heatType.
                 */
                @JSONField(name = "heatType")
                public int heatType; // 热度类型 1 普通热度，2 平台推荐热度，3 指定为重磅

            }
        }
    }
}
