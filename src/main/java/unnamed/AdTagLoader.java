package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;

/**
 * 检查一个 SDK 是否可用：按类名加载其入口类；设置了标签时，标签是该类上记录版本号的静态字段，
 * 版本低于最低版本时视为不可用
 */
public class AdTagLoader {

    private final String className;
    private int minVersion;
    private String tag;
    private boolean loaded;

    public AdTagLoader(String className) {
        this.className = className;
    }

    public AdTagLoader setMinVersion(int minVersion) {
        this.minVersion = minVersion;
        return this;
    }

    public AdTagLoader setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public void load(Context context) {
        loaded = false;
        if (TextUtils.isEmpty(className)) {
            return;
        }
        try {
            Class<?> clazz = Class.forName(className, false, context.getClassLoader());
            if (TextUtils.isEmpty(tag)) {
                loaded = true;
                return;
            }
            Field field = clazz.getField(tag);
            loaded = field.getInt(null) >= minVersion;
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            DebugLog2.logThrowableQuiet(e);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }
}
