package unnamed;

/**
 * 主页业务服务的监听方（由主页交给 IMainBusinessService）
 */
public interface MainServiceListener {
}
