// Stand-in for the GDT (Tencent) ad SDK: the size asked for an express ad (-2: wrap content).
package com.qq.e.ads.nativ;

public class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
