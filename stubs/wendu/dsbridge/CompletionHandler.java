// Stand-in for DSBridge: how a native API method answers an asynchronous JS call.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    /** Answers the call and ends it. */
    void complete(T value);

    /** Ends the call without a value. */
    void complete();

    /** Answers the call and keeps it open for further answers. */
    void setProgressData(T value);
}
