package unnamed;

/**
 * The route of the main page's tab that IMainBusinessService.createTabFragment builds: the tab's web address
 * (normal mode) and the page address (review mode).
 */
public class MainTabRoute {

    private String tabUrl;

    private String pageUrl;

    public String getTabUrl() {
        return tabUrl;
    }

    public void setTabUrl(String tabUrl) {
        this.tabUrl = tabUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
