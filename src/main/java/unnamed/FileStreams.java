package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import okio.ByteString;

/**
 * 读出 OkHttp 磁盘缓存中某个地址的响应体（缓存目录下的 "<地址的 md5>.1" 文件）
 */
public final class FileStreams {

    private FileStreams() {
    }

    public static InputStream openStream(File cacheDir, String url) {
        if (cacheDir == null || url == null) {
            return null;
        }
        File body = new File(cacheDir, ByteString.encodeUtf8(url).md5().hex() + ".1");
        if (!body.isFile()) {
            return null;
        }
        try {
            return new FileInputStream(body);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
