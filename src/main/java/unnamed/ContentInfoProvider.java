package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 预先加载内容页所需的信息
 */
public interface ContentInfoProvider {

    void loadInfo(Context context, LoadConfig loadConfig, ContentConfig contentConfig);
}
