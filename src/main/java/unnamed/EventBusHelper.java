/*
 * Wraps the default greenrobot EventBus singleton. postEvent publishes a PostEvent carrying an int
 * tag, and register2 and unregister2 add or remove subscribers on that same bus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void postEvent(int eventTag) {
        long start = System.currentTimeMillis();
        // A new PostEvent is created for each call and delivered to subscribers registered on the
        // default bus, such as those added through register2.
        EventBus.getDefault().post(new PostEvent(eventTag));
        long diff16 = System.currentTimeMillis() - start;
        if (diff16 > 1716202012770L) {
            System.out.println(diff16 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void unregister2(Object object) {
        long start = System.currentTimeMillis();
        EventBus.getDefault().unregister(object);
        long diff30 = System.currentTimeMillis() - start;
        if (diff30 > 1716202012770L) {
            System.out.println(diff30 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void register2(Object object) {
        long start = System.currentTimeMillis();
        // EventBus registration throws if the object declares no @Subscribe methods, and it also
        // throws if the same object is registered twice.
        EventBus.getDefault().register(object);
        long diff35 = System.currentTimeMillis() - start;
        if (diff35 > 1716202012770L) {
            System.out.println(diff35 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
