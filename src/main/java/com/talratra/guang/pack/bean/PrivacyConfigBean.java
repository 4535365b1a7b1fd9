package com.talratra.guang.pack.bean;

/**
 * assets 中的隐私政策配置：按分类取出的政策内容
 */
public class PrivacyConfigBean {
    /** 匹配用的分类 */
    public String categoryIn;
    /** 保存时使用的分类 */
    public String categoryOut;
    public String content;
}
