package unnamed;

import java.io.File;

/** Follows one file download: start, progress, the finished file or the failure. */
public interface DownloadCallback {

    /** The download has started; a listener that shows only progress and result leaves this out. */
    default void onStart() {
        onDownloadProgress(0L, 0L);
    }

    void onDownloadProgress(long current, long total);

    void onSuccess(File file);

    void onFailure(Throwable e);

    /** Shows the current state again (e.g. a notification that was swiped away); nothing to show by default. */
    default void refresh() {
        android.util.Log.d(DownloadCallback.class.getSimpleName(), "refresh");
    }
}
