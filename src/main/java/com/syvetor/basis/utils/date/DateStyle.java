package com.syvetor.basis.utils.date;

/**
 * Date formats the date helpers parse and print; each carries its SimpleDateFormat pattern and whether it is for
 * showing only (then the helpers do not try it when they detect the format of a text).
 */
public enum DateStyle {

    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    YYYY_MM_DD("yyyy-MM-dd"),
    HH_MM_SS("HH:mm:ss"),
    HH_MM_SS_MERGE("HHmmss");

    private final String value;
    private final boolean showOnly;

    DateStyle(String value) {
        this(value, false);
    }

    DateStyle(String value, boolean showOnly) {
        this.value = value;
        this.showOnly = showOnly;
    }

    public String getValue() {
        return value;
    }

    public boolean isShowOnly() {
        return showOnly;
    }
}
