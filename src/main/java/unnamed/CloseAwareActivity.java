package unnamed;

/**
 * 标记接口：关闭提示弹窗确认后可以直接关闭的页面
 */
public interface CloseAwareActivity {
}
