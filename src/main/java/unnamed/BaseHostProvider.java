/*
 * Gives host provider implementations a shared getHostService, which looks up the AdConfig4
 * instance registered in ModuleRegistry by its class and returns it unchanged.
 */
package unnamed;

public abstract class BaseHostProvider implements HostProvider {
    public AdConfig4 getHostService() {
        long time = System.currentTimeMillis();
        AdConfig4 appContext = ModuleRegistry.get(AdConfig4.class);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716202012073L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appContext;
    }
}
