package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

/**
 * What one ad request of the ad layer needs: where it runs (context / activity), which position it fills, the
 * container the ad is shown in, the listener, and how the request behaves. The provider's createLoader reads it.
 */
public class AdRequestBuilder {

    public Context context;
    public Activity activity;
    public String positionId;
    public ViewGroup container;
    public String source;
    public String adStyle;
    public String requestId;
    public boolean enabled = true;
    public boolean autoRetry;
    public boolean dialogEnabled;
    public boolean isReady;
    /** The back key is closing the ad's dialog: the close callbacks come from it, not from the SDK. */
    public boolean backHandling;
    private AdListener3 listener;
    private AdViewFactory viewFactory;

    public AdRequestBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public AdRequestBuilder setApplication(Application application) {
        return setContext(application);
    }

    /** The activity the ad is shown over; it is also the request's context. */
    public AdRequestBuilder setActivity(Activity activity) {
        this.activity = activity;
        if (activity != null) {
            this.context = activity;
        }
        return this;
    }

    public Context getContext() {
        return context != null ? context : activity;
    }

    public AdRequestBuilder setPositionId(String positionId) {
        this.positionId = positionId;
        return this;
    }

    public AdRequestBuilder setAdPosition(String positionId) {
        return setPositionId(positionId);
    }

    public AdRequestBuilder setPosition(String positionId) {
        return setPositionId(positionId);
    }

    public AdRequestBuilder setAdId(String positionId) {
        return setPositionId(positionId);
    }

    public AdRequestBuilder setAdUnitId(String positionId) {
        return setPositionId(positionId);
    }

    public AdRequestBuilder setPlacementId(String positionId) {
        return setPositionId(positionId);
    }

    public String getPlacementId() {
        return positionId;
    }

    /** The key the loaded ad is kept under in the slot cache: the position. */
    public String getSlotKey() {
        return positionId;
    }

    public AdRequestBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public AdRequestBuilder setAdContainer(ViewGroup container) {
        return setContainer(container);
    }

    public AdRequestBuilder setBannerContainer(ViewGroup container) {
        return setContainer(container);
    }

    public ViewGroup getContainer() {
        return container;
    }

    public AdRequestBuilder setListener(AdListener3 listener) {
        this.listener = listener;
        return this;
    }

    public AdRequestBuilder setAdListener(AdListener3 listener) {
        return setListener(listener);
    }

    public AdListener3 getListener() {
        return listener;
    }

    public AdRequestBuilder setViewFactory(AdViewFactory viewFactory) {
        this.viewFactory = viewFactory;
        return this;
    }

    public AdViewFactory getViewFactory() {
        return viewFactory;
    }

    public AdRequestBuilder setSource(String source) {
        this.source = source;
        return this;
    }

    public AdRequestBuilder setAdStyle(String adStyle) {
        this.adStyle = adStyle;
        return this;
    }

    public AdRequestBuilder setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public AdRequestBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AdRequestBuilder setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    public AdRequestBuilder setBackHandling(boolean backHandling) {
        this.backHandling = backHandling;
        return this;
    }

    /** Whether a loaded ad may be shown in a dialog. */
    public boolean isDialogEnabled() {
        return dialogEnabled;
    }
}
