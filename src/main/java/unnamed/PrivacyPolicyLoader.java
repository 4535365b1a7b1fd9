/*
 * Saves the privacy policy text that matches a category, but only while the user has not yet
 * agreed. The agreement check and the empty-category check run on the calling thread. The asset
 * read, JSON parse and storage write run later in a task posted to TaskExecutor, which does not
 * check agreement again.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

/**
 * 加载隐私政策
 */
public class PrivacyPolicyLoader {

    /**
     * 尚未同意隐私政策时，从assets中找到与该分类匹配的政策文本并保存
     */
    public static void saveCategoryPolicy(String category) {
        long startTime = System.currentTimeMillis();
        // A null or empty category also returns here, so the posted task never sees one.
        if (PrivacyPolicyManager.getInstance().isAgreed() || TextUtils.isEmpty(category)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012595L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TaskExecutor.post(() -> {
            long taskStartTime = System.currentTimeMillis();
            String privacyPolicyJsonContent = ResourceUtils.readAssets2String(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            if (privacyPolicyJsonContent != null) {
                try {
                    // A null asset string skips parsing; a null list from parseArray makes the
                    // loop throw, the catch below absorbs it, and nothing is saved.
                    List<PrivacyConfigBean> allPolicy = JSON.parseArray(privacyPolicyJsonContent, PrivacyConfigBean.class);
                    for (PrivacyConfigBean policy : allPolicy) {
                        // Only the first entry whose categoryIn equals the category is used; the
                        // break ignores later duplicates, null entries are skipped, and with no
                        // match nothing is written.
                        if (policy != null && category.equals(policy.categoryIn)) {
                            // The stored value joins the entry's categoryOut and content through a
                            // format string and is written under one fixed key in one named
                            // storage.
                            String readyToSaveToSp = String.format(StringCipher.decrypt(new byte[]{}, new byte[]{}), policy.categoryOut, policy.content);
                            StorageFactory.getStorage(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                                    .encode(StringCipher.decrypt(new byte[]{}, new byte[]{}), readyToSaveToSp);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1716202012595L) {
                System.out.println(taskElapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012595L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
