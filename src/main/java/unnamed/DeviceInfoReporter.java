/*
 * Fills an event report builder with key/value fields taken from content and scene configuration
 * objects, from the device and app, and makes a hashed identifier. Callers create an
 * EventLogger.ReportBuilder and pass it to any of the static report methods, which add entries
 * through chained put calls. Every method times itself with System.currentTimeMillis and prints
 * the elapsed milliseconds only when they exceed a fixed threshold. The class holds no state of
 * its own, so the methods can be called in any order and more than once on the same builder.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

/**
 * Static-only holder of the report helpers, declared final so it cannot be subclassed.
 */
public final class DeviceInfoReporter {

    /**
     * Throwing here, and not just keeping the constructor private, means even a reflective
     * instantiation fails, with the class name at the start of the message.
     */
    private DeviceInfoReporter() {
        throw new RuntimeException(
                DeviceInfoReporter.class.getSimpleName() +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
        );

    }

    /**
     * 上报内容配置信息
     */
    public static void reportContentConfig(final EventLogger.ReportBuilder builder,
                                           final ContentConfig config) {

        // Start of the timing check; costMs at the end is the wall-clock time spent adding the
        // fields.
        long startMs = System.currentTimeMillis();
        // put returns the builder, so the nine entries are chained in one statement; a null config
        // throws NullPointerException on the first field access, before any entry is added.
        builder.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}), config.contentPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.contentPosName)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.type)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.stgId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.platform)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.sourceId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(config.getChannelId()))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.adPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSessionId());
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1716202018049L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the app, SDK, OS, model, network, package, screen and Android ID fields; it needs
     * AppInitializer to have an application context, since that context is used for the network,
     * package, resource and system-service lookups.
     */
    public static void collectDeviceInfo(final EventLogger.ReportBuilder builder) {
        long startMs = System.currentTimeMillis();
        Context context = AppInitializer.getApplication();
        builder.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer.getAppVersion()
        );
        builder.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                ModuleRegistry.get(DeviceInfo3.class).getSdkVersion()
        );
        builder.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                3001
        );
        builder.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        builder.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        // An empty or null release string is replaced by a fixed fallback value; otherwise
        // surrounding whitespace is trimmed, so the report never holds an empty OS version. The
        // model field below follows the same rule.
        builder.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                TextUtils.isEmpty(Build.VERSION.RELEASE) ? StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) : Build.VERSION.RELEASE.trim());
        builder.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                TextUtils.isEmpty(Build.MODEL) ? StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) : Build.MODEL.trim()
        );
        builder.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                NetworkHelper.getNetworkTypeName(context)
        );

        builder.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );

        builder.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                3001
        );

        builder.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );

        builder.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                Boolean.TRUE
        );
        builder.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                ReportUtils2.getManufacturer()
        );
        // Both package fields come from one PackageInfo lookup; if it throws, neither versionCode
        // nor versionName is added and the rest of the report still goes ahead.
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            builder.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pi.versionCode
            );
            builder.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pi.versionName
            );
        } catch (Exception e) {
            DebugLog2.logThrowableQuiet(e);
        }
        // The resource metrics give the starting width and height, which the catch branch below
        // reports if the window manager path fails.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        try {
            WindowManager wManager = (WindowManager) context.getSystemService(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            Display defaultDisplay = wManager.getDefaultDisplay();
            final int rotation = defaultDisplay.getRotation();
            // getRealSize exists only from API 17; on older devices the resource-metric sizes stay
            // in use. On newer ones the real size can be larger, because it includes areas the
            // resource metrics may leave out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                screenWidth = point.x;
                screenHeight = point.y;
            }

            // Both screen entries come from ReportUtils2 helpers that take the rotation plus both
            // dimensions, so the value under each key can depend on how the display is turned.
            builder.put(
                    StringDecoder.decode(new byte[]{85, 92, 110, 74, 91, 69, 87, 83, 87, 109, 70, 68, 85, 69, 81}, new byte[]{}),
                    ReportUtils2.pickWhenNotZeroOrTwo(rotation, screenWidth, screenHeight)
            );
            builder.put(
                    StringDecoder.decode(new byte[]{85, 92, 110, 74, 91, 69, 87, 83, 87, 109, 89, 72, 88, 86, 81, 76}, new byte[]{}),
                    ReportUtils2.pickWhenZeroOrTwo(rotation, screenWidth, screenHeight)
            );

        } catch (Exception e) {
            // Reached if the service lookup, cast or a display call throws; the raw width and
            // height are then stored under the fallback keys. They are the metrics values, or the
            // real size if getRealSize had already run.
            builder.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    screenWidth
            );
            builder.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    screenHeight
            );
        }
        // The Android ID entry is optional: a null or empty ID adds no key at all, and never an
        // empty value.
        final String androidId = DeviceInfo.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            builder.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    androidId
            );

        }
        // The same timing check, here covering every lookup above, including the package and
        // display calls.
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1716202018049L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报场景配置信息
     */
    public static void reportSceneConfig(final EventLogger.ReportBuilder builder,
                                         final SceneConfig config) {

        // Chains six SceneConfig getters into the builder; the values go in as the getters return
        // them, with no conversion or empty-value checks.
        long startMs = System.currentTimeMillis();
        builder.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getId()
        ).put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getSceneId()
        ).put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getPlaceId()
        ).put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getAdId()
        ).put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getAdInsertId()
        ).put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getPlatformName()
        );
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1716202018049L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a hash of a string built from the Android ID, a random UUID, the wall-clock
     * milliseconds and the elapsed-realtime nanoseconds, so two calls differ even on the same
     * device in the same millisecond.
     */
    public static String generateUniqueId() {
        long startMs = System.currentTimeMillis();
        // Java string concatenation turns a null Android ID into the text "null", so the input
        // string is built even without an ID; the UUID and the two clock values still make it
        // unique.
        String uniqueId = HashUtils.hash(
                DeviceInfo.getAndroidId(AppInitializer.getApplication()) +
                        UUID.randomUUID() +
                        System.currentTimeMillis() +
                        SystemClock.elapsedRealtimeNanos()
        );
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1716202018049L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uniqueId;
    }
}
