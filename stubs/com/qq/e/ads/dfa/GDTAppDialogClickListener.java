// Stand-in for the GDT (Tencent) ad SDK: the app dialog's button listener.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
