package unnamed;

/** A sign-in result callback that logs each outcome; subclasses add what the caller does with it. */
public class WeChatResultCallback implements ResultCallback3 {

    private static final String TAG = WeChatResultCallback.class.getSimpleName();

    @Override
    public void onResult(ResultData data) {
        AppLogger.info(TAG, String.valueOf(data == null ? null : data.uid));
    }

    @Override
    public void onCancel() {
        AppLogger.info(TAG, "cancelled");
    }

    @Override
    public void onError(String errorMsg) {
        AppLogger.warn(TAG, String.valueOf(errorMsg));
    }
}
