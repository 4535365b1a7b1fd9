package unnamed;

/**
 * Which log categories the ad layer writes (SdkManager maps them to LogConfigE): all of them in a debug build,
 * none in a release build.
 */
public class FeatureFlags {

    private final boolean[] flags = new boolean[13];

    public FeatureFlags() {
        boolean debug = DebugConfig.isDebug();
        for (int i = 0; i < flags.length; i++) {
            flags[i] = debug;
        }
    }

    /** Turns the app's own logging on when any category is on. */
    public void apply() {
        boolean any = false;
        for (boolean flag : flags) {
            any |= flag;
        }
        AppLogger.setLoggingEnabled(any);
    }

    public boolean getFlag1() { return flags[0]; }
    public boolean getFlag2() { return flags[1]; }
    public boolean getFlag3() { return flags[2]; }
    public boolean getFlag4() { return flags[3]; }
    public boolean getFlag5() { return flags[4]; }
    public boolean getFlag6() { return flags[5]; }
    public boolean getFlag7() { return flags[6]; }
    public boolean getFlag8() { return flags[7]; }
    public boolean getFlag9() { return flags[8]; }
    public boolean getFlag10() { return flags[9]; }
    public boolean getFlag11() { return flags[10]; }
    public boolean getFlag12() { return flags[11]; }
    public boolean getFlag13() { return flags[12]; }
}
