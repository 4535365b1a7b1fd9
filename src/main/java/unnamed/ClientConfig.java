/*
 * Holds a mutable set of sixteen values, six primitives and ten references, behind getters and
 * setters, with value-based equals, hashCode and toString and a field-by-field copy. Each method
 * wraps its work between two System.currentTimeMillis readings and prints the elapsed time only
 * when it exceeds a fixed threshold, so the values returned do not depend on the timing. equals
 * and hashCode read the same sixteen fields through the getters, primitives first and references
 * after, which keeps equal objects on equal hashes. The nested Tracker keeps a volatile counter
 * raised under a lock by increment, and its state feeds into this class's equality and hash, so
 * changing a shared Tracker changes how its owning config compares.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Mutable holder with no declared constructor, so it is built through the implicit default
 * constructor and filled by setters; until set, int fields hold 0, booleans false and references
 * null, and every getter returns those defaults unchanged.
 */
public class ClientConfig {
    private AdPositionLoader2 settings;
    private int size;
    private String label;
    private int mode;
    private int level;
    private String description;
    private String title;
    /**
     * Marked nullable, so callers of getPolicy must handle null; equals, hashCode and toString
     * already treat a null policy as an ordinary value rather than failing on it.
     */
    @Nullable
    private AdListener4 policy;
    /**
     * Android Context held by a strong reference for as long as this object is reachable; copy
     * hands the same reference to the new instance rather than a new one.
     */
    private Context context;
    private AdSlotState handler;
    private boolean active;
    private String tag;
    /**
     * Shared mutable Tracker whose counter takes part in this object's equals and hashCode, so
     * incrementing it through any holder changes both results for every config that points to it.
     */
    private Tracker tracker;
    private boolean enabled;
    private int version;
    private String name;

    public String getDescription() {
        // Start time for the timing check; the elapsed milliseconds are printed with a decoded
        // suffix only above the fixed threshold, and otherwise nothing is written and the field
        // value is returned as read.
        long before = System.currentTimeMillis();
        String result = this.description;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out
                    .println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the reference as given, null included; no check is made, and a null context later
     * compares equal only to another null context.
     */
    public void setContext(Context context) {
        long before = System.currentTimeMillis();
        this.context = context;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored int as is; it starts at 0 and is one of the primitive fields checked
     * early in equals.
     */
    public int getVersion() {
        long before = System.currentTimeMillis();
        int result = this.version;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Any int is accepted, negative values included; the value takes part in equality and the
     * hash, so changing it on a config held in a hash-based collection changes where that config
     * belongs.
     */
    public void setVersion(int version) {
        long before = System.currentTimeMillis();
        this.version = version;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Assigns without validation; a null handler is later compared and hashed as null rather than
     * causing an exception.
     */
    public void setHandler(AdSlotState handler) {
        long before = System.currentTimeMillis();
        this.handler = handler;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null explicitly, matching the nullable field; passing null clears any listener set
     * earlier.
     */
    public void setPolicy(@Nullable AdListener4 policy) {
        long before = System.currentTimeMillis();
        this.policy = policy;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Feeds isEnabled, which equals and hashCode both read, so toggling it makes two otherwise
     * matching configs unequal.
     */
    public void setEnabled(boolean enabled) {
        long before = System.currentTimeMillis();
        this.enabled = enabled;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEnabled() {
        long before = System.currentTimeMillis();
        boolean result = this.enabled;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Compares field by field and returns false at the first mismatch: the six primitives first,
     * then the ten references in a fixed order, each through a null-safe check where two nulls
     * match and null against non-null does not. Every early return runs the same timing check
     * before leaving, so the printed line appears whichever branch ends the comparison.
     */
    @Override
    public boolean equals(Object o) {
        long before = System.currentTimeMillis();
        // Identity short-cut: the same instance is reported equal without reading any field, which
        // also keeps equals reflexive.
        if (o == this) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Rejects null and any non-ClientConfig argument; instanceof is false for null, so no
        // separate null test is needed before the cast below.
        if (!(o instanceof ClientConfig)) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ClientConfig other = (ClientConfig) o;
        // Asks the other side whether it accepts this class, so a subclass that overrides canEqual
        // to require its own type makes the comparison fail in both directions and equals stays
        // symmetric.
        if (!other.canEqual(this)) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Primitive fields go first because they need no null handling; a mismatch here ends the
        // comparison before any reference field's equals is called.
        if (this.getSize() != other.getSize()) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getMode() != other.getMode()) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Booleans are compared with != directly, so true against false is a mismatch and the
        // method returns false here.
        if (this.isActive() != other.isActive()) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getVersion() != other.getVersion()) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reference fields follow; the ternary treats null against null as equal and calls equals
        // only when the left side is non-null, so this side cannot throw a NullPointerException.
        AdPositionLoader2 this$settings = this.getSettings();
        AdPositionLoader2 other$settings = other.getSettings();
        if (this$settings == null ? other$settings != null : !this$settings
                .equals(other$settings)) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$title = this.getTitle();
        String other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title
                .equals(other$title)) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$label = this.getLabel();
        String other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(
                other$label)) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdListener4 this$policy = this.getPolicy();
        AdListener4 other$policy = other.getPolicy();
        if (this$policy == null ? other$policy != null : !this$policy
                .equals(other$policy)) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Context is compared through its own equals, so two configs match on context only as far
        // as that class defines equality for the two instances.
        Context this$context = this.getContext();
        Context other$context = other.getContext();
        if (this$context == null ? other$context != null : !this$context
                .equals(other$context)) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdSlotState this$handler = this.getHandler();
        AdSlotState other$handler = other.getHandler();
        if (this$handler == null ? other$handler != null : !this$handler
                .equals(other$handler)) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Strings compare by content, so two distinct String objects with the same characters
        // match here.
        String this$description = this.getDescription();
        String other$description = other.getDescription();
        if (this$description == null ? other$description != null
                : !this$description.equals(other$description)) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$tag = this.getTag();
        String other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$name = this.getName();
        String other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Tracker equality includes its live counter, so two configs with otherwise identical
        // trackers stop being equal once either tracker is incremented.
        Tracker this$tracker = this.getTracker();
        Tracker other$tracker = other.getTracker();
        if (this$tracker == null ? other$tracker != null : !this$tracker
                .equals(other$tracker)) {
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012453L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // All sixteen fields matched, so the two configs are reported equal.
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public Context getContext() {
        long before = System.currentTimeMillis();
        Context result = this.context;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Folds the same sixteen fields as equals into one int by repeated result * 59 + fieldHash, so
     * equal objects produce the same value. Booleans add 79 for true and 97 for false, null
     * references add 43, and int overflow wraps silently. Example with size 2, mode 0, active
     * true: 1*59+2 = 61, then 61*59+0 = 3599, then 3599*59+79 = 212420, and the remaining fields
     * continue from there.
     */
    @Override
    public int hashCode() {
        long before = System.currentTimeMillis();
        int PRIME = 59;
        int result = 1;
        // Order matters: swapping the order of two fields here gives different hashes for the same
        // data, though equals would still agree.
        result = result * PRIME + this.getSize();
        result = result * PRIME + this.getMode();
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + this.getLevel();
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + this.getVersion();
        AdPositionLoader2 $settings = this.getSettings();
        // A null settings adds 43; a non-null one delegates to its own hashCode, so this result
        // depends on how that type hashes.
        result = result * PRIME + ($settings == null ? 43 : $settings.hashCode());
        String $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        String $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        AdListener4 $policy = this.getPolicy();
        result = result * PRIME + ($policy == null ? 43 : $policy.hashCode());
        Context $context = this.getContext();
        result = result * PRIME + ($context == null ? 43 : $context.hashCode());
        AdSlotState $handler = this.getHandler();
        result = result * PRIME + ($handler == null ? 43 : $handler.hashCode());
        String $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        String $tag = this.getTag();
        result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
        String $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        Tracker $tracker = this.getTracker();
        // Tracker's hash includes its counter, so this result changes after Tracker.increment; a
        // config kept in a HashSet or used as a HashMap key would then be filed under its earlier
        // hash and not be found by lookups.
        result = result * PRIME + ($tracker == null ? 43 : $tracker.hashCode());
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * May return null, as the annotation states; callers must check before dereferencing.
     */
    @Nullable
    public AdListener4 getPolicy() {
        long before = System.currentTimeMillis();
        AdListener4 result = this.policy;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTitle() {
        long before = System.currentTimeMillis();
        String result = this.title;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * No range is enforced; zero and negative sizes are stored and compared like any other value.
     */
    public void setSize(int size) {
        long before = System.currentTimeMillis();
        this.size = size;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the reference itself, so later increments on that Tracker through other holders are
     * seen here too.
     */
    public void setTracker(Tracker tracker) {
        long before = System.currentTimeMillis();
        this.tracker = tracker;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any int is accepted; the value is read by equals, hashCode and toString through getLevel.
     */
    public void setLevel(int level) {
        long before = System.currentTimeMillis();
        this.level = level;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the given string as the name, null included.
     */
    public void setName(String string) {
        long before = System.currentTimeMillis();
        this.name = string;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the argument in the settings field; the value then takes part in equals, hashCode and
     * toString.
     */
    public void setSettings(AdPositionLoader2 adHandler) {
        long before = System.currentTimeMillis();
        this.settings = adHandler;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdPositionLoader2 getSettings() {
        long before = System.currentTimeMillis();
        AdPositionLoader2 result = this.settings;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a new instance and assigns fields one by one directly, bypassing the setters and
     * their timing checks. References are assigned, not cloned, so the copy shares its settings,
     * policy, context, handler and tracker objects with the source; mutating a shared Tracker
     * through one instance is visible through the other. Sharing String values has no visible
     * effect because String is immutable.
     */
    public ClientConfig copy() {
        long before = System.currentTimeMillis();
        // Starts from the default constructor, so any field not assigned below keeps its default
        // of 0, false or null in the result.
        ClientConfig result = new ClientConfig();
        result.settings = this.settings;
        result.size = this.size;
        result.title = this.title;
        result.label = this.label;
        result.policy = this.policy;
        result.context = this.context;
        result.handler = this.handler;
        result.description = this.description;
        result.mode = this.mode;
        result.tag = this.tag;
        result.active = this.active;
        result.name = this.name;
        result.enabled = this.enabled;
        result.version = this.version;
        // The Tracker reference is shared rather than duplicated, so both configs see the same
        // counter.
        result.tracker = this.tracker;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdSlotState getHandler() {
        long before = System.currentTimeMillis();
        AdSlotState result = this.handler;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored tag as is; null is returned if no tag was set.
     */
    public String getTag() {
        long before = System.currentTimeMillis();
        String result = this.tag;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getMode() {
        long before = System.currentTimeMillis();
        int result = this.mode;

        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the tag without trimming or validation; an empty string and null are kept as
     * different values.
     */
    public void setTag(String tag) {
        long before = System.currentTimeMillis();
        this.tag = tag;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the description as given; equals compares it by content.
     */
    public void setDescription(String description) {
        long before = System.currentTimeMillis();
        this.description = description;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Feeds isActive, which equals and hashCode both read.
     */
    public void setActive(boolean isActive) {
        long before = System.currentTimeMillis();
        this.active = isActive;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSize() {
        long before = System.currentTimeMillis();
        int result = this.size;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the title as given; it is the second reference field checked by equals.
     */
    public void setTitle(String title) {
        long before = System.currentTimeMillis();
        this.title = title;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Tracker getTracker() {
        long before = System.currentTimeMillis();
        Tracker result = this.tracker;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored flag, false until setActive is called.
     */
    public boolean isActive() {
        long before = System.currentTimeMillis();
        boolean result = this.active;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLabel() {
        long before = System.currentTimeMillis();
        String result = this.label;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getLevel() {
        long before = System.currentTimeMillis();
        int result = this.level;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true for any ClientConfig, subclasses included; equals calls it on the other
     * operand, so a subclass overriding it to require its own type makes equals return false
     * against a plain ClientConfig.
     */
    public boolean canEqual(Object other) {
        long before = System.currentTimeMillis();
        boolean result = other instanceof ClientConfig;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the string as the label, null included.
     */
    public void setLabel(String s) {
        long before = System.currentTimeMillis();
        this.label = s;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName() {
        long before = System.currentTimeMillis();
        String result = this.name;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Any int is accepted; mode is the second primitive checked by equals.
     */
    public void setMode(int mode) {
        long before = System.currentTimeMillis();
        this.mode = mode;
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the text by string concatenation, alternating decoded literal pieces with each
     * getter's value. Java concatenation renders null references as the word null and calls
     * toString on non-null ones, so the output also includes Tracker.toString and whatever the
     * settings, policy, handler and context types produce.
     */
    @Override
    public String toString() {
        long before = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.getSettings() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPolicy() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHandler() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMode() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTag() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVersion() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTracker() +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - before;
        if (duration > 1716202012453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Small mutable record of a counter, a code, a payload and a timestamp, with value-based
     * equals and hashCode over all four. counter is volatile so getCounter sees the latest write
     * from any thread, while increment is synchronized because ++ is a read-modify-write that
     * volatile alone does not make atomic. Within this class counter changes only through
     * increment and the private setCounter.
     */
    public static class Tracker {
        /**
         * Starts at 0; volatile makes each write visible to other threads' later reads through
         * getCounter.
         */
        private volatile int counter = 0;
        private int code;
        /**
         * May be null; equals, hashCode and toString each handle a null payload.
         */
        private NamedValue payload;
        /**
         * Stored as a raw long; this class enforces no unit, clock or range.
         */
        private long timestamp;

        /**
         * Private, so outside code cannot reset the counter through it; it writes without taking
         * the monitor that increment holds.
         */
        private void setCounter(int value) {
            long before = System.currentTimeMillis();
            this.counter = value;
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012452L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same pattern as the outer equals: identity, type and canEqual checks, then counter, code
         * and timestamp by value, then payload null-safely, returning false at the first mismatch.
         */
        @Override
        public boolean equals(Object o) {
            long before = System.currentTimeMillis();
            if (o == this) {
                long duration = System.currentTimeMillis() - before;
                if (duration > 1716202012452L) {
                    System.out.println(
                            duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Tracker)) {
                long duration = System.currentTimeMillis() - before;
                if (duration > 1716202012452L) {
                    System.out.println(
                            duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Tracker other = (Tracker) o;
            if (!other.canEqual(this)) {
                long duration = System.currentTimeMillis() - before;
                if (duration > 1716202012452L) {
                    System.out.println(
                            duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Counter takes part in equality, so two trackers with the same code, timestamp and
            // payload differ as soon as their counters differ.
            if (this.getCounter() != other.getCounter()) {
                long duration = System.currentTimeMillis() - before;
                if (duration > 1716202012452L) {
                    System.out.println(
                            duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getCode() != other.getCode()) {
                long duration = System.currentTimeMillis() - before;
                if (duration > 1716202012452L) {
                    System.out.println(
                            duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Timestamps must match exactly as longs; no tolerance is applied.
            if (this.getTimestamp() != other.getTimestamp()) {
                long duration = System.currentTimeMillis() - before;
                if (duration > 1716202012452L) {
                    System.out.println(
                            duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Payloads compare null-safely: two nulls match, null against non-null does not,
            // otherwise NamedValue's own equals decides.
            NamedValue this$payload = this.getPayload();
            NamedValue other$payload = other.getPayload();
            if (this$payload == null ? other$payload != null : !this$payload.equals(
                    other$payload)) {
                long duration = System.currentTimeMillis() - before;
                if (duration > 1716202012452L) {
                    System.out.println(
                            duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012452L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Folds the four fields with result * 59 + fieldHash, adding 43 for a null payload.
         * Example with counter 0, code 0, timestamp 0 and no payload: 1*59+0 = 59, 59*59+0 = 3481,
         * 3481*59+0 = 205379, 205379*59+43 = 12117404.
         */
        @Override
        public int hashCode() {
            long before = System.currentTimeMillis();
            int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getCounter();
            result = result * PRIME + this.getCode();
            final long $timestamp = this.getTimestamp();
            // The unsigned shift binds tighter than XOR, so the high 32 bits move down and are
            // mixed into the low half before the cast keeps only the low 32 bits, letting both
            // halves of the long affect the hash. For timestamp 0x100000002 the shift gives 1, the
            // XOR gives 0x100000003 and the cast yields 3.
            result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
            NamedValue $payload = this.getPayload();
            result = result * PRIME + ($payload == null ? 43 : $payload.hashCode());
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012452L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * A single volatile read, so the value reflects the most recent completed write, including
         * one made by increment on another thread.
         */
        public int getCounter() {
            long before = System.currentTimeMillis();
            int result = this.counter;
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012452L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public long getTimestamp() {
            long before = System.currentTimeMillis();
            long result = this.timestamp;
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012452L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Synchronized on this Tracker so concurrent calls do not lose updates; each call raises
         * counter by exactly one, and at Integer.MAX_VALUE the int wraps to Integer.MIN_VALUE.
         */
        public synchronized void increment() {
            long before = System.currentTimeMillis();
            this.counter++;
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012452L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getCode() {
            long before = System.currentTimeMillis();
            int result = this.code;
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012452L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Any int is accepted; code takes part in equals and hashCode.
         */
        public void setCode(int code) {
            long before = System.currentTimeMillis();
            this.code = code;
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012452L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public NamedValue getPayload() {
            long before = System.currentTimeMillis();
            NamedValue result = this.payload;
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012452L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Stores the reference; null clears the payload and is handled by equals, hashCode and
         * toString.
         */
        public void setPayload(NamedValue payload) {
            long before = System.currentTimeMillis();
            this.payload = payload;
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012452L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Accepts any Tracker, subclasses included; equals calls it on the other operand to keep
         * the comparison symmetric.
         */
        public boolean canEqual(Object other) {
            long before = System.currentTimeMillis();
            boolean result = other instanceof Tracker;
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012452L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Any long is accepted; the value feeds equals, hashCode and toString.
         */
        public void setTimestamp(long timestamp) {
            long before = System.currentTimeMillis();
            this.timestamp = timestamp;
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012452L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Concatenates decoded literal pieces with counter, code, payload and timestamp; a null
         * payload prints as the word null. counter is read once through getCounter, so the text
         * shows one consistent read even while increment runs on another thread.
         */
        @Override
        public String toString() {
            long before = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.getCounter() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCode() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPayload() +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.getTimestamp() +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - before;
            if (duration > 1716202012452L) {
                System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
