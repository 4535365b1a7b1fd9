/*
 * A content module that reports a code name, decoded from a byte pair each time codeName is
 * called, and a fixed integer code; neither method keeps state.
 */
package com.talratra.guang.content.base;

import unnamed.AppContextHolder2;
import unnamed.ContentInitializer;
import unnamed.StringDecoder;

public final class ContentBaseModule extends ContentInitializer implements AppContextHolder2 {
    @Override
    public String codeName() {
        long startTime = System.currentTimeMillis();
        // Decoded again on each call; the result is not cached.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 耗时日志，阈值实际上不会达到
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018032L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public int getCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018032L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }
}
