package com.syvetor.drama.video;

/**
 * A feed video that was already shown, with the order it was shown in.
 */
public class AlreadyResumeVideoBean {
    private final String examIdKey;
    private final long order;

    public AlreadyResumeVideoBean(String examIdKey, long order) {
        this.examIdKey = examIdKey;
        this.order = order;
    }

    public String getExamIdKey() {
        return examIdKey;
    }

    public long getOrder() {
        return order;
    }
}
