/*
 * Template for building debug items: a subclass supplies createItem, and buildItem attaches the
 * same setting to the result before returning it.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {
    public abstract DebugModelItem<T> createItem(T setting);

    public DebugModelItem buildItem(T setting) {
        long startTime = System.currentTimeMillis();
        // createItem must not return null, since the setting is set on its result right away.
        DebugModelItem<T> debugModelItem = createItem(setting);
        debugModelItem.setIDebugModelItemSetting(setting);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202013719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugModelItem;
    }
}
