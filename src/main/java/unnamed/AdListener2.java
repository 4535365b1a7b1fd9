package unnamed;

/**
 * An ad listener that takes a failed load with its code and message.
 */
public interface AdListener2 {

    void onLoadFailed(AdErrorInfo error);
}
