package unnamed;

import wendu.dsbridge.DWebView;

/**
 * 加到 WebView 上的 JS 接口对象：随 WebView 创建 / 销毁
 */
public interface WebInterfaceLifecycle {

    /** @param container 承载页面的容器，可为 null */
    void onCreate(DWebView webView, InjectJSContainer container);

    void onDestroy(DWebView webView);
}
