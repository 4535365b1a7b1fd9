// Stand-in for the shuzilm device-id SDK (a device service): the id listener.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
