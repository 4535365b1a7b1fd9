package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 针对7.0 以上 版本 处理 Uri 授权
 */
public class IntentFileUtils {

    private IntentFileUtils() {

    }

    /**
     * 设置 路由 Data 并且添加 授权标志
     *
     * @param intent
     * @param type
     * @param uri
     * @param writeAuthority
     */
    public static void setIntentDataWithFlags(Intent intent, String type, Uri uri, boolean writeAuthority) {
        // Below 7.0 no grant flags are added and only the data and type are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAuthority) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        // Data and type are set in one call because calling setData alone clears any type already
        // on the intent.
        intent.setDataAndType(uri, type);
    }

    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getProviderUri(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * 添加授权标志
     *
     * @param intent
     * @param writeAuthority 是否 获取 写入权限
     */
    public static void addUriFlags(Intent intent, boolean writeAuthority) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAuthority) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    /**
     * 针对File 设置的值进行处理
     *
     * @param context
     * @param intent
     * @param type
     * @param file
     * @param writeAuthority
     */
    public static void setFileDataAndType(Context context, Intent intent, String type, File file, boolean writeAuthority) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = getProviderUri(context, file);
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAuthority) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            // Older versions accept a raw file URI, so no FileProvider authority is needed here.
            intent.setDataAndType(Uri.fromFile(file), type);
        }

    }

    public static Uri getProviderUri(Context context, File file) {
        // The authority is the package name plus a fixed suffix, and it must match the
        // FileProvider declared in the manifest; getUriForFile throws IllegalArgumentException for
        // a file outside that provider's configured paths.
        String fileProviderName = context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        return FileProvider.getUriForFile(context, fileProviderName, file);
    }

    /**
     * 如果文件不存在则创建文件
     *
     * @param folderPath
     * @param fileName
     * @return
     */
    public static File createFileIfMissing(String folderPath, String fileName) {
        // Folder and name are joined with the platform separator; for example "/data/x" and
        // "a.txt" give "/data/x/a.txt".
        File file = new File(folderPath + File.separator + fileName);
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                // Errors from mkdirs or createNewFile are only printed, and the File is returned
                // either way, so exists() on the result tells whether creation worked.
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
