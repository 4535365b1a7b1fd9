package unnamed;

/**
 * 自动策略文件的加载回调：成功交给 handleSuccess，失败交给 handleFailure
 */
@SuppressWarnings("rawtypes")
public abstract class StrategyLoadCallback implements ResultCallback2 {

    public abstract void handleSuccess(String result);

    public abstract void handleFailure(String reason);

    @Override
    public void onError(String message) {
        long startTime = System.currentTimeMillis();
        handleFailure(message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012307L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
