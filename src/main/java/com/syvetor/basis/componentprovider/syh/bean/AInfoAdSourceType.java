package com.syvetor.basis.componentprovider.syh.bean;

/** Kind of ad an AdInfo came from; type is the number reported with unlocks and tickets. */
public enum AInfoAdSourceType {

    ERROR(-1),
    OTHER(0),
    REWARD_VIDEO(1),
    FULL_VIDEO(2),
    FEED(3),
    INTERACTION(4),
    SPLASH(5),
    BANNER(6),
    NOTIFICATION(7);

    private final int type;

    AInfoAdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
