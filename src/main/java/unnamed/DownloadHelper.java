/*
 * Wraps the system DownloadManager in a lazily created singleton that queues downloads on worker
 * threads, installs each finished file and launches the package for downloads flagged silent.
 * enqueueDownload records each keyed task in idToKey and pendingKeys, and also in silentKeys when
 * silent is set. completeReceiver clears the pending key after installing, and appReceiver clears
 * the silent key after launching. Both receivers then call checkIdle, so once both key lists are
 * empty the helper unregisters its receivers and drops the singleton. Every method times its body
 * and prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import android.os.Build;
import android.widget.Toast;

/**
 * 下载助手
 */
public class DownloadHelper {
    /**
     * Joins the public Downloads directory name with a decoded subfolder name; enqueueDownload
     * passes Environment.DIRECTORY_DOWNLOADS directly rather than this value.
     */
    private static final String downloadDirName = Environment.DIRECTORY_DOWNLOADS + File.separator
            + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that the unsynchronized first null check in getInstance sees a fully constructed
     * helper published by another thread.
     */
    private static volatile DownloadHelper instance;
    /**
     * Application context, so the receivers registered on it are not tied to the lifetime of the
     * caller's Activity.
     */
    private Context appContext;

    private ConcurrentHashMap<Long, String> idToKey;  // 下载ID与素材Key的映射表（用于关联下载任务）
    private List<String> pendingKeys;  // 待处理下载Key列表（用于监听下载完成）
    /**
     * A silent key is removed only when it equals the package name of a broadcast that appReceiver
     * matches. A key that never matches stays here, and checkIdle never finds the lists empty
     * until releaseInstance or destroy clears them.
     */
    private List<String> silentKeys;  // 静默下载Key列表（收到对应包名广播后自动打开App）

    private BroadcastReceiver appReceiver;  // 包名广播监听器（打开静默下载的App）
    private BroadcastReceiver completeReceiver;  // 下载任务广播监听器（按下载ID查询文件并安装）
    /**
     * Null until the first enqueueDownload fetches it from the system services; completeReceiver
     * reads it through getDownloadManager.
     */
    private DownloadManager downloadManager;

    /**
     * 获取单例实例（双重检查锁定，确保多线程安全）
     * @param context 上下文
     * @return DownloadHelper实例
     */
    public static DownloadHelper getInstance(Context context) {
        // The context is used only when no instance exists, and later calls ignore it. After
        // release sets instance to null, the next call builds a new helper and registers fresh
        // receivers.
        long start1 = System.currentTimeMillis();
        try {
            // The outer check skips the lock once the helper exists. The inner check stops two
            // threads that both saw null from each building a helper.
            if (instance == null) {
                synchronized (DownloadHelper.class) {
                    if (instance == null) {
                        instance = new DownloadHelper(context);
                    }
                }
            }
            return instance;
        } finally {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1716202012522L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 私有化构造方法
     */
    private DownloadHelper(Context context) {
        this.appContext = context.getApplicationContext();
        this.pendingKeys = Collections.synchronizedList(new ArrayList<>());  // 线程安全的列表
        this.silentKeys = Collections.synchronizedList(new ArrayList<>());  // 线程安全的列表
        this.idToKey = new ConcurrentHashMap<>();  // 线程安全的映射表
        // Receivers are registered during construction, so they are in place before any download
        // can be enqueued and its completion broadcast missed.
        registerReceivers();  // 注册广播接收器
    }

    private void release() {
        long start1 = System.currentTimeMillis();
        try {
            // Unregisters both receivers and empties all shared state. Setting instance to null
            // lets the next getInstance start over.
            appContext.unregisterReceiver(appReceiver);
            appContext.unregisterReceiver(completeReceiver);
            pendingKeys.clear();
            silentKeys.clear();
            idToKey.clear();
            instance = null;
        } finally {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1716202012522L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void releaseIfIdle() {
        long start1 = System.currentTimeMillis();
        try {
            // Only the two key lists decide idleness, and idToKey may still hold entries. For
            // example, a silent download with key k leaves pendingKeys empty after completion, but
            // silentKeys still holds k, so the helper stays registered until appReceiver removes
            // k.
            if (pendingKeys.isEmpty() && silentKeys.isEmpty()) {
                release();
            }
        } finally {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1716202012522L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 注册广播接收器（包名广播和下载任务广播）
     */
    private void registerReceivers() {
        long start1 = System.currentTimeMillis();
        try {
            // 包名广播监听器（打开静默下载的目标App）
            appReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    long start2 = System.currentTimeMillis();
                    try {
                        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                        // Matches one decoded action and takes the package name from the
                        // scheme-specific part of the data URI.
                        if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String packageName = intent.getData().getSchemeSpecificPart();
                            // Only packages queued as silent are launched. The name is removed
                            // before checkIdle runs, so the idle check sees the shrunken list.
                            if (getSilentKeys(DownloadHelper.this).contains(packageName)) {
                                PackageUtils.launchApp(context, packageName);
                                getSilentKeys(DownloadHelper.this).remove(packageName);
                                checkIdle(DownloadHelper.this);
                            }
                        }
                    } finally {
                        long cost = System.currentTimeMillis() - start2;
                        if (cost > 1716202012521L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intentFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appContext.registerReceiver(appReceiver, intentFilter);

            // 下载任务广播监听器（按下载ID查询文件并安装）
            completeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    long start3 = System.currentTimeMillis();
                    try {
                        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                        if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // The download id comes from a long extra and defaults to -1 when the
                            // extra is absent. That id selects the finished download's row in the
                            // query.
                            long id = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                            DownloadManager.Query query = new DownloadManager.Query();
                            query.setFilterById(id);
                            Cursor cursor = null;
                            String filePath = null;
                            try {
                                // If no download was ever enqueued, downloadManager is still null
                                // and the query throws. The catch then leaves filePath null, so
                                // nothing is installed, and the finally closes any cursor that was
                                // opened.
                                cursor = getDownloadManager(DownloadHelper.this).query(query);
                                if (cursor.moveToFirst()) {
                                    // On API 23 and below the path is read directly from one
                                    // column. Above 23 a URI string is read from another column
                                    // and converted to a path, and a null URI leaves filePath
                                    // null.
                                    if (Build.VERSION.SDK_INT <= 23) {
                                        filePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    } else {
                                        String fileUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                        if (fileUri != null) {
                                            filePath = Uri.parse(fileUri).getPath();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            if (filePath != null) {
                                PackageUtils.installApk(getAppContext(DownloadHelper.this), new File(filePath));
                            }
                            // An id with no recorded key yields null, and removing null leaves the
                            // list unchanged. The key is removed before checkIdle so the idle
                            // check sees the updated list.
                            String key = (String) getIdToKey(DownloadHelper.this).get(id);
                            getPendingKeys(DownloadHelper.this).remove(key);
                            checkIdle(DownloadHelper.this);
                        }
                    } finally {
                        long cost = System.currentTimeMillis() - start3;
                        if (cost > 1716202012521L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            };
            // Registered on the same application context as appReceiver, so release can unregister
            // both together.
            appContext.registerReceiver(completeReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } finally {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1716202012522L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Does nothing when no helper exists. Otherwise it releases the helper even while downloads
     * are still pending, unlike checkIdle.
     */
    public static void releaseInstance() {
        if (null != instance) {
            instance.release();
        }
    }

    /**
     * 创建下载任务（系统下载）
     * @param title 下载文件名（为空时使用时间戳）
     * @param url 下载链接
     * @param key 素材唯一标志
     * @param silent 是否静默下载
     */
    private void enqueueDownload(final String title, String url, String key, boolean silent) {
        // Runs on a worker thread started by startDownload or downloadInBackground. Errors from
        // parsing the URL, building the request or enqueuing it are caught and reported by a toast
        // rather than thrown.
        long start1 = System.currentTimeMillis();
        try {
            // The manager is fetched on first use and cached for later calls and for
            // completeReceiver.
            if (downloadManager == null) {
                // 获取系统下载管理器（用于提交下载任务）
                this.downloadManager = (DownloadManager) appContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            try {
                // 配置下载请求参数
                Uri uri = Uri.parse(url);  // 解析下载链接
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // 处理下载文件名（默认用时间戳，缺少后缀时补上）
                String tmpTitle = title == null ? String.valueOf(System.currentTimeMillis()) : title;
                if (!tmpTitle.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    tmpTitle = tmpTitle + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // 设置下载存储路径（公共目录）
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, tmpTitle);
                // 通知栏描述
                request.setDescription((title == null ? "" : title) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 设置通知栏可见性（下载中及完成后显示）
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // 设置文件MIME类型
                request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                request.allowScanningByMediaScanner();  // 允许媒体扫描
                request.setVisibleInDownloadsUi(true);  // 允许在系统下载列表显示
                // 提交下载任务，获取下载ID
                long id = downloadManager.enqueue(request);
                // Tasks with a null or empty key are still downloaded, and completeReceiver still
                // installs them. They are not tracked, however, so they never keep the helper from
                // becoming idle.
                if (!TextUtils.isEmpty(key)) {
                    // 记录下载ID与素材Key的映射（用于结果匹配）
                    idToKey.put(id, key);
                    // 加入待处理下载列表
                    pendingKeys.add(key);
                    if (silent) {
                        // 静默下载标记（安装后自动打开）
                        silentKeys.add(key);
                    }
                }
            } catch (Exception e) {
                // 下载失败：主线程Toast提示（避免线程问题）
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        long start2 = System.currentTimeMillis();
                        try {
                            ToastUtils2.makeToast(getAppContext(DownloadHelper.this), title + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        } finally {
                            long cost = System.currentTimeMillis() - start2;
                            if (cost > 1716202012522L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
            }
        } finally {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1716202012522L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 在后台下载
     */
    public void downloadInBackground(final String name, final String url, final String fileName, final boolean launchOnLoad) {
        // Passes name as the title, fileName as the tracking key and launchOnLoad as the silent
        // flag. It calls enqueueDownload directly on a new thread, without the timed wrappers that
        // startDownload uses.
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(name, url, fileName, launchOnLoad);
            }
        }).start();
    }
    /**
     * Same effect as releaseInstance, wrapped in the elapsed-time check.
     */
    public static void destroy() {
        long start1 = System.currentTimeMillis();
        try {
            if (instance != null) {
                instance.release();
            }
        } finally {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1716202012522L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void startDownload(final String title, final String url, final String key, final boolean silent) {
        // Returns at once because the enqueue runs on a new thread. The caller gets no download
        // id, and failures surface only as a toast.
        long start1 = System.currentTimeMillis();
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    long start2 = System.currentTimeMillis();
                    try {
                        doStartDownload(DownloadHelper.this, title, url, key, silent);
                    } finally {
                        long cost = System.currentTimeMillis() - start2;
                        if (cost > 1716202012521L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }).start();
        } finally {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1716202012522L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static entry point that lets the anonymous Runnable in startDownload reach the private
     * enqueueDownload.
     */
    public static void doStartDownload(DownloadHelper helper, String title, String url, String key, boolean silent) {
        long start1 = System.currentTimeMillis();
        try {
            helper.enqueueDownload(title, url, key, silent);
        } finally {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1716202012522L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * These static accessors let the anonymous receivers and runnables read private fields. They
     * return the fields themselves, so changes made through them alter the helper's own
     * collections.
     */
    public static DownloadManager getDownloadManager(DownloadHelper helper) {
        long start1 = System.currentTimeMillis();
        try {
            return helper.downloadManager;
        } finally {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1716202012522L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Tears the helper down only when both key lists are empty.
     */
    public static void checkIdle(DownloadHelper helper) {
        long start1 = System.currentTimeMillis();
        try {
            helper.releaseIfIdle();
        } finally {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1716202012522L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static List getSilentKeys(DownloadHelper helper) {
        long start1 = System.currentTimeMillis();
        try {
            return helper.silentKeys;
        } finally {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1716202012522L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static ConcurrentHashMap getIdToKey(DownloadHelper helper) {
        long start1 = System.currentTimeMillis();
        try {
            return helper.idToKey;
        } finally {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1716202012522L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static List getPendingKeys(DownloadHelper helper) {
        long start1 = System.currentTimeMillis();
        try {
            return helper.pendingKeys;
        } finally {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1716202012522L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static Context getAppContext(DownloadHelper helper) {
        long start1 = System.currentTimeMillis();
        try {
            return helper.appContext;
        } finally {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1716202012522L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
