/*
 * Static helpers that start activities from a URI, a package name or a prepared intent. Each start
 * is wrapped in a try/catch that prints the exception and returns false. openPresetUri tries a
 * decoded preset URI first; if that start fails, it falls back to openPrefixedUri, which joins a
 * decoded prefix to a decoded address. The remaining helpers decode strings or format text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

/**
 * 自定义：Intent工具类
 */
public class IntentUtils2 {

    // 打开预设的 URI，失败时改用带前缀的地址打开
    public static void openPresetUri(Context context) {
        String presetUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        Uri uri = Uri.parse(presetUrl);
        // 构建 Intent
        String presetAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        // This intent gets no FLAG_ACTIVITY_NEW_TASK, unlike the ones in openUri and
        // openPrefixedUri. From a non-Activity context the start can therefore throw, which sends
        // it down the fallback path.
        Intent presetIntent = new Intent(presetAction, uri);
        // 尝试启动
        boolean isSuccess = startIntent(context, presetIntent);
        // The fallback runs only when startIntent caught an exception, for example when no
        // activity matches the intent.
        if (!isSuccess) {
            // 启动失败，改用带前缀的地址打开
            String url = StringDecoder.decode(new byte[]{}, new byte[]{});
            openPrefixedUri(context, url);
        }
    }

    // 以指定 URI 启动 Intent
    public static boolean openUri(Context context, String url) {
        // A null context or empty url returns false before any intent is built.
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }
        String action = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent intent = new Intent(action, uri);
        // This flag lets the start succeed from a non-Activity context such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntent(context, intent);
    }

    // 启动 App
    public static boolean launchApp(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // getLaunchIntentForPackage returns null for a package with no launcher entry. That
            // case, and any other failure to start, ends in the catch and returns false.
            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 启动 Intent
    public static boolean startIntent(Context context, Intent intent) {
        // Every start in this class except startIntentForResult and launchApp goes through here,
        // so true only means startActivity did not throw.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 解码一个字符串，结果未使用
    public static void initDecoder() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 以固定前缀拼接地址后启动 Intent
    public static boolean openPrefixedUri(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        // The prefix and the caller's url are joined as-is, with no separator added.
        String fullUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        Uri uri = Uri.parse(fullUrl);
        String action = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent intent = new Intent(action, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntent(context, intent);
    }

    // 启动 Intent（携带返回值）
    public static boolean startIntentForResult(Activity activity, Intent intent, int requestCode) {
        try {
            // The result is delivered later to the activity's onActivityResult with this
            // requestCode. Returning false only means the start itself threw.
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 解码一个字符串，结果未使用
    public static void warmUpDecoder() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 构建消息，结果未使用
    public static void buildMessage(String subject, String body, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5) {
        String template = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null subject, an unsupported charset name or a template that does not accept these
        // arguments throws here, and the exception is swallowed.
        try {
            // 编码主题文本
            String encodedSubject = URLEncoder.encode(subject, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 格式化字符串
            String.format(template, encodedSubject, body, flag1, flag2, flag3, flag4, flag5);
        } catch (Exception e) {
            // 忽略异常
        }
    }

}
