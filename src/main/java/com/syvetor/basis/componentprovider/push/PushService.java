package com.syvetor.basis.componentprovider.push;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.Map;

import unnamed.PushPayload;

/** Push messages of the shell: a received message's data map becomes its payload (title, body, links, image). */
@Route(path = "/push/service/push")
public class PushService implements IPushService {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public PushPayload parseMessage(Map<String, String> data, boolean strip) {
        return new PushPayload(data, strip);
    }
}
