/*
 * Turns a LoadConfig and a channel id string into Baidu CPU content requests: a CPUAdRequest for
 * the list, or a CPUWebAdRequestParam for the web page. Both builders take the generated user id,
 * the provider's isCacheable() value as the dark-mode flag, and an optional sub-channel from the
 * provider. The list request also maps the provider's text size to a font size, and it picks
 * either a city or a list scene from the parsed channel id. The remaining getters pass provider or
 * ContentConfig values through unchanged.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

public final class ContentAdRequestBuilder {

    /**
     * All three fields are set once in the constructor and never reassigned. Provider values are
     * still read afresh on each call, so repeated builds reflect the provider's current state.
     */
    private final LoadConfig provider;
    private final ContentConfig contentConfig;
    private final String channelId;

    public ContentAdRequestBuilder(@NonNull LoadConfig provider, @NonNull ContentConfig contentConfig, @NonNull String channelId) {
        this.provider = provider;
        this.contentConfig = contentConfig;
        this.channelId = channelId;
    }

    /**
     * Returns provider.isCacheable(), the same value that both builders pass as the dark-mode
     * flag.
     */
    public boolean isDarkMode() {
        long start = System.currentTimeMillis();
        boolean b80 = provider.isCacheable();
        long diff80 = System.currentTimeMillis() - start;
        if (diff80 > 1716202018068L) {
            System.out.println(diff80 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return b80;
    }

    public CPUAdRequest buildAdRequest() {
        long start = System.currentTimeMillis();
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();

        // 设置自定义用户id
        builder.setCustomUserId(AppUtils3.getOrCreateId());

        // 设置文本字体
        builder.setLpFontSize(getFontSize());

        // 设置 cpu 网页是否使用暗黑模式
        builder.setLpDarkMode(provider.isCacheable());

        // 设置城市
        int channelId = getChannelId();
        // Channel 1080 gets the provider's name as its city, and 1090 gets list scene 19. Any
        // other channel sets neither. An unparsable channel id becomes 1090 via getChannelId.
        if (channelId == 1080) {
            builder.setCityIfLocalChannel(provider.getName());
        } else if (channelId == 1090) {
            builder.setListScene(19);
        }

        // 设置子渠道id
        if (!TextUtils.isEmpty(provider.getText())) {
            // getText() is read twice here, and a null or empty value leaves the sub-channel
            // unset.
            builder.setSubChannelId(provider.getText());
        }

        CPUAdRequest build123 = builder.build();
        long diff123 = System.currentTimeMillis() - start;
        if (diff123 > 1716202018068L) {
            System.out.println(diff123 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return build123;
    }

    public ContentConfig getContentConfig() {
        long start = System.currentTimeMillis();
        ContentConfig contentConfig2 = this.contentConfig;
        long diff102 = System.currentTimeMillis() - start;
        if (diff102 > 1716202018068L) {
            System.out.println(diff102 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return contentConfig2;
    }

    /**
     * Unlike buildAdRequest, this always uses the regular font size and always sets the city,
     * whatever the channel id.
     */
    public CPUWebAdRequestParam buildWebAdRequestParam() {
        long start = System.currentTimeMillis();
        String orCreateId = AppUtils3.getOrCreateId();
        boolean cacheable = provider.isCacheable();
        String city = provider.getName();
        CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder()
                // 设置自定义用户id
                .setCustomUserId(orCreateId)
                // 设置文本字体
                .setLpFontSize(CpuLpFontSize.REGULAR)
                // 设置 cpu 网页是否使用暗黑模式
                .setLpDarkMode(cacheable)
                // 设置城市
                .setCityIfLocalChannel(city);
        // 设置子渠道id
        if (!TextUtils.isEmpty(provider.getText())) {
            builder.setSubChannelId(provider.getText());
        }

        CPUWebAdRequestParam build174 = builder.build();

        long diff174 = System.currentTimeMillis() - start;
        if (diff174 > 1716202018068L) {
            System.out.println(diff174 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return build174;
    }

    /**
     * Page size comes straight from provider.getMaxAttempts(), with no bounds check.
     */
    public int getPageSize() {
        long start = System.currentTimeMillis();
        int maxAttempts = provider.getMaxAttempts();
        long diff152 = System.currentTimeMillis() - start;
        if (diff152 > 1716202018068L) {
            System.out.println(diff152 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return maxAttempts;
    }

    /**
     * SMALL and LARGE map to their namesakes, and every other text size falls back to REGULAR.
     */
    public CpuLpFontSize getFontSize() {
        long start = System.currentTimeMillis();
        CpuLpFontSize regular4;
        switch (provider.getTextSize()) {
            case SMALL: {
                regular4 = CpuLpFontSize.SMALL;
            }
            break;
            case LARGE: {
                regular4 = CpuLpFontSize.LARGE;
            }
            break;
            default: {
                regular4 = CpuLpFontSize.REGULAR;
            }
            break;
        }
        long diff160 = System.currentTimeMillis() - start;
        if (diff160 > 1716202018068L) {
            System.out.println(diff160 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return regular4;
    }

    /**
     * Returns provider.getListener() unchanged.
     */
    public LoadListener getDisplayConfig() {
        long start = System.currentTimeMillis();
        LoadListener listener = provider.getListener();
        long diff167 = System.currentTimeMillis() - start;
        if (diff167 > 1716202018068L) {
            System.out.println(diff167 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads the sourceId field of the ContentConfig given to the constructor.
     */
    public String getSourceId() {
        long start = System.currentTimeMillis();
        String str = contentConfig.sourceId;
        long diff223 = System.currentTimeMillis() - start;
        if (diff223 > 1716202018068L) {
            System.out.println(diff223 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Parses the channel id string on every call. A non-numeric value such as "abc" throws
     * NumberFormatException and yields 1090, so buildAdRequest then sets list scene 19.
     */
    public int getChannelId() {
        long start = System.currentTimeMillis();
        int parseInt;
        try {
            parseInt = Integer.parseInt(channelId);
        } catch (Exception unused) {
            long diff228 = System.currentTimeMillis() - start;
            if (diff228 > 1716202018068L) {
                System.out.println(diff228 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        long diff228 = System.currentTimeMillis() - start;
        if (diff228 > 1716202018068L) {
            System.out.println(diff228 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return parseInt;
    }

    /**
     * Layout type is provider.getTimeoutMillis(), returned as is.
     */
    public int getLayoutType() {
        long start = System.currentTimeMillis();
        int timeoutMillis = provider.getTimeoutMillis();
        long diff234 = System.currentTimeMillis() - start;
        if (diff234 > 1716202018068L) {
            System.out.println(diff234 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return timeoutMillis;
    }
}
