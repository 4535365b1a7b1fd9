/*
 * Keeps a last-in-first-out record of the ad and page screens being shown, and reports the topmost
 * one to analytics. Callers push entries as screens appear and pop or remove them as they go away.
 * pushEntry admits only entries carrying an ad with one of four source types or a non-null
 * reporter. reportCurrent reads the head of the stack and sends an event or page view when both
 * the component config and a stored flag allow it. One shared instance, created by the nested
 * holder class, owns the list, and access to it is not synchronized.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class AdStackManager {
    /**
     * The head of the list is the top: push adds at index 0 and peek and pop read index 0, so the
     * newest screen is the one reported.
     */
    private final LinkedList<ActivityRecord> stack = new LinkedList<>();

    private static final String logTag = StringDecoder.decode(new byte[] {},
            new byte[] {});

    // Builds the debug description of the stack and its top entry
    private void logState() {
        ActivityRecord current = peekTop();
        if (current == null) {
            return;
        }

        // Uses the same order as reportCurrent, so an entry that is both types is described as
        // ad-info.
        if (current.isAdInfoType() && current.adInfo != null) {
            if (DebugConfig.isDebugEnabled()) {
                String stackText = StringDecoder.decode(new byte[] {},
                        new byte[] {}) + stack.toString();

                String currentText = StringDecoder.decode(new byte[] {}, new byte[] {}) + current;
            }
            return;
        }

        if (current.isReporterType() && current.reporter != null) {
            if (DebugConfig.isDebugEnabled()) {
                String stackText = StringDecoder.decode(new byte[] {},
                        new byte[] {}) + stack.toString();

                String currentText = StringDecoder.decode(new byte[] {},
                        new byte[] {}) + current;
            }
        }

    }

    /**
     * The holder class is loaded on the first call, so the single manager is created lazily and
     * only once, under the JVM's class-initialisation locking.
     */
    public static AdStackManager getInstance() {
        return InstanceHolder.get();
    }

    public void pop() {
        // An empty stack is ignored here; without this check LinkedList.pop would throw
        // NoSuchElementException.
        if (stack.isEmpty()) return;
        stack.pop();
        logState();
    }

    public void removeEntry(ActivityRecord entry) {
        if (stack.isEmpty()) return;
        // With one entry left the request is ignored, so the bottom entry can leave only through
        // pop. With two or more, the first entry equal to the argument is removed, and nothing
        // changes if none matches.
        if (stack.size() == 1) return;
        stack.remove(entry);
        logState();
    }


    public ActivityRecord peekTop() {
        if (stack.isEmpty()) return null;
        return stack.peek();
    }

    public void reportCurrent() {
        // Reporting is gated on the component config each time this runs, before the stack is even
        // read.
        boolean enabled = ComponentManager.Companion.getInstance().getConfigProvider().isReportEnabled();
        if (enabled) {
            StringDecoder.decode(new byte[] {},
                    new byte[] {});
            ActivityRecord current = peekTop();
            if (current == null) {
                return;
            }

            // The branches are exclusive, so an entry that is both types is reported only as an ad
            // event, and each branch also needs the AppStatePrefs flag set.
            if (current.isAdInfoType()) {
                AdInfo2 adInfo = current.adInfo;
                if (adInfo != null) {
                    AppStatePrefs prefs = AppStatePrefs.getInstance();
                    boolean flag = prefs.getFlag();
                    if (flag) {
                        String eventName = adInfo.getEventName();
                        String adId = adInfo.getAdId();
                        // The event carries the ad's event name and id together with the page id
                        // stored on the stack entry.
                        SensorsTracker2.trackEvent(eventName, adId, current.pageId);
                    }

                }

            } else if (current.isReporterType()) {
                ActivityRecord.Reporter reporter = current.reporter;
                if (reporter != null) {
                    AppStatePrefs prefs = AppStatePrefs.getInstance();
                    boolean flag = prefs.getFlag();
                    if (flag) {
                        String pageName = reporter.className;
                        // Page tracking uses the reporter's class name as the page name, paired
                        // with the entry's page id.
                        SensorsTracker2.trackPage(pageName, current.pageId);
                    }

                }

            }

        }

    }

    public void pushEntry(ActivityRecord entry) {
        boolean isAdInfo = entry.isAdInfoType();
        if (isAdInfo) {
            AdInfo2 adInfo = entry.adInfo;
            if (adInfo != null) {
                // Only reward video, full video, interaction and splash sources are kept: a splash
                // ad is pushed, while any other source type returns without touching the stack.
                AInfoAdSourceType sourceType = adInfo.getSourceType();
                AInfoAdSourceType reward = AInfoAdSourceType.REWARD_VIDEO;
                if (sourceType != reward) {
                    AInfoAdSourceType full = AInfoAdSourceType.FULL_VIDEO;
                    if (sourceType != full) {
                        AInfoAdSourceType interact = AInfoAdSourceType.INTERACTION;
                        if (sourceType != interact) {
                            AInfoAdSourceType splash = AInfoAdSourceType.SPLASH;
                            if (sourceType != splash) {
                                return;
                            }

                        }

                    }

                }

                stack.push(entry);
                logState();
                return;
            }

        }

        // Also reached when an ad-info entry has a null adInfo, so such an entry is still pushed
        // if it carries a non-null reporter.
        boolean isReporter = entry.isReporterType();
        if (isReporter) {
            ActivityRecord.Reporter reporter = entry.reporter;
            if (reporter != null) {
                stack.push(entry);
                logState();
                return;
            }

        }

    }

    private AdStackManager() {
    }

    public static class InstanceHolder {
        private static final AdStackManager instance = new AdStackManager();

        private InstanceHolder() {
        }

        public static AdStackManager get() {
            return instance;
        }
    }
}
