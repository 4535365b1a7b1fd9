package com.talratra.guang.content.base.scene.integral.jxw;

/**
 * 聚享玩积分墙要展示的模块
 */
public class JuXiangWanLabel {
    public String labelId;
    public String labelName;
}
