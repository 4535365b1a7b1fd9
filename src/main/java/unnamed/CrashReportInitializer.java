/*
 * Configures the CrashReporter singleton from this app's default shared preferences and keeps it
 * in step with a boolean enabled flag stored there. init must run first, because it stores the
 * context and preferences that initReport and the change listener read later. While the flag is
 * true (also the default when the key is absent), initReport configures and installs the reporter
 * and sends pending reports. Setting the flag to false restores the default handler. The report
 * URI, interaction mode and extras come from public non-final methods, so a subclass can override
 * them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReportInitializer implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_DISABLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_INIT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_RESET = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_SKIP = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_START = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_UPLOAD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String URL_PATH_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String URL_PATH_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_REPORT_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Assigned only in init. initReport dereferences it, so the listener and initReport depend on
     * init having run.
     */
    private Context context = null;
    public SharedPreferences preferences = null;

    private void initReport() {
        String str = LOG_TAG;
        LogHelper.debug(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        CrashReporter crashReporter = CrashReporter.getInstance();
        // The URI, mode and extras are set before install, and sendReports is called last, after
        // the reporter is installed.
        crashReporter.setReportUri(getReportUri());
        crashReporter.setInteractionMode(getInteractionMode());
        crashReporter.setExtras(createExtras());
        crashReporter.install(this.context.getApplicationContext());
        crashReporter.sendReports();
    }

    public String getServerHost() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void init(Context context) {
        this.context = context;
        // Uses the application context's default preferences, so the flag is the same app-wide
        // whichever context is passed.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        this.preferences = defaultSharedPreferences;
        defaultSharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // Starts false, so a failing read, such as a non-boolean value under the key, leaves
        // reporting off. A missing key yields true.
        boolean z = false;
        try {
            z = this.preferences.getBoolean(KEY_REPORT_ENABLED, true);
        } catch (Exception unused) {
        }
        if (z) {
            initReport();
            return;
        }
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    public Uri getReportUri() {
        // The URI is the decoded prefix, then getServerHost(), then the decoded suffix, so
        // overriding getServerHost changes only the middle part.
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getServerHost() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Bundle createExtras() {
        return new Bundle();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        String str2 = KEY_REPORT_ENABLED;
        // Changes to any other key are ignored.
        if (str2.equals(str)) {
            Boolean bool = Boolean.FALSE;
            try {
                bool = Boolean.valueOf(this.preferences.getBoolean(str2, true));
            } catch (Exception unused) {
            }
            // Each re-enable calls initReport again, which reconfigures and reinstalls the
            // singleton. A failed read keeps Boolean.FALSE and restores the default handler.
            if (bool.booleanValue()) {
                initReport();
            } else {
                CrashReporter.getInstance().restoreDefaultHandler();
            }
        }
    }
}
