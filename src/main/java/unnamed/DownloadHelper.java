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

/**
 * 下载助手
 */
public class DownloadHelper {
    private static final String downloadDirName = Environment.DIRECTORY_DOWNLOADS + File.separator
            + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile DownloadHelper instance;
    private Context appContext;

    // 用于记录已加入下载队列的文件名
    private List<String> fileNames;
    // 用于记录根据包名启动的应用
    private List<String> pinnedNames;
    private DownloadManager downloadManager;
    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver downloadReceiver;

    private ConcurrentHashMap<Long, String> downloadIdToName;

    public static DownloadHelper getInstance(Context context) {
        if (null == instance) {
            synchronized (DownloadHelper.class) {
                if (null == instance) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 私有化构造方法
     */
    private DownloadHelper(Context context) {
        appContext = context.getApplicationContext();
        fileNames = Collections.synchronizedList(new ArrayList<String>());
        pinnedNames = Collections.synchronizedList(new ArrayList<String>());
        downloadIdToName = new ConcurrentHashMap<>();
        registerReceivers();
    }

    private void release() {
        appContext.unregisterReceiver(packageReceiver);
        appContext.unregisterReceiver(downloadReceiver);
        fileNames.clear();
        pinnedNames.clear();
        downloadIdToName.clear();
        instance = null;
    }

    private void releaseIfIdle() {
        if (fileNames.isEmpty() && pinnedNames.isEmpty()) {
            release();
        }
    }

    // 注册广播接收者
    private void registerReceivers() {
        // 收到广播后启动已标记的应用
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (pinnedNames.contains(packageName)) {
                        AppUtils4.launchApp(context, packageName);
                        pinnedNames.remove(packageName);
                        releaseIfIdle();
                    }
                }
            }
        };

        // 注册广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        filter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appContext.registerReceiver(packageReceiver, filter);

        // 注册下载状态的广播接收者
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);

                    // 使用downloadId查询下载管理器，读取对应的列
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    String queryResult = null;
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            queryResult = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (null != cursor) {
                            cursor.close();
                        }
                    }
                    if (null != queryResult) {
                        AppUtils2.shareFile(queryResult, appContext);
                    }

                    // 移除该下载对应的文件名
                    String fileName = downloadIdToName.get(downloadId);
                    fileNames.remove(fileName);
                    releaseIfIdle();
                }
            }
        };
        appContext.registerReceiver(downloadReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static void releaseInstance() {
        if (null != instance) {
            instance.release();
        }
    }

    /**
     * 开始下载
     *
     * @param name         需要显示的名称
     * @param url          下载地址
     * @param fileName     需要记录的文件名
     * @param launchOnLoad 是否启动该文件名对应的应用
     */
    private void enqueueDownload(final String name, String url,
                                 String fileName, boolean launchOnLoad) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            String apkName;
            if (name == null) {
                apkName = String.valueOf(System.currentTimeMillis());
            } else {
                apkName = name;
            }
            if (!apkName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                apkName += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            File existedFile = appContext.getExternalFilesDir(downloadDirName + File.separator + apkName);
            if (existedFile.exists()) {
                existedFile.delete();
            }
            request.setDestinationInExternalFilesDir(appContext, downloadDirName, apkName);
            request.setDescription((null == name ? "" : name) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long downloadId = downloadManager.enqueue(request);
            if (!TextUtils.isEmpty(fileName)) {
                downloadIdToName.put(downloadId, fileName);
                fileNames.add(fileName);
                if (launchOnLoad) {
                    pinnedNames.add(fileName);
                }
            }
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.makeText(appContext, name + StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                }
            });
        }
    }

    /**
     * 在后台下载
     */
    public void downloadInBackground(final String name, final String url, final String fileName, final boolean launchOnLoad) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(name, url, fileName, launchOnLoad);
            }
        }).start();
    }
}
