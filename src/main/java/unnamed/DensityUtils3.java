package unnamed;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen density conversions, set up from the application's display metrics at start. */
public final class DensityUtils3 {

    private static DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    private DensityUtils3() {
    }

    public static void init(Application application) {
        if (application != null) {
            metrics = application.getResources().getDisplayMetrics();
        }
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int pxToDp(float px) {
        return (int) (px / metrics.density + 0.5f);
    }

    /** A pixel length in density-independent units. */
    public static double toDensity(int px) {
        return px / (double) metrics.density;
    }

    /** Extra layout space for preloading the next page of a vertical list: one screen height. */
    public static int getPreloadHeight() {
        return metrics.heightPixels;
    }
}
