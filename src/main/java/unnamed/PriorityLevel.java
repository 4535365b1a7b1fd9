/*
 * Holds a numeric threshold chosen once at construction by matching a decoded string against six
 * decoded values, which map to levels 7 down to 2; with no match the level stays at 100.
 * isLevelAtLeast and isLoggable compare against that threshold, while the other flags return fixed
 * answers.
 */
package unnamed;

public class PriorityLevel {
    private final int maxLevel = 100;
    private int level = 100;
    private final boolean enabled = false;
    private final boolean debugMode = true;


    public PriorityLevel() {
        loadLevel();
    }

    /**
     * Called only from the constructor, so the level is fixed for the object's lifetime;
     * synchronized guards the write.
     */
    private synchronized void loadLevel() {
        String levelValue = StringCipher.decode(new byte[]{}, new byte[]{});
        if (levelValue != null) {
            if (levelValue.equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                level = 7;
            } else if (levelValue.equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                level = 6;
            } else if (levelValue.equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                level = 5;
            } else if (levelValue.equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                level = 4;
            } else if (levelValue.equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                level = 3;
            } else if (levelValue.equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                level = 2;
            }
        }
    }

    /**
     * True when the target is at or above the stored level. Example: with level 4, targets 5 and 4
     * give true and 3 gives false; at the default 100 only targets of 100 or more pass.
     */
    public final boolean isLevelAtLeast(int targetLevel) {
        return targetLevel < level ? false : true;
    }

    public final boolean isSupported() {
        return true;
    }

    public final boolean isDebugMode() {
        return false;
    }

    // LogHelper 以下列名字读取上面的开关

    public final boolean isLoggable(int priority) {
        // Delegates directly, so logging uses the same threshold rule.
        return isLevelAtLeast(priority);
    }

    public final boolean isConfigured() {
        return isSupported();
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
