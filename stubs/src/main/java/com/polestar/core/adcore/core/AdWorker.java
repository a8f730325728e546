/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * the ad worker of one position. It does the host's part only: it makes the position's config item (what the app or a
 * test registered in AdConfigManager, else a plain default), asks the project's own loader factories for the loader of
 * that source and ad type (by class name: stubs compile before the app), runs its load and, on show, its doShow, and
 * passes what the loader reports on to the listener. */
package com.polestar.core.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.loader.config.AdConfigManager;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.adcore.core.bean.a;
import com.polestar.core.base.common.ad.SceneAdRequest;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AdWorker {
    private static final String TAG = "AdWorker";
    /** The project's loader factories: class name and method, tried in this order. */
    private static final String[][] FACTORIES = {
            {"unnamed.AdWorkerFactory", "createAdWorker"},
            {"unnamed.AdLoaderFactory", "createLoader"},
            {"unnamed.AdLoaderFactory2", "createLoader"},
            {"unnamed.AdLoaderFactory3", "createLoader"},
            {"unnamed.AdLoaderFactory4", "createLoader"},
            {"unnamed.AdLoaderFactory5", "createLoader"},
            {"unnamed.AdLoaderFactory6", "createAdLoader"},
    };
    /** Ad type used when nothing was registered for a position: native express with a container, else reward video. */
    public static final int DEFAULT_AD_TYPE = 6;
    public static final int DEFAULT_BANNER_AD_TYPE = 7;

    private final Activity activity;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener listener;
    private AdLoader loader;
    private List<PositionConfigBean.PositionConfigItem> items;
    private int itemIndex;
    private boolean loaded;
    private boolean loading;
    private long getCount;
    private long prepareCount;

    public AdWorker(Activity activity, SceneAdRequest request) {
        this(activity, request, null, null);
    }

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params) {
        this(activity, request, params, null);
    }

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public void setAdListener(IAdListener listener) {
        this.listener = listener;
    }

    /** Obfuscated name of setAdListener. */
    public void b(IAdListener listener) {
        setAdListener(listener);
    }

    public IAdListener getAdListener() {
        return listener;
    }

    public SceneAdRequest getRequest() {
        return request;
    }

    public AdWorkerParams getParams() {
        return params;
    }

    /** Obfuscated name of getParams. */
    public AdWorkerParams N() {
        return params;
    }

    public AdLoader getLoader() {
        return loader;
    }

    public AdLoader getAdLoader() {
        return loader;
    }

    /** Obfuscated name: the loaded ad's info (null before a loader exists). */
    public com.polestar.core.adcore.ad.data.AdLoadedInfo S() {
        return loader != null ? loader.getLoadedInfo() : null;
    }

    public boolean isReady() {
        return loaded && loader != null;
    }

    /** Obfuscated name of load. */
    public void z() {
        load();
    }

    public void load() {
        if (loading) {
            return;
        }
        loading = true;
        loaded = false;
        items = positionItems();
        itemIndex = 0;
        loadItem(null);
    }

    /** Obfuscated name of show. */
    public void a(Activity activity) {
        show(activity);
    }

    public void show(Activity activity) {
        if (loader != null && loaded) {
            loader.show(activity != null ? activity : this.activity);
        } else if (listener instanceof IAdListener2) {
            ((IAdListener2) listener).onAdShowFailed(new ErrorInfo(-1, "no ad loaded"));
        } else if (listener != null) {
            listener.onAdShowFailed();
        }
    }

    /** Obfuscated name of destroy. */
    public void T() {
        destroy();
    }

    public void destroy() {
        if (loader != null) {
            loader.destroy();
            loader = null;
        }
        loaded = false;
        loading = false;
    }

    /** Counts the caller's "get" of the loaded ad (statistics). */
    public void trackMGet() {
        getCount++;
        if (loader != null) {
            loader.getStatisticsAdBean().setTodayImpTimes((int) getCount);
        }
    }

    /** Counts the caller's "prepare" of the ad (statistics). */
    public void trackMPrepare() {
        prepareCount++;
    }

    public long getGetCount() {
        return getCount;
    }

    public long getPrepareCount() {
        return prepareCount;
    }

    private List<PositionConfigBean.PositionConfigItem> positionItems() {
        String position = request != null ? request.getAdPosition() : null;
        PositionConfigBean config = AdConfigManager.getInstance().getPositionConfig(position);
        List<PositionConfigBean.PositionConfigItem> list = new ArrayList<>();
        if (config != null && config.getAdConfig() != null) {
            list.addAll(config.getAdConfig());
        }
        if (list.isEmpty()) {
            int type = params != null && params.getBannerContainer() != null ? DEFAULT_BANNER_AD_TYPE : DEFAULT_AD_TYPE;
            list.add(new PositionConfigBean.PositionConfigItem(position, "", type));
        }
        return list;
    }

    private void loadItem(String lastError) {
        while (itemIndex < items.size()) {
            PositionConfigBean.PositionConfigItem item = items.get(itemIndex++);
            AdSource source = AdConfigManager.getInstance().getSource(item.getAdPlatform());
            String sceneAdId = request != null ? request.getAdPosition() : null;
            AdLoader created = createLoader(activity, source, item, new Relay(), params, sceneAdId);
            if (created == null) {
                lastError = "no loader for source '" + source.getSourceType() + "' and ad type " + item.getAdType();
                continue;
            }
            loader = created;
            loader.setSceneAdRequest(request);
            loader.setLoadFailListener((failed, message) -> {
                if (failed == loader) {
                    loadItem(message);
                }
            });
            loader.startLoadAd();
            return;
        }
        loading = false;
        if (listener != null) {
            listener.onAdFailed(lastError);
        }
    }

    /** Asks the project's factories, by class name, for the loader of this source and ad type. */
    static AdLoader createLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                                 IAdListener relay, AdWorkerParams params, String sceneAdId) {
        for (String[] factory : FACTORIES) {
            try {
                Class<?> cls = Class.forName(factory[0]);
                for (Method m : cls.getMethods()) {
                    if (m.getName().equals(factory[1]) && m.getParameterTypes().length == 6) {
                        Object result = m.invoke(null, context, source, item, relay, params, sceneAdId);
                        if (result instanceof AdLoader) {
                            return (AdLoader) result;
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                // that factory is not in this build
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                Log.w(TAG, factory[0] + " failed", e);
            }
        }
        return null;
    }

    /** What the loader reports, passed on to the caller's listener. */
    private final class Relay implements IAdListener2 {

        @Override
        public void onAdLoaded() {
            loaded = true;
            loading = false;
            if (loader != null) {
                loader.setLoaded(true);
                loader.getStatisticsAdBean().setFinishRequestTime(System.currentTimeMillis());
            }
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String msg) {
            loading = false;
            if (listener != null) {
                listener.onAdFailed(msg);
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdShowed() {
            if (listener != null) {
                listener.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (listener != null) {
                listener.onAdShowFailed();
            }
        }

        @Override
        public void onAdClosed() {
            loaded = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (listener != null) {
                listener.onSkippedVideo();
            }
        }

        @Override
        public void onVideoFinish() {
            if (listener != null) {
                listener.onVideoFinish();
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (listener != null) {
                listener.onStimulateSuccess();
            }
        }

        @Override
        public void onRewardFinish() {
            if (listener != null) {
                listener.onRewardFinish();
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdShowFailed(errorInfo);
            } else if (listener != null) {
                listener.onAdShowFailed();
            }
        }

        @Override
        public void onStimulateFail(ErrorInfo errorInfo) {
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onStimulateFail(errorInfo);
            }
        }

        @Override
        public void onAdExtraReward(a extraReward) {
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdExtraReward(extraReward);
            }
        }
    }
}
