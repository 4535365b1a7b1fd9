/*
 * Declares how to get a Xiaoman entrance for a scene id and a Xiaoman fragment for an Activity and
 * a placement, and pairs that contract with DefaultModule. On every call, DefaultModule logs
 * ERROR_MSG through DebugLog2 and returns a newly built object, either a FunctionXiaomanEntrance
 * or a SimpleXiaomanFragment. It uses none of the arguments, so its results are never null and
 * never depend on the input.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.StringDecoder;
import unnamed.SdkProvider;
import unnamed.DebugLog2;

@Keep
public interface IXiaomanSceneModule extends SdkProvider {

    XiaomanEntrance loadEntrance(String sceneId);

    /**
     * The implementation below names its second parameter sceneId instead of adId; Java binds
     * parameters by position, so it still receives the value passed as adId.
     */
    XiaomanFragment loadFragment(Activity activity, String adId, String belongPlaceId, String belongPlaceName);

    @Keep
    final class DefaultModule extends SdkProvider.DefaultSdkProvider implements IXiaomanSceneModule {

        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{},
                new byte[]{});

        @Override
        public XiaomanEntrance loadEntrance(String sceneId) {
            long start = System.currentTimeMillis();
            DebugLog2.logErrorMessage(ERROR_MSG);
            // A new instance is built on each call and nothing is cached, so two calls return two
            // distinct objects.
            XiaomanEntrance entrance = new XiaomanEntrance.FunctionXiaomanEntrance();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018042L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return entrance;
        }

        @Override
        public XiaomanFragment loadFragment(
                Activity activity, String sceneId, String belongPlaceId, String belongPlaceName) {
            long start = System.currentTimeMillis();
            DebugLog2.logErrorMessage(ERROR_MSG);
            // Activity and placement arguments are not passed on; the fragment is built with its
            // no-argument constructor.
            XiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018042L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return fragment;
        }
    }
}
