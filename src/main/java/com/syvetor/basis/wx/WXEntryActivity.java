package com.syvetor.basis.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Page WeChat returns to after a login or share (the app's wxapi.WXEntryActivity extends it): hands WeChat's
 * request or response to the handlers the login module registered, then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final List<IWXAPIEventHandler> HANDLERS = new CopyOnWriteArrayList<>();
    private static volatile String appId;

    /** The WeChat app id the login module uses. */
    public static void setAppId(String id) {
        appId = id;
    }

    public static void addHandler(IWXAPIEventHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static void removeHandler(IWXAPIEventHandler handler) {
        HANDLERS.remove(handler);
    }

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, appId, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        for (IWXAPIEventHandler handler : HANDLERS) {
            handler.onReq(req);
        }
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        for (IWXAPIEventHandler handler : HANDLERS) {
            handler.onResp(resp);
        }
        finish();
    }
}
