/*
 * Declares how to start the JuXiangWan scene SDK with an Activity and a SceneConfig, how to
 * register a SceneListener and how to set a JuXiangWanLabel, and pairs that contract with
 * DefaultModule. DefaultModule ignores every argument. Each of its three methods logs the same
 * ERROR_MSG through DebugLog2 and then times itself, so calling it changes no state.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.SdkProvider;
import unnamed.StringDecoder;
import unnamed.DebugLog2;
import unnamed.SceneListener;

@Keep
public interface IJuXiangWanSceneModule extends SdkProvider {

    void startSdk(Activity activity, SceneConfig config);

    void setListener(SceneListener listener);

    void setShowModule(JuXiangWanLabel module);

    /**
     * Holds no state besides ERROR_MSG, so one instance can serve any number of callers and needs
     * no setup or teardown order.
     */
    @Keep
    final class DefaultModule extends SdkProvider.DefaultSdkProvider implements IJuXiangWanSceneModule {

        /**
         * Decoded once at class initialisation and shared by all three methods, so the log text is
         * identical whichever method is called.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{},
                new byte[]{});

        @Override
        public void startSdk(Activity activity, SceneConfig config) {
            long start = System.currentTimeMillis();
            DebugLog2.logErrorMessage(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - start;
            // Prints the elapsed time only when it exceeds this constant; otherwise the log call
            // above is the method's only visible effect.
            if (elapsed > 1716202018041L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public void setListener(SceneListener listener) {
            long start = System.currentTimeMillis();
            DebugLog2.logErrorMessage(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018041L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public void setShowModule(JuXiangWanLabel module) {
            long start = System.currentTimeMillis();
            DebugLog2.logErrorMessage(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018041L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
