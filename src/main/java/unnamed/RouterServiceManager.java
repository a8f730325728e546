/*
 * A lazily created singleton that hands out cross-module services looked up by route path through
 * ARouter. Each lookup is cached per path, including a null result. When lookup finds nothing, the
 * account, main and Cocos services fall back to an implementation class in this package, loaded by
 * reflection, created once and initialized with the app context. The push service instead falls
 * back to an anonymous object whose methods only log. The app service has no fallback and may be
 * null.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.business.router.account.IAccountService;
import com.syvetor.business.router.app.AppServiceSource;
import com.syvetor.business.router.app.IAppService;
import com.syvetor.business.router.cocos.ICocosService;
import com.syvetor.business.router.main.IMainService;
import com.syvetor.business.router.push.IPushService;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;

/**
 * @description: 远端服务提供者适配文件
 */
public class RouterServiceManager {
    /**
     * volatile makes the instance written inside the lock visible to threads that skip the lock at
     * the first null check.
     */
    private static volatile RouterServiceManager instance;
    public AppServiceSource appServiceSource;
    /**
     * Caches providers by path and is not synchronized, unlike ownServices, which is only touched
     * inside the synchronized ownService.
     */
    private HashMap<String, IProvider> providerCache = new HashMap<>();
    private final HashMap<String, IProvider> ownServices = new HashMap<>();

    public static RouterServiceManager getInstance() {
        if (instance == null) {
            synchronized (RouterServiceManager.class) {
                if (instance == null) {
                    instance = new RouterServiceManager();
                }
            }
        }
        return instance;
    }

    public IAccountService getAccountService() {
        IAccountService accountService = (IAccountService) getProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The fallback applies only when routing found nothing; a cached null keeps sending calls
        // to ownService, which caches the instance it creates.
        return accountService == null ? ownService("unnamed.AccountServiceImpl") : accountService;
    }

    public IAppService getAppService() {
        return (IAppService) getProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public IPushService getPushService() {
        IPushService pushService = (IPushService) getProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 未找到推送模块时返回只打印日志的空实现
        return pushService == null ? new IPushService() {
            @Override
            public void init(Context context) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void showNotification(Context context, int notifyId, PendingIntent pendingIntent, String title, String content, String subText, String groupKey, int priority, String channelId, String channelName) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void preInit(Application application) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void initPush(Application application) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void turnOff() {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void turnOn() {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void clearAllNotifications() {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public String getClientId() {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return "";
            }

            @Override
            public void setAlias(String alias) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void detachActivity(Activity activity) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void attachActivity(Activity activity) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } : pushService;
    }

    public IMainService getMainService() {
        IMainService mainService = (IMainService) getProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mainService == null ? ownService("unnamed.MainServiceImpl") : mainService;
    }

    public ICocosService getCocosService() {
        ICocosService cocosService = (ICocosService) getProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cocosService == null ? ownService("unnamed.CocosServiceImpl") : cocosService;
    }

    public <T extends IProvider> T getProvider(String path) {
        // A null or empty path returns null without routing or caching.
        if (TextUtils.isEmpty(path)) return null;
        T provider = null;
        // containsKey is used rather than a null check on get, so a cached null is returned
        // without asking the router again.
        if (providerCache.containsKey(path)) {
            return (T) providerCache.get(path);
        }
        try {
            // navigation() builds the provider and the cast is unchecked, so a provider of the
            // wrong type fails only at the caller's cast.
            provider = ((T) ARouter.getInstance().build(path).navigation());
            providerCache.put(path, provider);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provider;
    }

    /**
     * 路由找不到服务时使用本工程的实现（按类名加载，免得本类依赖实现类）：每种只创建一次，并像路由一样先调用 init
     */
    @SuppressWarnings("unchecked")
    private synchronized <T extends IProvider> T ownService(String className) {
        IProvider service = ownServices.get(className);
        if (service == null) {
            try {
                // Needs an accessible no-argument constructor; any exception here returns null and
                // nothing is cached, so the next call tries again.
                service = (IProvider) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // init runs before the instance is cached, so only initialized services are stored; an
            // exception from init propagates and leaves nothing cached.
            service.init(AppContextProvider.getContext());
            ownServices.put(className, service);
        }
        return (T) service;
    }

    /**
     * Stays null until setAppServiceSource is called; the field is also public.
     */
    public AppServiceSource getAppServiceSource() {
        return appServiceSource;
    }

    public void setAppServiceSource(AppServiceSource appServiceSource) {
        this.appServiceSource = appServiceSource;
    }
}
