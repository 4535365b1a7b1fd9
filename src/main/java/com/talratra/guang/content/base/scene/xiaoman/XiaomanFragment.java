/*
 * Extends AdView2 with access to an Android Fragment, an ExtraFunction setter, back-press handling
 * and teardown, and supplies SimpleXiaomanFragment as a minimal implementation. The simple version
 * keeps no state. getNativeFragment builds a fresh empty Fragment on every call, the two setters
 * discard their argument, backPressed always returns false, and destroy releases nothing. Because
 * no instance is cached, repeated getNativeFragment calls give different Fragment objects, so a
 * caller that attaches the result should keep that one instance.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.AdView2;
import unnamed.ExtraFunction;
import unnamed.LoadingStateView;
import unnamed.StringDecoder;

public interface XiaomanFragment extends AdView2 {

    Fragment getNativeFragment();

    void setExtraFunction(ExtraFunction extraFunction);

    boolean backPressed();

    void destroy();

    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {
        @Override
        public Fragment getNativeFragment() {
            long begin = System.currentTimeMillis();
            // Nothing is stored, so two calls never return the same Fragment.
            Fragment fragment = new Fragment();
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1716202018051L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void setExtraFunction(ExtraFunction extraFunction) {
            long begin = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1716202018051L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * This method comes from AdView2, and like setExtraFunction it does not keep the view
         * passed in.
         */
        @Override
        public void setLoading(LoadingStateView loadingView) {
            long begin = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1716202018051L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean backPressed() {
            long begin = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1716202018051L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The value is fixed and consults no state.
            return false;
        }

        @Override
        public void destroy() {
            // With no state held, there is nothing to release, and repeated calls behave the same
            // as one.
            long begin = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1716202018051L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
