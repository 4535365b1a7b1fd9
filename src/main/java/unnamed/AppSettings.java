package unnamed;

import android.app.Application;

/**
 * Settings of the app that the host hands to its modules (AppConfig3 gives them): addresses, keys, names and
 * storage limits.
 */
public interface AppSettings {

    Application getApplicationContext();

    String getAppId();

    String getHuaweiLoanAppKey();

    String getHuaweiSecret();

    String getCertificateSignature();

    String getSensorsUrl();

    String getCangjieUrl();

    String getTestUrl();

    String getClearUrl();

    String getProductionUrl();

    String getAbTestUrl();

    String getAuthorizationUrl();

    String getProductionMallUrl();

    String getSandboxMallUrl();

    String getCloudUrl();

    String getTestMallUrl();

    String getTestCloudUrl();

    String getBangceUrl();

    String getCangjieBackupUrl();

    String getBisectUrl();

    String getCreditApplySerialNumber();

    int getAppVersionName();

    String getTransportKey();

    String getChannelName();

    String getOriginalChannelName();

    String getPushAppKey();

    String getConfiguredChannel();

    String getAppName();

    String getAppSource();

    String getAliasName();

    String getAliasSource();

    String getWechatOfficialAccountId();

    String getWechatOfficialSecret();

    String getMiniProgramAdUserName();

    String getWechatPartnerId();

    String getH5Url();

    String getBoundPhoneNumber();

    String getSmsContractVersion();

    String getSmsSignature();

    String getLoginSignature();

    String getLoginRequestVersion();

    String getLoginType();

    String getUserType();

    String getUserRoleType();

    String getLoginCategory();

    String getUKeyLoginVersion();

    String getOptionalValue();

    String getDefaultAvatarPath();

    String getSupportedImageTypes();

    String getPrivateStoragePath();

    String getUploadFileType();

    String getStorageRoot();

    String getBaseFolder();

    long getMaxCache();

    int getMaxCacheFileCount();

    int getMaxSize();

    int getHuaweiDefaultSize();

    String getHuaweiPushChannelId();

    Float getAccuracy();

    String getQqAvatar();

    String getHuaweiLoanUserName();

    String getTestMyFiles();

    String getTestBranchPage();

    String getPresetValue();

    String getReservedValue();

    String getSpareValue();

    String getPlaceholderValue();
}
