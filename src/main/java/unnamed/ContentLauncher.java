package unnamed;

import android.content.Context;

/**
 * 内容页的启动入口：把要打开的链接（或 JSON）交给启动责任链（深链、网页跳转、JSON 字段、上下文过滤），能打开即为已处理
 */
public class ContentLauncher extends ChainNode {

    @Override
    public boolean canHandle(Context context, String url) {
        return ChainChecker.check(context, url);
    }
}
