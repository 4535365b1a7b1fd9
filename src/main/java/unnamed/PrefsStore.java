package unnamed;

public class PrefsStore {
    
    private final SharedPrefsHelper store = new SharedPrefsHelper(
            AppInitializer.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    public boolean isFeatureEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = store.getBooleanOr(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                true);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1716202012603L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void setFeatureEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1716202012603L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
