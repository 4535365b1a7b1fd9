package com.syvetor.main.debug;

import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/** An edit line of the debug pages: its title, the dialog title and the button text. */
abstract class DebugEditItem implements DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit {

    private final String title;
    private final String dialogTitle;
    private final String button;

    DebugEditItem(String title, String dialogTitle, String button) {
        this.title = title;
        this.dialogTitle = dialogTitle;
        this.button = button;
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
        return button;
    }
}
