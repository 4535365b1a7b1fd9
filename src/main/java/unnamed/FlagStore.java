/*
 * Persists one on/off switch as a boolean in the application's config SharedPrefs under a fixed
 * key. isEnabled reads it afresh on every call and returns false until a value is first set. The
 * Holder class creates one shared instance on the first getInstance call.
 */
package unnamed;

public class FlagStore implements Toggle{

    public static FlagStore getInstance(){
        return Holder.getInstance();
    }

    @Override
    public boolean isEnabled() {
        SharedPrefs sharedPrefs = SharedPrefs.openConfig(AppUtils2.getApplication());
        return sharedPrefs.getBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),false);
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        SharedPrefs sharedPrefs = SharedPrefs.openConfig(AppUtils2.getApplication());
        // The value is written and then committed in the same call, so callers need no separate
        // save step.
        sharedPrefs.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),enabled);
        return sharedPrefs.commit2();
    }

    private static class Holder{
        private static final FlagStore INSTANCE = new FlagStore();
        private Holder() {}
        public static FlagStore getInstance(){
            return INSTANCE;
        }
    }
}
