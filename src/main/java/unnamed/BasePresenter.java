package unnamed;

/**
 * 页面 Presenter：随宿主页面的 onResume / onPause / onDestroy 调用
 */
public interface BasePresenter {

    void resume();

    void pause();

    void destroy();
}
