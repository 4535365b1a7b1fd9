package com.talratra.guang.debugtools.model.subitem;

/**
 * 选择对话框中的一个选项
 */
public class ExpandItem {
    public final String title;
    public final String value;

    public ExpandItem(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
