package unnamed;

/**
 * 承载 H5 页面的容器，交给页面的 JS 接口；容器同时实现 TouchAreaReceiver 时接收 H5 声明的禁触区域
 */
public interface InjectJSContainer {
}
