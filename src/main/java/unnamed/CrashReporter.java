/*
 * Installs itself as the process-wide uncaught-exception handler and turns a throwable into a
 * report. handleException gathers package, build, storage, memory and display details,
 * caller-supplied custom data and the full cause chain into one Properties object. writeReportFile
 * then hands that object to storeProperties, which appends it to a timestamped file in a directory
 * under external storage. install must run before a crash so that the previous handler and the
 * Context are kept. uncaughtException then puts the previous handler back, writes the report, and
 * either passes the crash on or restarts the process, depending on the interaction mode.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * All report state (properties, flags, context, mode) lives on the instance, so every report made
 * through the same object shares it.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    /**
     * The log tag and every property key come from StringDecoder when the class loads; the keys
     * name the entries written into each report file.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_VERSION_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CRASH_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PACKAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_FILES_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Device Data
    private static final String KEY_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_OS_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BOARD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BRAND = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DEVICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DISPLAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_FINGERPRINT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_MODEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PRODUCT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TAGS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_USER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TOTAL_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_AVAILABLE_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CUSTOM_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_STACK_TRACE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MARKER_JAVA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MARKER_NATIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MARKER_SIGNAL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_ROOT_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DENSITY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_MAX_MEMORY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * KEY_CRASH_FLAG is set by reportWithoutUi, and its presence makes writeReportFile put
     * FILE_PREFIX at the front of the file name, which allStartWithPrefix then tests for.
     */
    public static final String REPORT_FLAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_CRASH_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FILE_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FILE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int MAX_RETRIES = 5;
    /**
     * Created lazily by getInstance.
     */
    private static CrashReporter instance;
    /**
     * Static, so one upload target is shared by all instances even though it is set through the
     * instance method setReportUri; uploadReport reads it.
     */
    private static Uri reportUri;
    /**
     * Reused for every report. Keys are only added or overwritten, never removed, so a value put
     * for one report remains in later ones.
     */
    private Properties reportProperties = new Properties();

    /**
     * Captured by install and put back by restoreDefaultHandler; in SILENT mode the crash is
     * forwarded to it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;
    /**
     * Written into each report as a single text block by formatCustomData.
     */
    public Map<String, String> customData = new HashMap<String, String>();
    /**
     * Chooses what uncaughtException does after writing the report, and is the fallback when
     * handleException gets a null override.
     */
    private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
    private Bundle extras = new Bundle();
    /**
     * Cached by getReportDir after the first call, so the path is built and the directory created
     * only once.
     */
    private String reportDir = null;
    /**
     * Both flags are reset by handleException and set by writeReportFile from markers in the stack
     * trace; when either is true, handleException returns before onReportSent.
     */
    private boolean hasJavaCrash = false;
    private boolean hasNativeCrash = false;

    /**
     * Synchronized so that two threads making the first call at once still end up with the same
     * instance.
     */
    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    /**
     * Save error information to local file
     *
     * @return The file name saved to the local device
     */
    private String writeReportFile() {
        // The file name is the report directory, then FILE_PREFIX only when KEY_CRASH_FLAG is set,
        // then a fixed decoded part, the current millis and FILE_SUFFIX. Any exception, such as a
        // missing stack-trace entry, is logged and yields null instead of a path.
        try {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long timestamp = System.currentTimeMillis();
            String isCralsh = reportProperties.getProperty(KEY_CRASH_FLAG);
            String reportFileName = getReportDir() + (isCralsh != null ? FILE_PREFIX : "") + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + FILE_SUFFIX;
            File report = new File(reportFileName);
            // Opened in append mode, so two reports written in the same millisecond go into one
            // file, one after the other.
            FileOutputStream output = new FileOutputStream(report, true);

            LogHelper.info(TAG, reportFileName, this);

            String stackTrace = reportProperties.getProperty(KEY_STACK_TRACE);
            // A trace containing both MARKER_JAVA and MARKER_NATIVE counts as a Java crash even if
            // it also has MARKER_SIGNAL; MARKER_SIGNAL alone counts as native.
            if (stackTrace.contains(MARKER_JAVA) && stackTrace.contains(MARKER_NATIVE)) {
                hasJavaCrash = true;
            } else if (stackTrace.contains(MARKER_SIGNAL)) {
                hasNativeCrash = true;
            }
            // The decoded string is used as a regular expression, and every match becomes a
            // newline; the rewritten trace is stored back so the file holds that form.
            stackTrace = stackTrace.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            reportProperties.setProperty(KEY_STACK_TRACE, stackTrace);

            // storeProperties flushes its writer but leaves the stream open, so the stream is
            // closed here.
            storeProperties(output, reportProperties);
            output.flush();
            output.close();

            return reportFileName;
        } catch (Exception e) {
            LogHelper.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        return null;
    }

    /**
     * Reached from ReportThread through processReport; fileName is passed to
     * StorageHelper.readFile and then StorageHelper.getLastPathSegment.
     */
    private void processReportFile(Context context, String fileName) {
        StorageHelper.readFile(fileName);
        StorageHelper.getLastPathSegment(fileName);
    }

    /**
     * The values are held in long before multiplying, so large partitions do not overflow; for
     * example, 1,000,000 blocks of 4096 bytes give 4,096,000,000.
     */
    public static long getTotalStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return (totalBlocks * blockSize);
    }

    /**
     * Sets the reporter's context and returns the same value; ReportThread.ensureContext uses it
     * to fill a missing context.
     */
    public static Context setContext(CrashReporter reporter, Context context) {
        reporter.context = context;
        return context;
    }

    /**
     * Adds three fixed entries, one with an empty value, to the caller's Properties, then posts
     * them to reportUri through ReportUploader. setReportUri must have been called first, and I/O
     * and TLS setup exceptions propagate to the caller.
     */
    private static void uploadReport(Context context, Properties properties) throws UnsupportedEncodingException, IOException,
            KeyManagementException, NoSuchAlgorithmException {
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        URL url = new URL(reportUri.toString());
        LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url.toString());
        ReportUploader.post(properties, url);
    }

    /**
     * Counts only the blocks available to applications on the data partition; for example, 250,000
     * free blocks of 4096 bytes give 1,024,000,000.
     */
    public static long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return (availableBlocks * blockSize);
    }

    /**
     * Collect information from user devices
     */
    private void collectDeviceInfo(Context c) {
        try {
            PackageManager pm = c.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(c.getPackageName(), 0);
            if (pi != null) {
                // A null versionName is replaced by a fixed decoded text, so the entry is always
                // present when package info is found.
                reportProperties.put(KEY_VERSION_NAME, pi.versionName == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : pi.versionName);
                reportProperties.put(KEY_VERSION_CODE, "" + pi.versionCode);
            } else {
                reportProperties.put(KEY_PACKAGE_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            reportProperties.put(KEY_PACKAGE_NAME, c.getPackageName());
            reportProperties.put(KEY_MODEL, Build.MODEL);
            reportProperties.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
            // device data
            reportProperties.put(KEY_BOARD, Build.BOARD);
            reportProperties.put(KEY_BRAND, Build.BRAND);
            reportProperties.put(KEY_DEVICE, Build.DEVICE);
            reportProperties.put(KEY_DISPLAY, Build.DISPLAY);
            reportProperties.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            reportProperties.put(KEY_HOST, Build.HOST);
            reportProperties.put(KEY_BUILD_ID, Build.ID);
            reportProperties.put(KEY_MODEL_NAME, Build.MODEL);
            // KEY_PRODUCT joins Build.PRODUCT, two decoded fixed parts and the version code from
            // AppUtils4.
            int appcode = AppUtils4.getVersionCode(c, c.getPackageName());
            reportProperties.put(KEY_PRODUCT, Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + appcode);
            reportProperties.put(KEY_TAGS, Build.TAGS);
            reportProperties.put(KEY_BUILD_TIME, "" + Build.TIME);
            reportProperties.put(KEY_BUILD_TYPE, Build.TYPE);
            reportProperties.put(KEY_USER, Build.USER);
            // storage related information
            reportProperties.put(KEY_TOTAL_STORAGE, "" + getTotalStorage());
            reportProperties.put(KEY_AVAILABLE_STORAGE, "" + getAvailableStorage());
            reportProperties.put(KEY_FILES_DIR, c.getFilesDir().getAbsolutePath());
            // Built from the context field rather than the parameter c; handleException passes
            // that field, so both are the same there.
            MemoryInfoReader check = new MemoryInfoReader(context);
            String result = check.describeMemory();
            if (result != null) {
                reportProperties.put(KEY_ROOT_STATUS, result);
            } else {
                reportProperties.put(KEY_ROOT_STATUS, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // screen density
            reportProperties.put(KEY_DENSITY, String.valueOf(c.getResources().getDisplayMetrics().density));
            // Maximum heap in whole MiB, truncated, followed by a decoded unit text; for example,
            // 268,435,456 bytes gives 256.
            reportProperties.put(KEY_MAX_MEMORY, (Integer.toString((int) (Runtime.getRuntime().maxMemory() / 1024 / 1024)) + StringDecoder.decode(new byte[]{}, new byte[]{})));

        } catch (Exception e) {
            LogHelper.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * The path joins the external storage root, decoded fixed parts and the app directory name
     * from ConstantsProvider. The mkdirs result is not checked, and later calls return the cached
     * path without looking at the disk again.
     */
    private String getReportDir() {
        if (reportDir == null) {
            reportDir = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
            String dirName = ConstantsProvider.getInstance().getConfig().getAppDirName();
            reportDir += dirName + StringDecoder.decode(new byte[]{}, new byte[]{});
            reportDir += StringDecoder.decode(new byte[]{}, new byte[]{});
            File dir = new File(reportDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return reportDir;
    }

    /**
     * Static bridge that ReportThread.run calls with the outer instance.
     */
    public static void processReport(CrashReporter reporter, Context context, String fileName) {
        reporter.processReportFile(context, fileName);
    }

    public static Context getContext(CrashReporter reporter) {
        return reporter.context;
    }

    /**
     * Write the properties to the stream
     */
    public synchronized void storeProperties(OutputStream os, Properties properties) throws IOException {
        if (properties == null) {
            return;
        }
        // The separator comes from the system property named by the decoded string; "\n" is used
        // if that property is unset.
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
        StringBuilder outBuffer = new StringBuilder(200);
        OutputStreamWriter writer = new OutputStreamWriter(os, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(lineSeparator);
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            outBuffer.append((String) entry.getKey());
            outBuffer.append('=');
            outBuffer.append((String) entry.getValue());
            outBuffer.append(lineSeparator);
            writer.write(outBuffer.toString());
            outBuffer.setLength(0);
        }
        writer.flush();
    }

    public synchronized void setReportUri(Uri uri) {
        reportUri = uri;
    }

    /**
     * The current default handler is read before this one replaces it, so it can be restored
     * later; the context is kept for handleException and getReportFiles.
     */
    public void install(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    /**
     * Does nothing if install never captured a handler.
     */
    public void restoreDefaultHandler() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            // Putting the earlier handler back first means a later uncaught exception goes there
            // instead of to this object again.
            restoreDefaultHandler();
            reportSilently(e);
        } catch (Exception e1) {
        }

        // In TOAST mode the crashing thread waits 4000 ms before continuing.
        if (interactionMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e1) {
                LogHelper.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e1);
            }
        }
        // Only SILENT forwards to the earlier handler; TOAST, NOTIFICATION and any other mode log
        // the app label and message, then call ProcessPhoenix.illIIl.
        if (interactionMode == ReportingInteractionMode.SILENT)
            defaultHandler.uncaughtException(thread, e);
        else {
            // Used in place of the real label if the package lookup fails.
            CharSequence appName = StringDecoder.decode(new byte[]{}, new byte[]{});
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                appName = applicationInfo.loadLabel(context.getPackageManager());
                String exceptionMsg = e.getMessage();
                LogHelper.error(TAG, appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + exceptionMsg, e);
            } catch (PackageManager.NameNotFoundException e1) {
                LogHelper.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e1);
            } finally {
                LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
                // Placed in finally so it runs even when the label lookup throws
                // NameNotFoundException.
                ProcessPhoenix.illIIl(context);
            }
        }
    }

    /**
     * The thread starts with no file name set, so run passes null to processReport.
     */
    public void sendReports() {
        new ReportThread().start();
    }

    /**
     * An existing key is overwritten; the map is read again for each report.
     */
    public void putCustomData(String key, String value) {
        customData.put(key, value);
    }

    /**
     * Processing errors
     */
    public void handleException(Throwable e, ReportingInteractionMode overrideInteractionMode) {
        ReportingInteractionMode interactionMode = overrideInteractionMode;
        // A null override falls back to the instance mode; reportSilently relies on this choice.
        if (interactionMode == null)
            interactionMode = this.interactionMode;

        // Use a placeholder exception when none is given
        if (e == null)
            e = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Uses the context field, so install or ReportThread.ensureContext must have set it first.
        collectDeviceInfo(context);
        reportProperties.put(KEY_CUSTOM_DATA, formatCustomData());

        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        // The message is written before the trace; a null message is written as the text "null".
        printWriter.append(e.getMessage());
        e.printStackTrace(printWriter);
        LogHelper.getStackTraceString(e);
        Throwable cause = e.getCause();
        // After the main trace, each cause's own trace is appended in turn, down to the root
        // cause.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        reportProperties.put(KEY_STACK_TRACE, result.toString());

        printWriter.close();
        // Cleared before writeReportFile so that only this report's markers decide the early
        // return below.
        hasJavaCrash = false;
        hasNativeCrash = false;
        String reportFile = writeReportFile();

        LogHelper.info(TAG, reportFile, this);
        if (hasJavaCrash || hasNativeCrash) {
            return;
        }

        // SILENT and TOAST call onReportSent with a null report; NOTIFICATION and any other mode
        // end here with no further step.
        if ((interactionMode == ReportingInteractionMode.SILENT) || (interactionMode == ReportingInteractionMode.TOAST)) {
            onReportSent(context, null);
        } else if ((interactionMode == ReportingInteractionMode.NOTIFICATION)) {
        } else {
        }
    }

    /**
     * Format user-defined information, convert HashMap to String
     */
    private String formatCustomData() {
        // Each line is the key, a decoded separator, the value and a newline, in HashMap order; an
        // empty map gives "".
        String customDataString = "";
        for (Map.Entry<String, String> entry : customData.entrySet()) {
            customDataString += entry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getValue() + "\n";
        }
        return customDataString;
    }

    /**
     * Does nothing here; handleException calls it with a null report after a report without crash
     * markers.
     */
    public void onReportSent(Context context, String report) {
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setExtras(Bundle bundle) {
        this.extras = bundle;
    }

    /**
     * Sets KEY_CRASH_FLAG so the file name gets FILE_PREFIX, then forces SILENT. The flag then
     * stays in reportProperties for every later report.
     */
    public void reportWithoutUi(Throwable e) {
        reportProperties.put(KEY_CRASH_FLAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleException(e, ReportingInteractionMode.SILENT);
    }

    /**
     * Uses the current instance mode, which is the same as calling handleException with a null
     * override.
     */
    public void reportSilently(Throwable e) {
        handleException(e, interactionMode);
    }

    public String[] getReportFiles() {
        // Returns null before install or ensureContext has supplied a context.
        if (context == null)
            return null;
        File reportFilesDir = new File(getReportDir());
        if (reportFilesDir == null)
            return null;
        String[] files = null;
        // Returns bare file names, not paths, and only those ending in the decoded suffix;
        // File.list gives null if the directory cannot be read.
        files = reportFilesDir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (null != name)
                    return name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        });
        return files;
    }

    public void deleteReportFiles() {
        String[] reportFileNames = getReportFiles();
        if (reportFileNames != null) {
            for (String reportFileName : reportFileNames) {
                // Each name is resolved against the cached report directory, and a failed delete
                // is not reported.
                File reportFile = new File(getReportDir(), reportFileName);
                reportFile.delete();
            }
        }
    }

    /**
     * Stops and returns false at the first name without FILE_PREFIX; an empty array gives true.
     */
    public boolean allStartWithPrefix(String[] reportFileNames) {
        for (String reportFileName : reportFileNames) {
            if (!reportFileName.startsWith(CrashReporter.FILE_PREFIX))
                return false;
        }
        return true;
    }

    /**
     * An inner class, so it works on the CrashReporter that created it.
     */
    public final class ReportThread extends Thread {
        private String filePath = null;
        private String fileName = null;

        public void setFilePath(String path) {
            filePath = path;
        }

        /**
         * Fills the context only when the reporter has none, so an existing context is never
         * replaced.
         */
        public void ensureContext(Context context) {
            if (CrashReporter.getContext(CrashReporter.this) == null) {
                CrashReporter.setContext(CrashReporter.this, context);
            }
        }

        public void setFileName(String reportFileName) {
            fileName = reportFileName;
        }

        @Override
        public void run() {
            try {
                CrashReporter reporter = CrashReporter.this;
                processReport(reporter, CrashReporter.getContext(reporter), fileName);
            } catch (final java.lang.Exception e) {
                LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
            }

        }
    }
}
