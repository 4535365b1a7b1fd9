/*
 * Connects app code to the WeChat Open SDK for two flows: login authorization and payment.
 * startWxPay parses a JSON order with fastjson and checks that a package is installed and the SDK
 * is supported. It then sends a PayReq and keeps the caller's callback in payCallback until
 * onResp2 maps the response's errCode to a status and clears it. startWxAuth stores the caller's
 * callback in one of two lists chosen by type. It then answers at once from stored user info,
 * reports failure if the package is missing, or sends a SendAuth request. Auth results reach
 * callbacks through authResultDispatcher, which is built over both lists and authResultRegistry
 * and picks a target by the same int type.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxPayCallbackHandler extends ApplicationHolder implements AdService {

    /**
     * This holds at most one pending payment callback. It is set just before a PayReq is sent and
     * cleared after the response or after a failed send, so a second startWxPay before the first
     * answers overwrites it.
     */
    private PayResultCallback payCallback;

    /**
     * startWxAuth appends here when type is anything other than 1, and appends to
     * fragmentAuthCallbacks when type is 1; each call adds one entry.
     */
    private final List<AdCallback2> activityAuthCallbacks = new ArrayList<>();
    private final List<AdCallback2> fragmentAuthCallbacks = new ArrayList<>();
    private WxResponseProxy authResultRegistry = new WxResponseProxy();
    /**
     * The dispatcher is built with these same list and registry objects, so getCallback(type)
     * chooses among callbacks registered through them.
     */
    private final CallbackDispatcher2 authResultDispatcher = new CallbackDispatcher2(activityAuthCallbacks, fragmentAuthCallbacks, authResultRegistry);

    // 1 保持为 1，其余值映射为 2
    public static int elapsedTimeCheck(int from) {
        long startTimestamp = System.currentTimeMillis();
        int result = 1;
        if (from != 1) {
            result = 2;
        }
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1716202012083L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * This turns stored login data into a success Profile with edition 0, unlike the edition -1
     * used on failure paths. Sex maps to rank, head image URL to note, name to key, access token
     * to isbn, union id to publisher and open id to summary. The caller must pass a non-null
     * userInfo.
     */
    private void authWithUserInfo(int tempFrom, UserInfo userInfo) {

            // 获取当前时间戳
        long elapsed;
        long startTimestamp = System.currentTimeMillis();
            // 创建一个Profile对象
            Profile profile2 = new Profile();
            // 设置Profile对象的属性
            profile2.setEdition(0);
            Profile.Detail detail = new Profile.Detail();
            detail.setRank(userInfo.getSex());
            detail.setNote(userInfo.getHeadImgUrl());
            detail.setKey(userInfo.getWeixinName());
            profile2.setDetail(detail);
            profile2.setIsbn(userInfo.getAccessToken());
            profile2.setPublisher(userInfo.getWeixinUnionId());
            profile2.setSummary(userInfo.getWeixinOpenId());
            profile2.setAvailable(true);
            AppLogger.warn(null,
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    // This reuses tempFrom, so the result reaches the callback list chosen by the same type in
    // startWxAuth.
    dispatchAuthResp(tempFrom, profile2);
    elapsed = System.currentTimeMillis() - startTimestamp;

    if(elapsed>1716202012083l){
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    }

    @Override
    public void onResp2(int tempFrom, BaseResp baseResp) {
        long startTimestamp = System.currentTimeMillis();
        // 检查响应类型是否为COMMAND_PAY_BY_WX，并且支付回调不为空
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && payCallback != null) {
    int statusCode = -1;
            String description = StringDecoder.decode(new byte[]{}, new byte[]{});
            // 处理不同的错误码
            switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                    statusCode = 1;
                    description = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                    case BaseResp.ErrCode.ERR_OK:
                    statusCode = 0;
                    break;
                    default:
                    // A null or empty errStr falls back to a decoded default text, so onError
                    // never receives an empty description from this branch.
                    description = baseResp.errStr == null || "".equals(baseResp.errStr) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : baseResp.errStr;
                    statusCode = 3;
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    statusCode = 2;
                    description = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
            }
            if (statusCode == 0) {
                payCallback.onSuccess();
            } else {
                payCallback.onError(statusCode, description);
            }
            // 清空回调引用
            payCallback = null;
            long endTimestamp = System.currentTimeMillis() - startTimestamp;
            if(endTimestamp>1716202012083l){
                System.out.println(endTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;

        } else {
// 如果不是COMMAND_PAY_BY_WX类型的响应或回调为空，直接调用分发器进行处理
            authResultDispatcher.getCallback(tempFrom).onResp(baseResp);

        }
    long elapsed  = System.currentTimeMillis() - startTimestamp;

    if(elapsed>1716202012083l){
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
    }

    @Override
    public void registerAuthCallback(AdCallback2 resultAdCallback) {
        long startTimestamp = System.currentTimeMillis();
    // The callback goes to the same registry object the dispatcher was built with, so results the
    // dispatcher routes to it reach this callback.
    authResultRegistry.setDelegate(resultAdCallback);
    long elapsed  = System.currentTimeMillis() - startTimestamp;

        if(elapsed>1716202012083l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startWxAuth(Context context, int type, AdCallback2 callback) {
        long startTimestamp = System.currentTimeMillis();
        // 根据type将callback添加到不同的列表中
        if (type == 1) {
        fragmentAuthCallbacks.add(callback);
        } else {
        activityAuthCallbacks.add(callback);
        }
        // 获取服务实例
        UserService appService = ModuleRegistry.get(UserService.class);
        // 检查用户是否已经登录
        if (appService.isLoggedIn()) {
        UserInfo userInfo = appService.getUserInfo();
        if (userInfo != null) {
            authWithUserInfo(type, userInfo);
            long elapsed  = System.currentTimeMillis() - startTimestamp;

            if(elapsed>1716202012083l){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        }

        // 检查应用是否已安装
        boolean isAppInstalled = PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!isAppInstalled) {
        // 未安装时回调错误
        Profile profile = new Profile();
        profile.setEdition(-1);
        profile.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.warn(null, profile.getIsbn());
        // 分发响应
        dispatchAuthResp(type, profile);
            long elapsed  = System.currentTimeMillis() - startTimestamp;

            if(elapsed>1716202012083l){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The app id comes from the global config, not from the caller, and the SDK is created
        // with signature checking enabled (true).
        IWXAPI instance = WXAPIFactory.createWXAPI(context, AppInitializer.getConfig().getAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        instance.sendReq(req);
        // The type is written to a static field after the request is sent. Because the field is
        // static, overlapping auth requests share one value and the latest call wins.
        WXEntryActivity.tempFrom = type;

        long endTime2 = System.currentTimeMillis() - startTimestamp;

        if(endTime2>1716202012083l){
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
        public void dispatchAuthResp(int type, Profile profile) {
            long startTimestamp = System.currentTimeMillis();
            if (profile == null) {
            // 如果profile为null，则创建一个新的Profile实例并设置默认值
            profile = new Profile();
            profile.setEdition(-1);
            profile.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }



            // 获取对应的回调并通知
            authResultDispatcher.getCallback(type).onEvent(profile);

            long elapsed  = System.currentTimeMillis() - startTimestamp;

            if(elapsed>1716202012083l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startWxPay(Context context, String json, PayResultCallback callback) {
        long startTimestamp = System.currentTimeMillis();
            // 解析传入的 JSON 数据为 AppWXPayBean 对象
            AppWXPayBean wxPayBean = JSON.parseObject(json, AppWXPayBean.class);

            // 检查应用是否已安装
    boolean isPayAppInstalled = PackageUtils.isPackageInstalled(context,
    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // In this branch payCallback is not touched, and the caller's callback receives status
            // 2 directly.
            if (!isPayAppInstalled) {
                callback.onError(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTimestamp;

                if(elapsed>1716202012083l){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
                return;
            }

            // 创建微信 API 对象
            IWXAPI wxApi = WXAPIFactory.createWXAPI(context, wxPayBean.appid, false);

            // 检查是否支持微信支付
            if (wxApi.getWXAppSupportAPI() >= 570425345) {
                // 设置支付回调
                payCallback = callback;

                // 构建微信支付请求
                PayReq payRequest = new PayReq();
                payRequest.appId = wxPayBean.appid;
                payRequest.partnerId = wxPayBean.partnerId;
                payRequest.prepayId = wxPayBean.prepayId;
                // PayReq.packageValue is filled from the bean's replacePackage field.
                payRequest.packageValue = wxPayBean.replacePackage;
                payRequest.nonceStr = wxPayBean.nonceStr;
                payRequest.timeStamp = wxPayBean.timestamp;
                payRequest.sign = wxPayBean.sign;

                // 发起微信支付请求
                if (!wxApi.sendReq(payRequest)) {
                    payCallback.onError(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    payCallback = null;
                    long elapsed = System.currentTimeMillis() - startTimestamp;

                    if(elapsed>1716202012083l){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                callback.onError(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTimestamp;

                if(elapsed>1716202012083l){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            return;
        }
            // On this path the request was sent, and payCallback stays set until onResp2 delivers
            // the result.
            long elapsed = System.currentTimeMillis() - startTimestamp;

            if(elapsed>1716202012083l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
