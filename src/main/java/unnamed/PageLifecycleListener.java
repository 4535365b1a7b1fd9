package unnamed;

import android.view.MotionEvent;

/**
 * 承载在页面里的视频列表：随页面显示 / 隐藏、切换、触摸分发
 */
public interface PageLifecycleListener {

    void onResume();

    void onPause();

    /**
     * @param nextPage  向后切换
     * @param lastPage  已是最后一页
     * @param selectPos 选中的位置
     */
    void pageSelect(boolean nextPage, boolean lastPage, int selectPos);

    void myDispatchTouchEvent(MotionEvent ev);

    void setUserLabel(String userAge, String userGender);
}
