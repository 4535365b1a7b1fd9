// Stand-in for the GDT (Tencent) ad SDK: the price data bound to an express ad.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
