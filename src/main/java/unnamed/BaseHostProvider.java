package unnamed;

public abstract class BaseHostProvider implements HostProvider {
    public AppContext getHostService() {
        long time = System.currentTimeMillis();
        AppContext appContext = ServiceLocator.get(AppContext.class);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716202012073L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appContext;
    }
}
