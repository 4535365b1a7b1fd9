package unnamed;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 剧集视频的本地缓存文件：每个地址对应一个完整文件，下载中为同名的 .download 文件
 */
public class FileCache {

    private static final String PARTIAL_SUFFIX = ".download";

    private final File dir;

    public FileCache(File dir) {
        this.dir = dir;
    }

    static String keyOf(String url) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(String.valueOf(url).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(String.valueOf(url).hashCode());
        }
    }

    /** 已下载完成的缓存文件（可能不存在） */
    public File getCompleteFile(String url) {
        return new File(dir, keyOf(url));
    }

    /** 下载中的缓存文件（可能不存在） */
    public File getPartialFile(String url) {
        return new File(dir, keyOf(url) + PARTIAL_SUFFIX);
    }

    /** 播放地址：已缓存完整时为本地文件路径，否则为原地址 */
    public String resolveUrl(String url) {
        File complete = getCompleteFile(url);
        if (complete.exists() && complete.length() > 0) {
            return complete.getAbsolutePath();
        }
        return url;
    }

    /** 删除该地址的缓存 */
    public void delete(String url) {
        getCompleteFile(url).delete();
        getPartialFile(url).delete();
    }
}
