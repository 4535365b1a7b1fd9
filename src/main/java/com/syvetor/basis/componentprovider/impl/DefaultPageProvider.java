package com.syvetor.basis.componentprovider.impl;

import com.syvetor.basis.componentprovider.PageProvider;

import unnamed.MainPageInfo;

/** The page the user is on (set by the main page), and the page the hot-start splash leaves alone. */
public class DefaultPageProvider implements PageProvider {

    private volatile MainPageInfo currentPage;
    private volatile String exemptPageName;

    @Override
    public void setCurrentPage(MainPageInfo page) {
        currentPage = page;
    }

    @Override
    public MainPageInfo getCurrentPage() {
        return currentPage;
    }

    @Override
    public String getExemptPageName() {
        return exemptPageName;
    }

    @Override
    public void setExemptPageName(String name) {
        exemptPageName = name;
    }
}
