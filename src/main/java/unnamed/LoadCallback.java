package unnamed;

/**
 * 加载结果的回调：成功或失败
 */
public interface LoadCallback {

    void success();

    void error();
}
