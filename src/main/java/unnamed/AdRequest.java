package unnamed;

import android.app.Activity;

/** Start parameters of the ad/content SDKs, handed by the app's start to their configure/init/launch. */
public class AdRequest {

    /** Ad slot of the splash. */
    public String slot;
    /** The activity that shows the SDK's own pages. */
    public Class<? extends Activity> activityClass;
    /** The activity the SDKs go back to after the splash. */
    public Class<? extends Activity> launchActivity;
    /** Whether the SDK init blocks the caller until it is done. */
    public boolean blocking;
    /** Log categories of the ad layer. */
    public FeatureFlags flags = new FeatureFlags();
}
