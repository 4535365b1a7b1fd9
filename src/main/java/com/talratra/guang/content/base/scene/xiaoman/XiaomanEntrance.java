/*
 * Declares how a caller loads one Material or a list of them and reports clicks and impressions,
 * either for the entry as a whole or for a given Material. Results come back only through
 * MaterialListener or MaterialsListener, never as return values, so a caller must handle both the
 * success and the error path. The nested FunctionXiaomanEntrance does no loading or reporting and
 * never invokes a listener passed to it.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.Material;
import unnamed.StringDecoder;

/**
 * 小蛮入口：素材加载与点击、曝光上报
 */
@Keep
public interface XiaomanEntrance {

    /**
     * The outcome reaches the caller through the listener's onSuccess or onError, not through a
     * return value.
     */
    void loadMaterial(MaterialListener listener);

    void loadMaterials(MaterialsListener listener);

    /**
     * These no-argument overloads report without naming a Material; the overloads that take one
     * report for that specific Material.
     */
    void statClick();

    void statShow();

    void statClick(Material material);

    void statShow(Material material);

    @Keep
    interface MaterialListener {

        /**
         * 加载结果
         *
         * @param material 加载结果，不会为空
         */
        void onSuccess(@NonNull Material material);

        /**
         * Unlike the onSuccess argument, neither slotId nor message is marked non-null, so
         * implementations should tolerate null here.
         */
        void onError(String slotId, String message);
    }

    @Keep
    interface MaterialsListener {

        /**
         * The list is marked non-null, but nothing here rules out an empty list.
         */
        void onSuccess(@NonNull List<Material> materials);

        void onError(String slotId, String message);
    }

    /**
     * Every method returns without side effects, so a caller waiting on a load callback is never
     * notified and no click or impression is recorded.
     */
    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {


        @Override
        public void loadMaterial(MaterialListener listener) {
            long start = System.currentTimeMillis();

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018051l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadMaterials(MaterialsListener listener) {
            long start = System.currentTimeMillis();

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018051l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick() {
            long start = System.currentTimeMillis();

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018051l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow() {
            long start = System.currentTimeMillis();

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018051l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick(Material material) {
            long start = System.currentTimeMillis();

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018051l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow(Material material) {
            long start = System.currentTimeMillis();

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018051l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
