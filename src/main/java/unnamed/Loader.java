package unnamed;

/** Loads a setting of an ad configuration and answers whether it is on (PageSettingLoader). */
public interface Loader {

    void load(AdConfig2 adConfig, Callback callback);

    interface Callback {
        void onResult(boolean enabled);
    }

    /** A callback that is told of the status change; onResult and onStatusChanged are one call under two names. */
    interface Callback2 extends Callback {
        @Override
        default void onResult(boolean enabled) {
            onStatusChanged(enabled);
        }

        default void onStatusChanged(boolean enabled) {
            onResult(enabled);
        }
    }
}
