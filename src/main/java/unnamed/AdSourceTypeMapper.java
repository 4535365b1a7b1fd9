/*
 * Maps an ad loader to a unified AdSourceType through a two-level lookup: an outer table keyed by
 * a source identifier string, and inner tables keyed by the loader's type number. The static
 * initializer builds every table once, when the class loads. resolveSourceType then reads the code
 * id from the loader's ad slot, picks the inner table, and looks up the loader's type there. Any
 * miss along that path yields OTHER. The tables are shared static state that no method guards with
 * a lock.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告源类型映射类
 * <p>根据广告源标识与加载器的类型编号，映射为统一的广告源类型。</p>
 */
public class AdSourceTypeMapper {

    /**
     * The outer key is compared against the value returned by resolveCodeId(). Because this is a
     * HashMap, registering a second table under an equal key replaces the first one. The field is
     * public and mutable, so other code can change the tables after class load.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeTable = new HashMap<>();

    static {
        // 每个广告源标识对应一张“类型编号 -> 广告源类型”的表
        Map<Integer, AdSourceType> firstTypes = new HashMap<>();
        // Each inner map is registered before it is filled. This works because the outer table
        // holds the same map object, so the later puts are visible to lookups.
        sourceTypeTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstTypes);

        // Type numbers only have meaning within their own source. For example, 6 maps to
        // REWARD_VIDEO here but to INTERACTION in the second table, and several numbers (3, 5 and
        // 7) collapse onto FEED.
        firstTypes.put(3, AdSourceType.FEED);
        firstTypes.put(5, AdSourceType.FEED);
        firstTypes.put(6, AdSourceType.REWARD_VIDEO);
        firstTypes.put(7, AdSourceType.FEED);
        firstTypes.put(8, AdSourceType.SPLASH);
        firstTypes.put(9, AdSourceType.INTERACTION);
        firstTypes.put(10, AdSourceType.BANNER);
        firstTypes.put(11, AdSourceType.INTERACTION);
        firstTypes.put(12, AdSourceType.FULL_VIDEO);

        // The second source uses a sparser, wider range of numbers (1 to 23). Any number not
        // listed, such as 3 or 22, falls through to OTHER in resolveSourceType.
        Map<Integer, AdSourceType> secondTypes = new HashMap<>();
        sourceTypeTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondTypes);

        secondTypes.put(1, AdSourceType.INTERACTION);
        secondTypes.put(2, AdSourceType.REWARD_VIDEO);
        secondTypes.put(4, AdSourceType.FEED);
        secondTypes.put(5, AdSourceType.FULL_VIDEO);
        secondTypes.put(6, AdSourceType.INTERACTION);
        secondTypes.put(7, AdSourceType.SPLASH);
        secondTypes.put(8, AdSourceType.FEED);
        secondTypes.put(12, AdSourceType.INTERACTION);
        secondTypes.put(15, AdSourceType.INTERACTION);
        secondTypes.put(16, AdSourceType.FEED);
        secondTypes.put(17, AdSourceType.FEED);
        secondTypes.put(20, AdSourceType.BANNER);
        secondTypes.put(21, AdSourceType.BANNER);
        secondTypes.put(23, AdSourceType.BANNER);

        Map<Integer, AdSourceType> thirdTypes = new HashMap<>();
        sourceTypeTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdTypes);

        thirdTypes.put(2, AdSourceType.SPLASH);
        thirdTypes.put(3, AdSourceType.FEED);
        thirdTypes.put(9, AdSourceType.FEED);
        // Insertion order does not matter, since entries are only ever read by key.
        thirdTypes.put(4, AdSourceType.FEED);
        thirdTypes.put(5, AdSourceType.FEED);
        thirdTypes.put(6, AdSourceType.REWARD_VIDEO);
        thirdTypes.put(7, AdSourceType.BANNER);
        thirdTypes.put(8, AdSourceType.INTERACTION);
        thirdTypes.put(10, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fourthTypes = new HashMap<>();
        sourceTypeTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthTypes);

        fourthTypes.put(1, AdSourceType.REWARD_VIDEO);
        fourthTypes.put(2, AdSourceType.FEED);
        fourthTypes.put(3, AdSourceType.INTERACTION);
        fourthTypes.put(4, AdSourceType.BANNER);
        fourthTypes.put(5, AdSourceType.FULL_VIDEO);
        fourthTypes.put(6, AdSourceType.SPLASH);
        fourthTypes.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fifthTypes = new HashMap<>();
        sourceTypeTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifthTypes);

        // This table has a single entry, so only type 1 resolves to something other than OTHER.
        fifthTypes.put(1, AdSourceType.FEED);

        Map<Integer, AdSourceType> sixthTypes = new HashMap<>();
        sourceTypeTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixthTypes);

        sixthTypes.put(1, AdSourceType.FEED);
        sixthTypes.put(2, AdSourceType.INTERACTION);
        sixthTypes.put(3, AdSourceType.FEED);
        sixthTypes.put(4, AdSourceType.SPLASH);
        sixthTypes.put(5, AdSourceType.REWARD_VIDEO);
        sixthTypes.put(6, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> seventhTypes = new HashMap<>();
        sourceTypeTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventhTypes);

        seventhTypes.put(1, AdSourceType.REWARD_VIDEO);
        seventhTypes.put(2, AdSourceType.FULL_VIDEO);
        seventhTypes.put(3, AdSourceType.FEED);
        seventhTypes.put(4, AdSourceType.FEED);
        seventhTypes.put(5, AdSourceType.FEED);
        // This is the only explicit OTHER entry. The result is the same as leaving 6 out, because
        // resolveSourceType falls back to OTHER for absent numbers.
        seventhTypes.put(6, AdSourceType.OTHER);
        seventhTypes.put(7, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> eighthTypes = new HashMap<>();
        sourceTypeTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighthTypes);

        eighthTypes.put(1, AdSourceType.REWARD_VIDEO);
        eighthTypes.put(2, AdSourceType.INTERACTION);
        eighthTypes.put(3, AdSourceType.FEED);
        eighthTypes.put(4, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> ninthTypes = new HashMap<>();
        sourceTypeTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninthTypes);

        ninthTypes.put(1, AdSourceType.SPLASH);
        ninthTypes.put(2, AdSourceType.REWARD_VIDEO);
        ninthTypes.put(3, AdSourceType.FULL_VIDEO);
        ninthTypes.put(5, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> tenthTypes = new HashMap<>();
        sourceTypeTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenthTypes);

        tenthTypes.put(1, AdSourceType.SPLASH);
        tenthTypes.put(2, AdSourceType.REWARD_VIDEO);
        tenthTypes.put(3, AdSourceType.FULL_VIDEO);
        tenthTypes.put(4, AdSourceType.INTERACTION);
        tenthTypes.put(5, AdSourceType.BANNER);
        tenthTypes.put(6, AdSourceType.FEED);
        tenthTypes.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> eleventhTypes = new HashMap<>();
        sourceTypeTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventhTypes);

        eleventhTypes.put(1, AdSourceType.SPLASH);
        eleventhTypes.put(2, AdSourceType.REWARD_VIDEO);
        eleventhTypes.put(4, AdSourceType.INTERACTION);
        eleventhTypes.put(5, AdSourceType.BANNER);
        eleventhTypes.put(8, AdSourceType.FEED);

        Map<Integer, AdSourceType> twelfthTypes = new HashMap<>();
        // The last table is registered but never filled, so every loader whose code id selects it
        // resolves to OTHER.
        sourceTypeTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfthTypes);
    }

    /**
     * Requires a non-null loader, since getAdSlot() is called on it directly. Never returns null.
     * Example: if the code id selects the second table and the loader's type is 2, the result is
     * REWARD_VIDEO; a type of 3 is absent there, so the result is OTHER.
     */
    public static AdSourceType resolveSourceType(AdLoader loader) {
        long s = System.currentTimeMillis();
        AdSourceType re = null;
        AdSlotBase adSlot = loader.getAdSlot();
        // A null slot, or a slot that is a NamedAdSource, skips the lookup entirely and ends up as
        // OTHER.
        if (adSlot != null && !(adSlot instanceof NamedAdSource)) {
            Map<Integer, AdSourceType> m = sourceTypeTable.get(loader.getAdSlot().resolveCodeId());
            // An unknown code id finds no inner table, which leaves the result null until the
            // fallback below.
            if (m != null) {
                re = m.get(loader.getAdType());
            }
        }
        // This single fallback covers all three misses: a skipped slot, an unknown code id, and an
        // unlisted type number.
        if (re == null) {
            re = AdSourceType.OTHER;
        }
        long e = System.currentTimeMillis();
        if (e - s > 1716202012442L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }
}
