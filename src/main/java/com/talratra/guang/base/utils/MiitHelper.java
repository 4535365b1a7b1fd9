package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 通过移动安全联盟（MSA）SDK 取 OAID，结果只回调一次
 */
public class MiitHelper {

    public interface Callback {
        void onSuccess(@NonNull String oaid);

        void onError(int code);
    }

    private final Callback callback;
    private final AtomicBoolean delivered = new AtomicBoolean(false);

    public MiitHelper(Callback callback) {
        this.callback = callback;
    }

    public void start(Context context) {
        int code = MdidSdkHelper.InitSdk(context, false, (isSupport, supplier) -> {
            String oaid = isSupport && supplier != null ? supplier.getOAID() : null;
            if (!TextUtils.isEmpty(oaid)) {
                if (delivered.compareAndSet(false, true)) {
                    callback.onSuccess(oaid);
                }
            } else {
                deliverError(MdidSdkHelper.INIT_ERROR_DEVICE_NOSUPPORT);
            }
        });
        if (code == MdidSdkHelper.INIT_ERROR_DEVICE_NOSUPPORT) {
            deliverError(code);
        }
    }

    private void deliverError(int code) {
        if (delivered.compareAndSet(false, true)) {
            callback.onError(code);
        }
    }
}
