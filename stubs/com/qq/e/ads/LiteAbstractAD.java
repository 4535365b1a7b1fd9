// Stand-in for the GDT (Tencent) ad SDK: the base of the full-screen formats; a blank ad that bids nothing.
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD implements IBidding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** No bid: the blank ad carries no price. */
    public int getECPM() { return -1; }

    public String getECPMLevel() { return ""; }

    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }

    @Override
    public void sendWinNotification(int price) { }

    @Override
    public void sendLossNotification(int price, int reason, String winnerId) { }

    /** Runs the listener events later on the main thread, as the SDK calls back. */
    protected static void post(Runnable r) { MAIN.post(r); }
}
