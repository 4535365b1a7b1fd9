package com.syvetor.basis.componentprovider;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.impl.DefaultAppProvider;
import com.syvetor.basis.componentprovider.impl.DefaultConfigProvider;
import com.syvetor.basis.componentprovider.impl.DefaultDeviceIdProvider;
import com.syvetor.basis.componentprovider.impl.DefaultPageProvider;
import com.syvetor.basis.componentprovider.impl.DefaultPushIntegration;
import com.syvetor.basis.componentprovider.impl.DefaultTaskProvider;
import com.syvetor.basis.componentprovider.impl.DefaultUserProvider;
import com.syvetor.basis.componentprovider.impl.KsDramaService;
import com.syvetor.basis.componentprovider.impl.MainService;
import com.syvetor.basis.componentprovider.impl.SdkHost;
import com.syvetor.basis.componentprovider.impl.SyhInnerBuyProxy;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.main.IMainService;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import unnamed.AppUtils2;

/**
 * Service locator of the app's modules. The shell's own providers (app facts, tasks, config, device ids, pages,
 * user, push state, the SDK hosts) live here; the business modules are found through ARouter
 * (IMainBusinessService, IThirdGGSdkService, IPushService); the account service and the ad layer register
 * their implementations with {@link #register(Class, Object)} when they start.
 * Many callers name the same provider by different getters: each getter hands out the provider of its kind.
 */
public final class ComponentManager {

    /** Kotlin-style access from Java: {@code ComponentManager.Companion.getInstance()}. */
    public static final Companion Companion = new Companion();

    public static final ComponentManager instance = new ComponentManager();

    /** Same instance under the name some callers use ({@code ComponentManager.provider.settings}). */
    public static final ComponentManager provider = instance;

    public static final class Companion {
        private Companion() {
        }

        public ComponentManager getInstance() {
            return instance;
        }

        public ComponentManager instance() {
            return instance;
        }

        public AppProvider appComponent() {
            return instance.getAppProvider();
        }
    }

    public static ComponentManager getInstance() {
        return instance;
    }

    public static ComponentManager instance() {
        return instance;
    }

    public static AppProvider appComponent() {
        return instance.getAppProvider();
    }

    private final Map<Class<?>, Object> registered = new ConcurrentHashMap<>();
    private final Map<Integer, String> components = new ConcurrentHashMap<>();

    private final TaskProvider taskProvider = new DefaultTaskProvider();
    private final ConfigProvider configProvider = new DefaultConfigProvider();
    private final PageProvider pageProvider = new DefaultPageProvider();
    private final PushIntegration pushIntegration = new DefaultPushIntegration();
    private volatile AppProvider appProvider;
    private volatile DeviceIdProvider deviceIdProvider;
    private volatile UserProvider userProvider;
    private volatile SdkHost primarySdk;
    private volatile SdkHost secondarySdk;
    private volatile IMainService mainService;
    private volatile ISyhInnerBuyService syhModuleProxy;
    private volatile KsDramaService ksDramaService;

    private ComponentManager() {
    }

    // ---- registration ----

    /** A module hands in its implementation of a provider type (AccountService, AdProvider, ...). */
    public <T> void register(@NonNull Class<T> type, @NonNull T implementation) {
        registered.put(type, implementation);
    }

    /** A module announces itself to the host under its component id. */
    public void register(String host, int componentId) {
        components.put(componentId, host);
    }

    public boolean isRegistered(int componentId) {
        return components.containsKey(componentId);
    }

    /** The host the modules register with: this app's package. */
    public String getHost() {
        return application().getPackageName();
    }

    @NonNull
    private <T> T registeredOf(Class<T> type) {
        Object impl = registered.get(type);
        if (impl == null) {
            throw new IllegalStateException(type.getSimpleName() + " is not registered with ComponentManager");
        }
        return type.cast(impl);
    }

    private static Application application() {
        return AppUtils2.getApplication();
    }

    // ---- the app ----

    public AppProvider getAppProvider() {
        if (appProvider == null) {
            synchronized (this) {
                if (appProvider == null) {
                    appProvider = new DefaultAppProvider(application(), taskProvider);
                }
            }
        }
        return appProvider;
    }

    public AppProvider getAppOpenProvider() {
        return getAppProvider();
    }

    public AppProvider getAppComponent() {
        return getAppProvider();
    }

    public AppProvider getComponent() {
        return getAppProvider();
    }

    public AppProvider getComponentSapiBusiness() {
        return getAppProvider();
    }

    public AppProvider getLaunchProvider() {
        return getAppProvider();
    }

    public AppProvider getSyncProvider() {
        return getAppProvider();
    }

    public AppProvider getReportProvider() {
        return getAppProvider();
    }

    public AppProvider getResourceProvider() {
        return getAppProvider();
    }

    // ---- SDK hosts ----

    public SdkProvider getPrimarySdk() {
        if (primarySdk == null) {
            synchronized (this) {
                if (primarySdk == null) {
                    primarySdk = new SdkHost(SdkHost.KIND_AD);
                }
            }
        }
        return primarySdk;
    }

    public SdkProvider getSecondarySdk() {
        if (secondarySdk == null) {
            synchronized (this) {
                if (secondarySdk == null) {
                    secondarySdk = new SdkHost(SdkHost.KIND_CONTENT);
                }
            }
        }
        return secondarySdk;
    }

    // ---- tasks ----

    public TaskProvider getTaskHandler() {
        return taskProvider;
    }

    public TaskProvider getTaskComponent() {
        return taskProvider;
    }

    /** The locator itself, for callers that reach the user service or the ready queue through it. */
    public ComponentManager getProvider() {
        return this;
    }

    /** Runs the task once the app's start is done. */
    public void runWhenReady(Runnable task) {
        taskProvider.runWhenReady(task);
    }

    /** The pay session the account module cached for the cashier. */
    public String getCachePayStr() {
        return getAccountService().getCachePayStr();
    }

    public TaskProvider getSettings() {
        return taskProvider;
    }

    public TaskProvider initGate() {
        return taskProvider;
    }

    public TaskProvider reportModuleComponentProvider() {
        return taskProvider;
    }

    public Executor getExecutor() {
        return taskProvider.getExecutor();
    }

    public IMainService getMainService() {
        if (mainService == null) {
            synchronized (this) {
                if (mainService == null) {
                    mainService = new MainService(taskProvider);
                }
            }
        }
        return mainService;
    }

    // ---- config ----

    public ConfigProvider getConfigProvider() {
        return configProvider;
    }

    public ConfigProvider getSwitchProvider() {
        return configProvider;
    }

    public ConfigProvider switchProvider() {
        return configProvider;
    }

    public ConfigProvider getInfoProvider() {
        return configProvider;
    }

    // ---- device, page, push ----

    public DeviceIdProvider getDeviceIdProvider() {
        if (deviceIdProvider == null) {
            synchronized (this) {
                if (deviceIdProvider == null) {
                    deviceIdProvider = new DefaultDeviceIdProvider(application());
                }
            }
        }
        return deviceIdProvider;
    }

    public DeviceIdProvider getCollectionService() {
        return getDeviceIdProvider();
    }

    public DeviceIdProvider getLocalCacheCenter() {
        return getDeviceIdProvider();
    }

    public PageProvider getPageComponent() {
        return pageProvider;
    }

    public PushIntegration getPushIntegration() {
        return pushIntegration;
    }

    public IPushService getPushService() {
        return ARouter.getInstance().navigation(IPushService.class);
    }

    // ---- user and account ----

    public UserProvider getUserProvider() {
        if (userProvider == null) {
            synchronized (this) {
                if (userProvider == null) {
                    userProvider = new DefaultUserProvider(getAppProvider());
                }
            }
        }
        return userProvider;
    }

    public UserProvider getUserComponent() {
        return getUserProvider();
    }

    public UserProvider getUserInfoProvider() {
        return getUserProvider();
    }

    public UserProvider getUserInfoService() {
        return getUserProvider();
    }

    public UserProvider getLoginProvider() {
        return getUserProvider();
    }

    public UserProvider getAccountProvider() {
        return getUserProvider();
    }

    public UserProvider accountProvider() {
        return getUserProvider();
    }

    public AccountService getAccountService() {
        return registeredOf(AccountService.class);
    }

    public AccountService getUserService() {
        return getAccountService();
    }

    public AccountService getLoginService() {
        return getAccountService();
    }

    public AccountService getAccountComponent() {
        return getAccountService();
    }

    // ---- ads ----

    public AdProvider getAdProvider() {
        return registeredOf(AdProvider.class);
    }

    public AdProvider getAdComponent() {
        return getAdProvider();
    }

    public AdProvider getAdService() {
        return getAdProvider();
    }

    public AdProvider getAdConfig() {
        return getAdProvider();
    }

    public AdProvider getCodeTable() {
        return getAdProvider();
    }

    public AdProvider getSlotConfig() {
        return getAdProvider();
    }

    public AdProvider getSlotStats() {
        return getAdProvider();
    }

    public AdProvider getRewardProvider() {
        return getAdProvider();
    }

    public AdProvider getStatusProvider() {
        return getAdProvider();
    }

    public AdProvider getSyhService() {
        return getAdProvider();
    }

    public AdProvider getSyhComponent() {
        return getAdProvider();
    }

    // ---- business modules (ARouter) ----

    /** Route of the business module's main service (declared by its @Route). */
    public static final String MAIN_BUSINESS_SERVICE = "/main_business/service/main";

    /**
     * The business module behind the shell. Found by its route: ARouter indexes a provider by the interfaces its
     * class names itself, and the module's service reaches IMainBusinessService through its base class.
     */
    public IMainBusinessService getMainBusinessService() {
        Object service = ARouter.getInstance().build(MAIN_BUSINESS_SERVICE).navigation();
        return service instanceof IMainBusinessService ? (IMainBusinessService) service : null;
    }

    public IThirdGGSdkService getThirdGGSdkService() {
        return ARouter.getInstance().navigation(IThirdGGSdkService.class);
    }

    public IThirdGGSdkService.DramaService getLetOutSdkService() {
        return (IThirdGGSdkService.DramaService) getThirdGGSdkService();
    }

    public IThirdGGSdkService.DrawService getVideoComponent() {
        return (IThirdGGSdkService.DrawService) getThirdGGSdkService();
    }

    public IThirdGGSdkService.NewsService getNewsProvider() {
        return (IThirdGGSdkService.NewsService) getThirdGGSdkService();
    }

    public IThirdGGSdkService.NewsService getContentProvider() {
        return getNewsProvider();
    }

    public IThirdGGSdkService.DramaKSService getDramaKSService() {
        return (IThirdGGSdkService.DramaKSService) getThirdGGSdkService();
    }

    public KsDramaService getKsDramaService() {
        if (ksDramaService == null) {
            synchronized (this) {
                if (ksDramaService == null) {
                    ksDramaService = new KsDramaService(this);
                }
            }
        }
        return ksDramaService;
    }

    /** Membership purchase through the SDK cashier. */
    public ISyhInnerBuyService getSyhModuleProxy() {
        if (syhModuleProxy == null) {
            synchronized (this) {
                if (syhModuleProxy == null) {
                    syhModuleProxy = new SyhInnerBuyProxy(application());
                }
            }
        }
        return syhModuleProxy;
    }
}
