package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 应用备案号：列表底部显示，点击打开备案查询网站（备案号与网址为隐藏字符串）
 */
public final class CaseNumberHelper {

    private static final CaseNumberHelper INSTANCE = new CaseNumberHelper();

    private final String caseNumber = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String queryUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    private CaseNumberHelper() {
    }

    public static CaseNumberHelper getInstance() {
        return INSTANCE;
    }

    /** 给出备案号 */
    public void loadCaseNumber(Function1<? super String, Unit> callback) {
        if (callback != null) {
            callback.invoke(caseNumber);
        }
    }

    /** 打开备案查询网站 */
    public void onCaseNumberClick() {
        if (TextUtils.isEmpty(queryUrl)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(queryUrl));
        android.app.Activity top = ActivityUtils.getTopActivity();
        try {
            if (top != null) {
                top.startActivity(intent);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getApp().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
