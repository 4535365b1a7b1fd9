package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * 页面是否已不能再操作（未添加、正在移除，或所在页面已结束）
 */
public final class FragmentStateChecker {

    private FragmentStateChecker() {
    }

    public static boolean isDestroyed(Fragment fragment) {
        if (fragment == null || !fragment.isAdded() || fragment.isRemoving() || fragment.isDetached()) {
            return true;
        }
        Activity activity = fragment.getActivity();
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
