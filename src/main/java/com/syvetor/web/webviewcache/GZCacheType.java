package com.syvetor.web.webviewcache;

/** Cache mode of the web cache; its ordinal travels in the cache request header. */
public enum GZCacheType {
    /** HTTP caching rules as the server sends them. */
    NORMAL,
    /** Static resources served from the cache whatever the headers say. */
    FORCE,
    /** Forced caching of the review-mode pages. */
    GZ_REVIEW_FORCE
}
