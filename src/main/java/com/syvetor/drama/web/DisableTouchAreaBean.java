package com.syvetor.drama.web;

/**
 * An area of the H5 overlay that takes touches (the page sends them in dp; the rest passes through).
 */
public class DisableTouchAreaBean {
    public float x;
    public float y;
    public float w;
    public float h;
}
