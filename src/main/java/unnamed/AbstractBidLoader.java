/*
 * Base for bid-type ad loaders that sit in a chain next to an upper and a lower loader. configure
 * stores a bid price, fixes the ecpm to it, marks the load as started and calls load. loadAd then
 * reports success at once when that price is set, or otherwise calls requestBid, which here just
 * runs onStartLoad. beginLoad runs prepareLoad and then the subclass hook onStartLoad. When the
 * chain hands over an upper or lower loader while this one is idle, it sets the bid and compare
 * statuses and works out a price in cents. It then calls the subclass hook and may report the bid
 * result.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Bid 类型广告的基础抽象类
 */
public abstract class AbstractBidLoader extends AdLoader {

    /**
     * Filled by configure from its last argument; setLowerLoader reports the bid result only when
     * this is non-empty.
     */
    public String tagName;

    /**
     * 上级
     */
    public AdLoader upperLoader;
    /**
     * 下级
     */
    public AdLoader lowerLoader;
    public AdLoader nextLoader;

    /**
     * 跟踪的广告ID
     */
    public String adUnitId;
    /**
     * 真实上游广告的价格
     */
    public Double bidPrice;
    /**
     * 跟踪ID
     */
    public String trackingId;
    /**
     * 是否由上级触发竞价
     */
    @Deprecated
    public boolean isHighPriority;
    /**
     * 底价（单位：分）
     */
    public int floorPrice;
    /**
     * 比对的下游价格（单位：分）
     */
    public int compareEcpm;

    /**
     * 构造器
     *
     * @param adContext     广告上下文
     * @param adBaseSlot    广告槽位
     * @param configSubItem 广告配置的元素
     * @param adListener    广告结果回调
     * @param slotState     配置中的广告槽位状态
     * @param tagName       广告配置的标记名称
     */
    public AbstractBidLoader(Context adContext, AdSlotBase adBaseSlot, PositionConfigBean.PositionConfigItem configSubItem,
                             AdListener5 adListener, AdSlotState slotState, String tagName) {
        // The bid fields keep their defaults until configure runs, so bidPrice starts null and
        // loadAd takes the requestBid path.
        super(adContext, adBaseSlot, configSubItem, adListener, slotState, tagName);
    }

    /**
     * 开始加载，之后调用 {@link #onStartLoad()}
     */
    public void beginLoad() {
        long startTime = System.currentTimeMillis();
        AppLogger.debugLong(logTag,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + getSource().getName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        prepareLoad();
        onStartLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012417L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012417L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012417L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 开始加载一个广告对象
     *
     * @param adUnitId     被跟踪的竞价广告ID
     * @param bidPrice     原始广告的价格（单位：元）
     * @param trackingId   广告跟踪ID
     * @param tagName_ 跟踪的广告配置ID
     */
    public void configure(String adUnitId, Double bidPrice, String trackingId, String tagName_) {
        long startTime = System.currentTimeMillis();
        // The price is stored before load() runs; loadAd treats a non-null bidPrice as an
        // already-priced source and calls onAdLoaded instead of bidding.
        this.adUnitId = adUnitId;
        this.bidPrice = bidPrice;
        this.trackingId = trackingId;
        this.tagName = tagName_;

        // 设置固定优先级价格
        setFixedEcpm(bidPrice);

        // 设置开始加载的标记
        markLoadStarted();

        // 记录开始加载的时间
        statistics.setLoadStartTime(SystemClock.uptimeMillis());

        AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);

        load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012417L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在 {@link #beginLoad()} 中调用
     */
    public abstract void onStartLoad();

    /**
     * 链加载本广告源：已拿到竞价价格（{@link #configure}）即以该价格加载成功，等链选中后再由
     * {@link #beginLoad()} 加载广告；否则先竞价（{@link #requestBid()}）
     */
    @Override
    public void loadAd() {
        if (bidPrice != null) {
            onAdLoaded();
        } else {
            requestBid();
        }
    }

    /**
     * 不经服务端竞价的广告源直接加载；要竞价的平台加载器覆写为先取价
     */
    @Override
    public void requestBid() {
        onStartLoad();
    }

    /**
     * 设置上级数据成功后做的操作
     */
    public abstract void onUpperLoaded();

    /**
     * 设置下级数据成功后做的操作
     */
    public abstract void onLowerLoaded();

    /**
     * 加上配置的增量后去掉零头，再转换为分
     *
     * @param originEcpm 转换前的数值
     * @return 转换后的数值
     */
    public int toCents(double originEcpm) {
        long startTime = System.currentTimeMillis();
        BigDecimal revenueRatio = AdConfigManager.getInstance().getRevenueRatio();
        // Adds the configured ratio, truncates toward zero to whole units, then scales to cents.
        // Example: 12.34 with ratio 0.5 gives 12.84, then 12, then 1200. NaN or infinite input
        // makes BigDecimal.valueOf throw NumberFormatException, and intValue keeps only the low 32
        // bits of very large results.
        int cents = BigDecimal.valueOf(originEcpm)
                .add(revenueRatio)
                .setScale(0, RoundingMode.DOWN)
                .multiply(BigDecimal.valueOf(100))
                .intValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012417L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cents;
    }

    /**
     * 生成一个竞败比对的随机的 floorPrice
     *
     * @return 底价模拟上报的底价（单位：分）
     */
    public int calcRandomFloorPrice() {
        long startTime = System.currentTimeMillis();
        BigDecimal ecpmRate = AdConfigManager.getInstance().getEcpmRate();
        // Math.random() is in [0,1), so this is a whole number from 1 to 5, used as 0.01 to 0.05
        // below.
        double percent = Math.floor(Math.random() * 5 + 1);
        // With no upper loader the cap uses this loader's own ecpm, so with a non-negative rate
        // the result is its own ecpm minus the random step.
        double upperEcpm = upperLoader != null ? upperLoader.getEcpm() : getEcpm();
        // Takes the lower of two values: own ecpm less the step, and the upper ecpm plus the rate.
        // Example: own 10.00 with step 3 gives 9.97, while upper 9.50 with rate 0.20 gives 9.70,
        // so the limit is 9.70 and the price is 970 cents.
        double limitPrice = Math.min(this.getEcpm() - percent * 0.01, upperEcpm + ecpmRate.doubleValue());
        // intValue drops any fraction of a cent that is left after scaling by 100.
        int price = BigDecimal.valueOf(limitPrice)
                .multiply(BigDecimal.valueOf(100))
                .intValue();
        // Clamps to zero when the step or a low upper ecpm pushes the limit below zero.
        int result = Math.max(0, price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012417L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setUpperLoader(AdLoader upperLoader) {
        long startTime = System.currentTimeMillis();
        // The base class always handles the link first; the bid steps below run only while
        // isIdle() is true.
        super.setUpperLoader(upperLoader);

        if (isIdle()) {
            this.isHighPriority = true;
            // The upper and lower paths set the same two status codes in swapped order, 4/8 here
            // and 8/4 in setLowerLoader.
            setBidStatus(4);
            setCompareStatus(8);
            // Must be set before calcRandomFloorPrice, which reads upperLoader's ecpm and falls
            // back to this loader's own ecpm when it is null.
            this.upperLoader = upperLoader;
            this.floorPrice = calcRandomFloorPrice();
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onUpperLoaded();
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice);
            // Reports a win (true) with the floor price only when configure supplied a non-empty
            // tracking ID.
            if (!TextUtils.isEmpty(trackingId)) {
                // 上报竞价结果
                ErrorReporter.reportBidResult(statistics, true, floorPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012417L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLowerLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.setLowerLoader(adLoader);

        // The same idle guard as the upper path; when it is false only the base-class link is
        // kept.
        if (isIdle()) {
            this.isHighPriority = false;
            setBidStatus(8);
            setCompareStatus(4);
            this.lowerLoader = adLoader;
            // Converts the lower loader's ecpm with toCents. Example: 8.60 with ratio 0 gives 8,
            // then 800 cents.
            this.compareEcpm = toCents(adLoader.getEcpm());
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lowerLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.compareEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.compareEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLowerLoaded();
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + compareEcpm);

            // markFail runs after onLowerLoaded, so the hook still sees compareEcpm. It is skipped
            // when the config asks for a forced refresh.
            if (!AdConfigManager.getInstance().shouldForceRefresh()) {
                markFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // This path checks tagName, not trackingId, and reports false with the compare price.
            if (!TextUtils.isEmpty(tagName)) {
                // 上报竞价结果
                ErrorReporter.reportBidResult(statistics, false, this.compareEcpm);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012417L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
