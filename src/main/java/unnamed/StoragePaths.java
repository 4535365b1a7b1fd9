package unnamed;

import android.os.Environment;

/** Shared-storage locations of the debug properties file. */
public final class StoragePaths {

    /** Root of the shared storage. */
    public static final String rootDir = Environment.getExternalStorageDirectory().getPath();

    /** Public directory (relative to the root) that holds the app's files. */
    public static final String baseDir = Environment.DIRECTORY_DOCUMENTS;

    private StoragePaths() {
    }
}
