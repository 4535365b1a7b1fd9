package com.syvetor.drama.video;

/**
 * What is reported about a feed video when it is entered, played or answered: the page, the event and the
 * video's order in the feed.
 */
public class VideoActionBean {
    private final String pageName;
    private final String eventId;
    private final String pageIds;
    private final String itemId;
    private final Long order;
    private final Boolean hasAd;

    public VideoActionBean(String pageName, String eventId, String pageIds, String itemId, Long order, Boolean hasAd) {
        this.pageName = pageName;
        this.eventId = eventId;
        this.pageIds = pageIds;
        this.itemId = itemId;
        this.order = order;
        this.hasAd = hasAd;
    }

    public String getPageName() {
        return pageName;
    }

    public String getEventId() {
        return eventId;
    }

    public String getPageIds() {
        return pageIds;
    }

    public String getItemId() {
        return itemId;
    }

    public Long getOrder() {
        return order;
    }

    public Boolean getHasAd() {
        return hasAd;
    }
}
