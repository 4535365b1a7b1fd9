package unnamed;

import java.io.File;

/**
 * 删除目录
 */
public final class FileUtils3 {

    private FileUtils3() {
    }

    /**
     * 删除目录下的全部文件
     *
     * @param deleteRoot 是否连目录本身一起删除
     */
    public static void deleteFiles(String path, boolean deleteRoot) {
        if (path == null) {
            return;
        }
        delete(new File(path), deleteRoot);
    }

    private static void delete(File file, boolean deleteSelf) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child, true);
                }
            }
        }
        if (deleteSelf) {
            file.delete();
        }
    }
}
