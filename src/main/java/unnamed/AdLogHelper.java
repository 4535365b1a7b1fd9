/*
 * Debug-only logging helpers for ad setup and ad loading, with every public method returning
 * straight away when AppInitializer.isDebugMode() is false. When debug mode is on, each method
 * builds its message from text returned by IIi1Ill.li1llI1ll plus the values passed in. It then
 * sends the message to AppLogger.info or AppLogger.error, choosing by a condition on those values.
 * The only shared state is loggedAdIds, which logAdOnce uses so that each ad code id is logged
 * once. logAdState also posts two follow-up checks to the main thread, after 5 seconds and after
 * 60 seconds. Every method times its own body and prints the elapsed milliseconds to standard
 * output only when they pass a fixed literal threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Stateless apart from loggedAdIds, so all methods are static and can be called in any order.
 */
public class AdLogHelper {

    /**
     * Starts as null and is created by the first debug-mode call to logAdOnce. It holds code ids
     * that have already been logged. Nothing here removes entries, so a given id is logged at most
     * once while the class stays loaded.
     */
    public static HashSet<String> loggedAdIds;

    /**
     * Logs the state of the given config and device identity, then posts two delayed checks. A
     * null config returns after the debug gate, so no delayed checks are posted. Each call posts a
     * new pair, so calling it twice leads to two runs of each check.
     */
    public static void logAdState(AppConfig4 appConfig) {
        // Start time for the elapsed-time check that is repeated at every exit of every method.
        // The difference is printed with System.out only if it is greater than the literal
        // threshold.
        long t0 = System.currentTimeMillis();
        // Debug gate: outside debug mode nothing is logged or scheduled, and the config is not
        // even read.
        if (!AppInitializer.isDebugMode()) {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1716202012526L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Null config is checked only after the debug gate, so a null passed in non-debug mode is
        // never noticed.
        if (appConfig == null) {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1716202012526L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        StringBuffer sb = new StringBuffer();
        // The summary line is built from a fixed opening text, then one text picked by level and
        // one picked by the debug flag.
        sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // Level 1 takes the first text; every other level, including 0 or negative values, takes
        // the second.
        sb.append(appConfig.getLevel() == 1 ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        sb.append(appConfig.isDebugEnabled() ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // Info only for the expected combination. For example, level 1 with debug disabled logs as
        // info. Level 2, or level 1 with debug enabled, logs as error with an extra fixed text
        // appended.
        if (appConfig.getLevel() == 1 && !appConfig.isDebugEnabled()) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), sb.toString());
        } else {
            AppLogger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), sb.toString() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        String token = AppInitializer.getDeviceToken();
        // The token is compared by calling equals on the fixed text, so a null token does not
        // throw here. In that case StringBuffer appends the word null and the trailing text is
        // still chosen. When the token equals the fixed text nothing more is added; otherwise
        // another fixed text is appended.
        AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), new StringBuffer().append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                .append(appConfig.getLogTag())
                .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(token)
                .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(token) ? "" : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                .toString());
        // One of two texts is picked by isTraceEnabled().
        AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), new StringBuffer().append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                .append(appConfig.isTraceEnabled() ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                .toString());
        // getDeviceKey must not return null, because pk.equals below would then throw a
        // NullPointerException.
        String pk = AppInitializer.getDeviceKey(AppInitializer.getApplication());
        String aid = DeviceInfo.getAndroidId(AppInitializer.getApplication());
        // A mismatch between the stored device key and the Android ID is logged as an error
        // showing both values. A match logs the key once as info.
        if (!pk.equals(aid)) {
            AppLogger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + pk + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + aid + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + pk);
        }
        // After 5000 ms on the main thread, logs an error when StandardChecker.isItemPassed(0) is
        // false; a pass logs nothing. The debug gate is not rechecked when the task runs.
        ThreadUtils2.postMainDelayed(() -> {
            long t1 = System.currentTimeMillis();
            if (!StandardChecker.isItemPassed(0)) {
                AppLogger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            long d1 = System.currentTimeMillis() - t1;
            if (d1 > 1716202012526L) {
                System.out.println(d1 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }, 5000L);
        // After 60000 ms, logs an error if AdCacheManager2's singleton is still not ready; ready
        // logs nothing.
        ThreadUtils2.postMainDelayed(() -> {
            long t2 = System.currentTimeMillis();
            if (!AdCacheManager2.getInstance().isReady()) {
                AppLogger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            long d2 = System.currentTimeMillis() - t2;
            if (d2 > 1716202012526L) {
                System.out.println(d2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        long dFinal = System.currentTimeMillis() - t0;
        if (dFinal > 1716202012526L) {
            System.out.println(dFinal + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an error code with its description, plus a suffix for two specific codes.
     */
    public static void logErrorCode(int errorCode, String desc) {
        long t0 = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1716202012526L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String suffix = "";
        // Code 183002 adds a suffix chosen by the current config level. Code 183004 adds a single
        // fixed text. Any other code adds nothing, for example 500 ends with the description
        // alone.
        if (errorCode == 183002) {
            // Unlike logAdState, this path does not check for null, so AppInitializer.getConfig()
            // must return a config whenever code 183002 is logged in debug mode.
            AppConfig4 config = AppInitializer.getConfig();
            suffix = new StringBuffer().append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                    .append(config.getLevel() == 1 ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                    .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                    .toString();
        } else if (errorCode == 183004) {
            suffix = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        }
        AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + errorCode + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + desc + suffix);
        long dFinal = System.currentTimeMillis() - t0;
        if (dFinal > 1716202012526L) {
            System.out.println(dFinal + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the text between two fixed texts. A null text appears as the word null.
     */
    public static void logInfo(String text) {
        long t0 = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1716202012526L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + text + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        long dFinal = System.currentTimeMillis() - t0;
        if (dFinal > 1716202012526L) {
            System.out.println(dFinal + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs whether privacy consent is in place. suppress set to true forces the info branch.
     */
    public static void logPrivacyAgreed(boolean suppress) {
        long t0 = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1716202012526L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Because of short-circuit evaluation, PrivacyPolicyManager is not consulted at all when
        // suppress is true. Otherwise agreement logs info and no agreement logs error.
        if (suppress || PrivacyPolicyManager.getInstance().isAgreed()) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long dFinal = System.currentTimeMillis() - t0;
        if (dFinal > 1716202012526L) {
            System.out.println(dFinal + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a stage name and, when present, the request id reached through the loader.
     */
    public static void logLoader(String stage, AdLoader loader) {
        long t0 = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1716202012526L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(stage).append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // The request id is added only when both loader and loader.i1il1li() are non-null.
        // i1il1li() is called twice, once for the check and once for the value.
        if (loader != null && loader.i1il1li() != null) {
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(loader.i1il1li().getRequestId());
        }
        AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), sb.toString());
        long dFinal = System.currentTimeMillis() - t0;
        if (dFinal > 1716202012526L) {
            System.out.println(dFinal + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs each ad slot's code id at most once, together with a target name.
     */
    public static void logAdOnce(AdSlotBase adSlot) {
        long t0 = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1716202012526L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The set is created before the null-slot check, so even a call with a null slot leaves
        // loggedAdIds non-null in debug mode.
        if (loggedAdIds == null) {
            loggedAdIds = new HashSet<>();
        }
        if (adSlot == null) {
            long dEarly = System.currentTimeMillis() - t0;
            if (dEarly > 1716202012526L) {
                System.out.println(dEarly + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Repeat calls for the same code id return here. For example, two calls for code id "a"
        // log only on the first.
        if (loggedAdIds.contains(adSlot.getCodeId())) {
            long d2 = System.currentTimeMillis() - t0;
            if (d2 > 1716202012526L) {
                System.out.println(d2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The id is recorded before the lookup and the log call, so a failure in either still
        // counts the id as logged.
        loggedAdIds.add(adSlot.getCodeId());
        // The target name comes from AdVersionRegistry when it has an entry for the code id;
        // otherwise the slot id is logged in its place.
        AdVersionRegistry.VersionInfo info = AdVersionRegistry.loadVersion(adSlot.getCodeId());
        AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), new StringBuffer().append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                .append(adSlot.getCodeId())
                .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                .append(info != null ? info.getTargetName() : adSlot.getSlotId())
                .toString());
        long dFinal = System.currentTimeMillis() - t0;
        if (dFinal > 1716202012526L) {
            System.out.println(dFinal + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a message with an optional suffix built from a ValueHolder.
     */
    public static void logWithExtra(String message, ValueHolder stage) {
        long t0 = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1716202012526L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String suffix = "";
        // A null stage leaves the suffix empty, so only the message and its trailing text are
        // logged. Otherwise the suffix holds the priority and the name, each after its own fixed
        // text.
        if (stage != null) {
            suffix = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + stage.getPriority() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + stage.getName();
        }
        AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), new StringBuffer()
                .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                .append(message)
                .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                .append(suffix).toString());
        long dFinal = System.currentTimeMillis() - t0;
        if (dFinal > 1716202012526L) {
            System.out.println(dFinal + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs msg between two fixed texts at info level.
     */
    public static void logDebug(String msg) {
        long t0 = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1716202012526L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + msg + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        long dFinal = System.currentTimeMillis() - t0;
        if (dFinal > 1716202012526L) {
            System.out.println(dFinal + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an alert framed by fixed texts. The severity flag picks the logger method.
     */
    public static void logLeveled(String alert, boolean severe) {
        long t0 = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1716202012526L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // severe set to true goes to info, and false goes to error.
        if (severe) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + alert + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + alert + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long dFinal = System.currentTimeMillis() - t0;
        if (dFinal > 1716202012526L) {
            System.out.println(dFinal + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the session state. Only the active case reads the key-value store.
     */
    public static void logSessionState(boolean active) {
        long t0 = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1716202012526L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Active logs info with the id from AppInitializer.getKvStore(), which must then be
        // non-null. Inactive logs a fixed error with no id.
        if (active) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + AppInitializer.getKvStore().getId());
        } else {
            AppLogger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long dFinal = System.currentTimeMillis() - t0;
        if (dFinal > 1716202012526L) {
            System.out.println(dFinal + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs one fixed info line.
     */
    public static void logStartup() {
        long t0 = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1716202012526L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        long dFinal = System.currentTimeMillis() - t0;
        if (dFinal > 1716202012526L) {
            System.out.println(dFinal + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an event code with a name text chosen from the code, its description, and a level
     * chosen from the two flags.
     */
    public static void logEvent(int code, String desc, boolean positive, boolean skipSuccess) {
        long t0 = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1716202012526L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String eventName = "";
        // Only codes 5, 6, 7, 10, 10029 and 10030 get a name text; any other code, such as 8, is
        // logged with an empty name.
        if (5 == code) {
            eventName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (6 == code) {
            eventName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (7 == code) {
            eventName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (10 == code) {
            eventName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (10029 == code) {
            eventName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (10030 == code) {
            eventName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        }
        // positive wins over skipSuccess: positive true always logs error. Info is used only when
        // positive is false and skipSuccess is true. Both false logs error.
        if (positive) {
            AppLogger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + code + eventName + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + desc + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else if (skipSuccess) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + code + eventName + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + desc + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + code + eventName + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + desc + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long dFinal = System.currentTimeMillis() - t0;
        if (dFinal > 1716202012526L) {
            System.out.println(dFinal + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an ad slot's status, adding the cached strategy id and a trailing text chosen from the
     * status content.
     */
    public static void logPosition(String adSlotId, String status) {
        long t0 = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1716202012526L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StringBuffer sb = new StringBuffer();
        // A null slot id is appended as the word null, and it is still passed to
        // PositionCacheStore.
        sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(adSlotId).append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        PositionConfigBean cached = PositionCacheStore.getPositionConfig(adSlotId);
        // The stgId part is added only when PositionCacheStore has a config for the slot.
        if (cached != null) {
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(cached.getStgId());
        }
        sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(status);
        // status must not be null, or contains throws a NullPointerException. The checks run in
        // order and the first match picks the trailing text. So a status that matches more than
        // one group gets the text of the earliest group. A status that matches none gets no
        // trailing text.
        if (status.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else if (status.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})) || status.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})) || status.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else if (status.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})) || status.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else if (status.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), sb.toString());
        long dFinal = System.currentTimeMillis() - t0;
        if (dFinal > 1716202012526L) {
            System.out.println(dFinal + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an optional prefix line and then, if present, the fields of a DetailInfo.
     */
    public static void logDetails(DetailInfo detail, String prefix) {
        long t0 = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1716202012526L) {
                System.out.println(delta + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats null and an empty string alike, so neither one produces a
        // prefix line.
        if (!TextUtils.isEmpty(prefix)) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + prefix);
        }
        // A null detail skips the second line. Its code, name, type and extra fields are joined by
        // fixed texts, and null fields appear as the word null.
        if (detail != null) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), new StringBuffer().append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                    .append(detail.code)
                    .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                    .append(detail.name)
                    .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                    .append(detail.type)
                    .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                    .append(detail.extra)
                    .toString());
        }
        long dFinal = System.currentTimeMillis() - t0;
        if (dFinal > 1716202012526L) {
            System.out.println(dFinal + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
