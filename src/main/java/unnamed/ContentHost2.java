package unnamed;

import com.talratra.guang.content.base.ContentType;

/**
 * 内容承载的类型与销毁
 */
public interface ContentHost2 {

    ContentType getType();

    void onDestroy();
}
