/*
 * Provides folder-name constants, string labels and external-storage paths, each string produced
 * by StringDecoder.decode when its enclosing type is initialized. The interface constants are
 * fixed once computed, while StoragePaths keeps its paths in mutable static fields. Those fields
 * are first built from the shared external storage root when StoragePaths loads, and updatePaths
 * may later rebase them all onto an app-specific documents directory. Code should call updatePaths
 * before reading any StoragePaths field, because a value read or copied earlier keeps the old
 * root.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface PathConstants {
    /**
     * Interface fields are implicitly public, static and final, so each decode call runs once,
     * during initialization of PathConstants.
     */
    String appFolder = StringDecoder.decode(new byte[]{}, new byte[]{});
    String dataFolder = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheFolder = StringDecoder.decode(new byte[]{}, new byte[]{});
    String tempFolder = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The separator is copied from another class's constant at initialization, so that class is
     * initialized first.
     */
    String fileSeparator = ObfuscationKeys.fileSeparator;

    /**
     * A nested interface is implicitly static; its constants are decoded only when DirStrings
     * itself is first initialized, not together with the outer interface.
     */
    interface DirStrings {
        String downloadDir = StringDecoder.decode(new byte[]{}, new byte[]{});
        String cacheDir = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logDir = StringDecoder.decode(new byte[]{}, new byte[]{});
        String imageDir = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tempDir = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configDir = StringDecoder.decode(new byte[]{}, new byte[]{});
        String backupDir = StringDecoder.decode(new byte[]{}, new byte[]{});
        String assetsDir = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dbDir = StringDecoder.decode(new byte[]{}, new byte[]{});
        String exportDir = StringDecoder.decode(new byte[]{}, new byte[]{});
        String internalDir = StringDecoder.decode(new byte[]{}, new byte[]{});
        String documentsDir = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * These fields are not final so updatePaths can reassign them. Each path is derived from
     * appRoot, which is derived from storageRoot, so they must be assigned in this order or later
     * paths would use a stale or null prefix.
     */
    class StoragePaths {
        public static String storageRoot = Environment.getExternalStorageDirectory().getPath();
        public static String appRoot = storageRoot + fileSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String logRoot = appRoot + fileSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The package name sits between a separator and the decoded suffix, with no separator
         * added before the suffix.
         */
        public static String packageRoot = appRoot + fileSeparator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String cacheRoot = appRoot + fileSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Without all-files access on Android 11+, paths are rebased onto the app's documents directory
        @TargetApi(30)
        public static void updatePaths(Context context) {
            // The start time is taken only to measure how long the rebasing takes.
            long currentTimeMillis = System.currentTimeMillis();
            // All three conditions must hold for paths to change; if any is false the load-time
            // values stay. The SDK_INT check comes first, so short-circuit evaluation keeps the
            // API 30 method isExternalStorageManager from being called on older devices.
            if (context.getApplicationInfo().targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
                // The absolute path of the directory this helper returns for the documents type
                // becomes the new root for every derived path.
                storageRoot = FileUtils4.getExternalFilesDirOrInternal(context, Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                String rootDir = storageRoot;
                String sep = fileSeparator;
                // Recomputed in the same order and form as the field initializers, so each derived
                // path picks up the new appRoot.
                appRoot = rootDir + sep + StringDecoder.decode(new byte[]{}, new byte[]{});
                logRoot = appRoot + sep + StringDecoder.decode(new byte[]{}, new byte[]{});
                packageRoot = appRoot + sep + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                cacheRoot = appRoot + sep + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            // The elapsed time is printed only when it exceeds this fixed threshold.
            if (elapsed > 1716202012769L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Further labels, each decoded once when LookupStrings is first initialized, independent of
     * the other nested types.
     */
    interface LookupStrings {
        String assetExists = StringDecoder.decode(new byte[]{}, new byte[]{});
        String readTextWithBom = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String copyStream = StringDecoder.decode(new byte[]{}, new byte[]{});
        String copyChars = StringDecoder.decode(new byte[]{}, new byte[]{});
        String copyFile = StringDecoder.decode(new byte[]{}, new byte[]{});
        String copyFileToFile = StringDecoder.decode(new byte[]{}, new byte[]{});
        String copyAssetToFile = StringDecoder.decode(new byte[]{}, new byte[]{});
        String copyAssetToInternal = StringDecoder.decode(new byte[]{}, new byte[]{});
        String copyStreamToFile = StringDecoder.decode(new byte[]{}, new byte[]{});
        String createInternalFilePath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String createNewFileWithParents = StringDecoder.decode(new byte[]{}, new byte[]{});
        String createFileAt = StringDecoder.decode(new byte[]{}, new byte[]{});
        String deleteFileOrDirectory = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appFileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String deleteFile = StringDecoder.decode(new byte[]{}, new byte[]{});
        String formatDateTime = StringDecoder.decode(new byte[]{}, new byte[]{});
        String loadApkIcon = StringDecoder.decode(new byte[]{}, new byte[]{});
        String readFileBytes = StringDecoder.decode(new byte[]{}, new byte[]{});
        String listFilePaths = StringDecoder.decode(new byte[]{}, new byte[]{});
        String getClassName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String getFileExtension = StringDecoder.decode(new byte[]{}, new byte[]{});
        String getExternalFilesDirOrInternal = StringDecoder.decode(new byte[]{}, new byte[]{});
        String removeExtension = StringDecoder.decode(new byte[]{}, new byte[]{});
        String getDisplayName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String getSize = StringDecoder.decode(new byte[]{}, new byte[]{});
        String calculateSize = StringDecoder.decode(new byte[]{}, new byte[]{});
        String getOrCreateDocumentUri = StringDecoder.decode(new byte[]{}, new byte[]{});
        String gzipCompress = StringDecoder.decode(new byte[]{}, new byte[]{});
        String getPackageName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
