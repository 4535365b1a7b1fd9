package unnamed;

/**
 * 小蛮内容页的附加功能，由宿主通过 setExtraFunction 交给内容页
 */
public interface ExtraFunction {
}
