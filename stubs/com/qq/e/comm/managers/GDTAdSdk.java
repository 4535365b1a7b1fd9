// Stand-in for the GDT (Tencent) ad SDK: SDK init and the manager (no app dialog, no buyer id).
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();
    private static String appId;

    public static void init(Context context, String id) { appId = id; }

    public static GDTAdManager getGDTAdManger() { return MANAGER; }

    public static class GDTAdManager {
        /** No app waits to be opened or installed: no dialog is shown (0). */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) { return 0; }

        /** No bid: no buyer id. */
        public String getBuyerId(Map<String, Object> params) { return ""; }
    }
}
