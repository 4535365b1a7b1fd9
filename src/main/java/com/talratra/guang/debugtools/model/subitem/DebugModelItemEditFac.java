package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * 输入型调试项：显示当前值，编辑后回调
 */
public class DebugModelItemEditFac extends DebugItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    public DebugModelItem create(DebugModelItemEdit.ISettingEdit setting) {
        return buildItem(setting);
    }

    /** 跳转测试项：以给定的校验码为初始值 */
    public static DebugModelItem createJumpTest(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEditFac().create(setting);
    }

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> createItem(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit();
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        private String value;

        public String getValue() {
            return value != null ? value : setting.defaultValue();
        }

        /** 提交输入，设置接受后作为当前值 */
        public boolean submit(Context context, String input) {
            boolean accepted = setting.onChangeValue(context, input);
            if (accepted) {
                value = input;
            }
            return accepted;
        }

        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            String editDialogTitleShow();

            boolean onChangeValue(Context context, String value);

            String rightButtonShow();
        }

        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String code;
            private final String title;
            private final String dialogTitle;
            private final String buttonText;

            public JumpTestISettingEdit(String code, String title, String dialogTitle, String buttonText) {
                this.code = code;
                this.title = title;
                this.dialogTitle = dialogTitle;
                this.buttonText = buttonText;
            }

            @Override
            public String defaultValue() {
                return code;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }

            @Override
            public String rightButtonShow() {
                return buttonText;
            }
        }
    }
}
