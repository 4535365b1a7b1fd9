// Stand-in for the GDT (Tencent) ad SDK: multi-process switch.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    private static boolean multiProcess;

    public static void setMultiProcess(boolean value) { multiProcess = value; }
}
