package unnamed

/**
 * Page of the CSJ player as its presenter sees it: the drama detail, the SDK widget made for it,
 * the listener for the widget's events and the close button.
 */
interface DramaDetailCallback {
    fun requestDramaDetailResult(drama: DramaItem?)

    fun requestDramaDetailResultDpWidget(gzDPWidget: DpWidgetDetail)

    fun requestDramaDetailOnIGZDPDramaListener(drama: DramaItem): DramaEventTracker

    fun closeOnClick()
}
