package com.talratra.guang.debugtools.model;

/**
 * 调试菜单中一项的设置：标题与行为由使用方提供
 */
public interface IDebugModelItemSetting {

    String showTitle();
}
