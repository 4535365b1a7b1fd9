package unnamed;

/**
 * 场景 SDK（积分墙等）的监听者，由场景模块的 setListener 交给 SDK 实现方
 */
public interface SceneListener {
}
