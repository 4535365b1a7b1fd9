package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：先写临时文件，完成后改名为正式文件，校验通过后交给安装；
 * 已有通过校验的文件时不再下载。同一地址同时只下载一次。进度回调在主线程。
 */
public final class DownloadDispatcher {

    private static final DownloadDispatcher INSTANCE = new DownloadDispatcher();

    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Set<String> running = Collections.synchronizedSet(new HashSet<>());
    private OkHttpClient client;

    private DownloadDispatcher() {
    }

    public static DownloadDispatcher getInstance() {
        return INSTANCE;
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public void enqueue(CacheKey key, DownloadTask task) {
        if (key == null || task == null || task.getFileProvider() == null) {
            return;
        }
        String url = key.getUrl();
        if (url == null || url.isEmpty() || !running.add(url)) {
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        BaseNotifierFactory factory = task.getDownloadListener();
        DownloadCallback callback = factory == null ? null : factory.createNotifier(key, activity);
        executor.execute(() -> {
            try {
                File file = run(key, task, callback);
                if (task.getInstallCreator() != null) {
                    task.getInstallCreator().install(Utils.getApp(), file, key.getName());
                }
                if (callback != null) {
                    MainThreadPoster.post(() -> callback.onSuccess(file));
                }
            } catch (Throwable t) {
                if (callback != null) {
                    MainThreadPoster.post(() -> callback.onFailure(t));
                }
            } finally {
                running.remove(url);
            }
        });
    }

    private File run(CacheKey key, DownloadTask task, DownloadCallback callback) throws Exception {
        File file = task.getFileProvider().getFile(key);
        if (file.exists() && verify(task, file)) {
            return file;
        }
        file.delete();
        File temp = task.getFileProvider().getPrefixedFile(key);
        File parent = temp.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (callback != null) {
            MainThreadPoster.post(callback::onStart);
        }
        download(key.getUrl(), temp, callback);
        if (!temp.renameTo(file)) {
            throw new IOException("rename failed: " + file);
        }
        BaseTask check = task.getExistenceTask();
        if (check != null) {
            check.file = file;
            check.execute();
        }
        return file;
    }

    private boolean verify(DownloadTask task, File file) {
        BaseTask check = task.getExistenceTask();
        if (check == null) {
            return file.length() > 0;
        }
        try {
            check.file = file;
            check.execute();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void download(String url, File target, DownloadCallback callback) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            long total = body.contentLength();
            long done = 0;
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (callback != null && (now - lastReport >= 300 || done == total)) {
                        lastReport = now;
                        final long current = done;
                        MainThreadPoster.post(() -> callback.onDownloadProgress(current, total));
                    }
                }
            }
        }
    }
}
