package unnamed;

/**
 * 小蛮入口加载到的一份素材，交给监听者展示，并在点击、曝光时随上报交回
 */
public class Material {
}
