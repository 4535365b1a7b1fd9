package com.syvetor.basis.componentprovider;

import unnamed.MainPageInfo;

/** The page the user is on, and the page the hot-start splash never covers. */
public interface PageProvider {

    void setCurrentPage(MainPageInfo page);

    MainPageInfo getCurrentPage();

    String getExemptPageName();

    void setExemptPageName(String name);
}
