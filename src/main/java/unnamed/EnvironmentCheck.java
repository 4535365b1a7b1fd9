/*
 * Decides from configuration and the distribution channel whether the app is allowed, and supplies
 * a fixed preset list. isAllowed lets a non-null override from the component config provider
 * decide first. Otherwise it compares the runtime channel with five decoded values. checkChannel
 * instead matches the build constant AppConstants6.CHANNEL against a trigger list and returns
 * false only on a hit.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnvironmentCheck {

    /**
     * 优先使用组件配置给出的结果，没有时按渠道号判断
     */
    public static boolean isAllowed() {
        // A non-null override wins outright, so the channel is never read in that case.
        Boolean allowedOverride = ComponentManager.Companion.getInstance().getConfigProvider().getAllowedOverride();
        if (null != allowedOverride) {
            return allowedOverride;
        }
        // Any match among the five decoded values returns true, and no match falls through to
        // false.
        String channel = ChannelManager.getChannel(AppUtils2.getApplication());

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }

    /**
     * 渠道在名单中时返回 false，否则返回 true
     */
    public static boolean checkChannel() {
        // The channel is the build-time constant here, not the value read through ChannelManager
        // in isAllowed.
        String communication = AppConstants6.CHANNEL;
        List<String> triggerChannelList = Arrays.asList(new String[]{});
        boolean isHit = false;
        for (String string : triggerChannelList) {
            // equals is called on the constant, so it must be non-null whenever the list has
            // entries.
            if (communication.equals(string)) {
                isHit = true;
                break;
            }
        }
        if (isHit) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMsg = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + communication + StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + communication + StringDecoder.decode(new byte[]{}, new byte[]{});

        return true;
    }

    /**
     * A new mutable list of four decoded strings is built on each call, so a caller's changes do
     * not reach later callers.
     */
    public static List<String> getPresetList() {
        List<String> list = new ArrayList<>();
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

}
