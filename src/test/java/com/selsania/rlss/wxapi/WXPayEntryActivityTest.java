package com.selsania.rlss.wxapi;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selsania.rlss.host.RouterHost;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdCallback2;
import unnamed.AdService;
import unnamed.ModuleRegistry;
import unnamed.Profile;

/** B6: the page WeChat returns to hands WeChat's response to the WeChat service, which delivers it to the waiting sign-in callback, and closes. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void responseReachesTheWaitingCallback() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        AtomicReference<BaseResp> delivered = new AtomicReference<>();
        ModuleRegistry.get(AdService.class).registerAuthCallback(new AdCallback2() {
            @Override
            public void onEvent(Profile profile) {
            }

            @Override
            public void onUserInfo(UserInfo info) {
            }

            @Override
            public void onResp(BaseResp resp) {
                delivered.set(resp);
            }
        });
        com.talratra.guang.pack.activity.WXEntryActivity.tempFrom = 2;

        WXPayEntryActivity page = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        page.onResp(resp);

        assertSame(resp, delivered.get());
        assertTrue(page.isFinishing());
    }
}
