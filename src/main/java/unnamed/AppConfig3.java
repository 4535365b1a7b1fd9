/*
 * Implements AppSettings as a fixed source of application-wide configuration. It holds the
 * Application given to its constructor and answers every other getter with a constant. Values come
 * in four forms: string literals, results of StringDecoder.decode on a pair of byte arrays,
 * numbers taken from AppConstants4 and Constants2, and one manifest meta-data lookup through
 * MetaDataUtils. Apart from getApplicationContext, no getter reads state of this object, so
 * results do not depend on call order. Three getters return null rather than a value, so callers
 * must check for that.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

//appConfig
public class AppConfig3 implements AppSettings{
    /**
     * Set once in the constructor and handed back unchanged by getApplicationContext; nothing here
     * checks it for null.
     */
    private Application application;

    /**
     * The reference is stored as given, so a caller that passes null will get null back from
     * getApplicationContext.
     */
    public AppConfig3(Application application) {
        this.application = application;
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }

    /**
     * App的Id
     */
    @Override
    public String getAppId() {
        return "";
    }



    /**
     * 客户端为自己华为闪贷申请的appkey
     */
    @Override
    public String getHuaweiLoanAppKey() {
        // Each call runs StringDecoder.decode again on newly allocated arrays; this class keeps no
        // decoded copy, and the same holds for every other decoded getter below.
        return  StringDecoder.decode(new byte[] {}
        ,new byte[] {});
    }

    /**
     * 华为的Secure
     */
    @Override
    public String getHuaweiSecret() {
        return  StringDecoder.decode(new byte[] {}
        ,new byte[] {});
    }

    /**
     * 证书签名标志
     */
    @Override
    public String getCertificateSignature() {
        return  StringDecoder.decode(new byte[] {}
        ,new byte[] {});
    }

    /**
     * 神策请求地址
     */
    @Override
    public String getSensorsUrl() {
        return "";
    }

    /**
     * 仓颉请求地址
     */
    @Override
    public String getCangjieUrl() {
        return "";
    }

    /**
     * 测试请求地址
     */
    @Override
    public String getTestUrl() {
        return "";
    }

    /**
     * 清除地址
     */
    @Override
    public String getClearUrl() {
        return "";
    }

    /**
     * 生产请求地址
     */
    @Override
    public String getProductionUrl() {
        return "";
    }

    /**
     * ABtest返回地址
     */
    @Override
    public String getAbTestUrl() {
        return "";
    }

    /**
     *app授权地址
     */
    @Override
    public String getAuthorizationUrl() {
        return "";
    }

    /**
     * 生产环境电商地址
     */
    @Override
    public String getProductionMallUrl() {
        return "";
    }

    /**
     * 沙盒环境电商地址
     */
    @Override
    public String getSandboxMallUrl() {
        return "";

    }

    /**
     * 云提地址
     */
    @Override
    public String getCloudUrl() {
        return "";
    }

    /**
     * 测试电商地址
     */
    @Override
    public String getTestMallUrl() {
        return "";
    }

    /**
     * 测试云提地址
     */
    @Override
    public String getTestCloudUrl() {
        return "";
    }

    /**
     * 邦策地址
     */
    @Override
    public String getBangceUrl() {
        return "";
    }

    /**
     * 仓颉备用地址
     */
    @Override
    public String getCangjieBackupUrl() {
        return StringDecoder.decode(new byte[] {}
        ,new byte[] {});

    }

    /**
     * 二分地址
     */
    @Override
    public String getBisectUrl() {
        return StringDecoder.decode(new byte[] {}
        ,new byte[] {});

    }

    /**
     * 额度申请的序列号
     */
    @Override
    public String getCreditApplySerialNumber() {
        return  StringDecoder.decode(new byte[] {}
        ,new byte[] {});
    }

    /**
     * 获取当前的版本code
     */
    @Override
    public int getAppVersionName() {
        // A fixed int, not read from the installed package, so it stays 100 whatever version the
        // build declares.
        return 100;
    }



    /**
     * 安全传输的KEY
     */
    @Override
    public String getTransportKey() {
        // The decoded string is used as a meta-data key that MetaDataUtils looks up in the
        // application's manifest. The result therefore depends on the build's manifest rather than
        // on this class, and it is the only getter here that does.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[] {}
        ,new byte[] {}));
    }

    /**
     * 获取当前的app的渠道名称
     */
    @Override
    public String getChannelName() {
        return StringDecoder.decode(new byte[] {}
        ,new byte[] {});
    }

    /**
     * 获取萨枳文件的原始渠道名称
     */
    @Override
    public String getOriginalChannelName() {

        // Falls back to getChannelName when the checked value is empty, so in that case both
        // channel getters report the same channel.
        if (TextUtils.isEmpty("")){

            return getChannelName();
        }
        return "";
    }

    /**
     * 获取当前第三棒推送服务所需的appkey
     */
    @Override
    public String getPushAppKey() {
        return  StringDecoder.decode(new byte[] {}
        ,new byte[] {});
    }

    /**
     * 获取配置的渠道值
     */
    @Override
    public String getConfiguredChannel() {
        return "";
    }

    /**
     * 获取的APP 的名称
     */
    @Override
    public String getAppName() {
        return  StringDecoder.decode(new byte[] {}
        ,new byte[] {});
    }

    /**
     * 获取当前的appSource
     */
    @Override
    public String getAppSource() {
        return "";
    }

    /**
     * 获取App的aliasName 阿里服务的别名
     */
    @Override
    public String getAliasName() {

        return  StringDecoder.decode(new byte[] {}
        ,new byte[] {});
    }

    /**
     * 获取当前的aliasSource 阿里服务的源
     */
    @Override
    public String getAliasSource() {
        return  StringDecoder.decode(new byte[] {}
        ,new byte[] {});
    }

    /**
     * 微信公众号id
     */
    @Override
    public String getWechatOfficialAccountId() {
        return "";
    }

    /**
     * 微信公众id Secix
     */
    @Override
    public String getWechatOfficialSecret() {
        return "";
    }

    /**
     * 获取当前的微信小程序的userNameAD   广告跳转
     */
    @Override
    public String getMiniProgramAdUserName() {
        return "";
    }

    /**
     * 获取微信支付时需要的partenerID
     */
    @Override
    public String getWechatPartnerId() {
        return "";
    }

    /**
     * h5请求地址
     */
    @Override
    public String getH5Url() {
        return StringDecoder.decode(new byte[] {}
        ,new byte[] {});
    }

    /**
     * 获取绑定的手机号
     */
    @Override
    public String getBoundPhoneNumber() {
        // Returns null, not an empty string, so callers must check before using the result.
        return null;
    }

    /**
     * 获取当前的短信合同的版本
     */
    @Override
    public String getSmsContractVersion() {
        return "";
    }

    /**
     * 获取参与短信加密的签名
     */
    @Override
    public String getSmsSignature() {
        return "";
    }

    /**
     * 获取当前的登录穿衣参与加密签名
     */
    @Override
    public String getLoginSignature() {
        return "";
    }

    /**
     * 获取当前的登录请求的版本
     */
    @Override
    public String getLoginRequestVersion() {
        return "";
    }

    /**
     * 获取当前的登录类型
     */
    @Override
    public String getLoginType() {
        return "";
    }

    /**
     * 获取当前的用户Type
     */
    @Override
    public String getUserType() {
        return "";
    }

    /**
     * 获取当前的用户的角色type
     */
    @Override
    public String getUserRoleType() {
        return "";
    }

    /**
     * 获取当前的登录类型
     */
    @Override
    public String getLoginCategory() {
        return "";
    }

    /**
     * 获取当前的U盾登录的版本号
     */
    @Override
    public String getUKeyLoginVersion() {
        return "";
    }

    @Override
    public String getOptionalValue() {
        return "";
    }

    /**
     * 获取当前用户的avatar默认的路径
     */
    @Override
    public String getDefaultAvatarPath() {
        return "";
    }

    /**
     * 当前支持的图片类型
     */
    @Override
    public String getSupportedImageTypes() {
        return "";
    }

    /**
     * 获取当前的默认的私有化的存放路径
     */
    @Override
    public String getPrivateStoragePath() {
        return "";
    }

    /**
     * 获取当前上传的文件类型
     */
    @Override
    public String getUploadFileType() {
        return "";
    }

    /**
     * 获取当前的存储的根目录
     */
    @Override
    public String getStorageRoot() {
        return "";
    }

    /**
     * 获取默认的基础文件夹
     */
    @Override
    public String getBaseFolder() {
        // Returns null like getBoundPhoneNumber; string operations on the result without a check
        // throw NullPointerException.
        return null;
    }

    /**
     * 获取当前的最大缓存
     */
    @Override
    public long getMaxCache() {
        // Fixed at 600000 and returned as a long; the unit is not stated in this class.
        return 600000;
    }

    /**
     * 获取当前的缓存的最大文件数
     */
    @Override
    public int getMaxCacheFileCount() {
        // Reuses AppConstants4.defaultRetryCount as the file limit, so changing that constant also
        // changes this value.
        return AppConstants4.defaultRetryCount;
    }

    /**
     * 最大大小
     */
    @Override
    public int getMaxSize() {
        // Tied to AppConstants4.maxBatchSize, so any change there changes the size reported here.
        return AppConstants4.maxBatchSize;
    }

    /**
     * 华为默认的大小
     */
    @Override
    public int getHuaweiDefaultSize() {
        // Taken from Constants2.Keys.CODE, so editing that key constant also changes this size.
        return Constants2.Keys.CODE;
    }

    /**
     * 获取当前的华为推送的channelID
     */
    @Override
    public String getHuaweiPushChannelId() {
        return "";
    }

    /**
     * 获取当前用户设定的精度
     */
    @Override
    public Float getAccuracy() {
        // Boxed Float, and it returns null, so unboxing the result to float without a check throws
        // NullPointerException.
        return null;
    }

    /**
     * QQ头像相关
     */
    @Override
    public String getQqAvatar() {
        return "";
    }

    /**
     * 华为闪贷的用户名
     */
    @Override
    public String getHuaweiLoanUserName() {
        return StringDecoder.decode(new byte[] {}
        ,new byte[] {});
    }

    /**
     * 测试我的文件
     */
    @Override
    public String getTestMyFiles() {
        return "";
    }

    /**
     * 获取测试分行页
     */
    @Override
    public String getTestBranchPage() {
        return "";
    }

    /**
     * Unlike the three getters after it, this value is produced by decoding rather than by a
     * literal.
     */
    @Override
    public String getPresetValue() {
        return StringDecoder.decode(new byte[] {}
        ,new byte[] {});
    }

    @Override
    public String getReservedValue() {
        return "";
    }

    @Override
    public String getSpareValue() {
        return "";
    }

    @Override
    public String getPlaceholderValue() {
        return "";
    }
}
