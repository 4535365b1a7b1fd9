// Stand-in for the TongDun risk SDK (a device service): the black-box callback.
package cn.tongdun.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
