package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * 按钮型调试项：点击执行动作
 */
public class DebugModelItemButtonFac extends DebugItemFactory<DebugModelItemButtonFac.MISettingButton> {

    public DebugModelItem create(MISettingButton setting) {
        return buildItem(setting);
    }

    @Override
    public DebugModelItem<MISettingButton> createItem(MISettingButton setting) {
        return new DebugModelItemButton();
    }

    public static class DebugModelItemButton extends DebugModelItem<MISettingButton> {
        public void click(Context context) {
            setting.onClick(context);
        }
    }

    public abstract static class MISettingButton implements IDebugModelItemSetting {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        @Override
        public String showTitle() {
            return title;
        }

        public abstract void onClick(Context context);
    }
}
