/*
 * Implements the methods the Cocos bridge invokes by name, each taking a JSONObject and, for
 * asynchronous ones, a CompletionHandler. Most calls delegate to static helpers on
 * ICocosBridgeHandle, and UI work is posted to the main thread through MainThreadPoster. Two ad
 * managers are created lazily on their first load call and kept in fields: the banner manager is
 * bound to the game page's container view, and the other is bound to the activity. Their load
 * callbacks send script back to the game by posting onto mGamePage. showAdView, hideAdView and
 * showAd do nothing until the matching load call has created a manager, and destroy releases both
 * after the base-class cleanup.
 */
package com.syvetor.business.cocos.bridge_interface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.syvetor.business.cocos.feed_display_support.FeedAdBannerManager;
import com.syvetor.business.cocos.feed_display_support.FeedAdManager;
import com.syvetor.business.dialog.LoadingV2Dialog;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.router.cocos.ICocosService;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.AppSettings;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CocosFragmentHost;
import unnamed.GlobalSwitch;
import unnamed.JsCallback;
import unnamed.MainThreadPoster;
import unnamed.RouterServiceManager;

import wendu.dsbridge.CompletionHandler;

public class CocosInterfaceImpl extends BaseCocosInterface implements ICocosBridgeHandle {

    public CocosInterfaceImpl(CocosFragmentHost host) {
        super(host);
    }

    @Override
    public String getPheadString(JSONObject jsonObject) {
        // Ignores its argument and returns the common request parameters as a JSON string, built
        // with the true flag.
        return NetRequestParams.buildCommonJson(AppContextProvider.getContext(), true).toString();
    }

    public String getHost(JSONObject jsonObject) {
        // The argument is unused; the host is chosen by the current state of the global switch.
        return NetRequestParams.getPageHost(GlobalSwitch.isEnabled());
    }


    /**
     * Carried from showLoading to hideLoading; sShowLoading receives the current dialog and its
     * return value replaces it.
     */
    private LoadingV2Dialog loadingV2Dialog;
    private FeedAdBannerManager mFeedAdDisplaySupport;
    private FeedAdManager mVideoAdSupport;
    /**
     * Resolved once when the instance is built and used to send ad callback scripts back to the
     * game.
     */
    private final ICocosService cocosService = RouterServiceManager.getInstance().getCocosService();

    @Override
    public void loadAdView(JSONObject options) {

        // Bails out before posting; mGamePage is checked again inside the callback because the ad
        // can report back later.
        if (options == null || mGamePage == null) {
            return;
        }

        MainThreadPoster.runOnMainThread(() -> {

            if (mFeedAdDisplaySupport == null) {
                // Created on the first call, on the main thread, so repeated loads reuse one
                // manager bound to the same container view.
                mFeedAdDisplaySupport = new FeedAdBannerManager(mGamePage.getContainerView(), getActivity());
            }

            try {
                mFeedAdDisplaySupport.loadAd(options, (callbackOptions) -> {
                    if (mGamePage != null) {
                        // The callback options are placed between two fixed pieces of script and
                        // evaluated via a post on the game page.
                        mGamePage.post(() -> cocosService.evaluateJs(StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackOptions + StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                });
            } catch (Exception ignored) {

            }
        });

    }

    @Override
    public void showAdView(JSONObject options) {
        if (mFeedAdDisplaySupport != null && options != null) {
            MainThreadPoster.runOnMainThread(() -> mFeedAdDisplaySupport.updateLayout(options));
        }
    }

    @Override
    public void hideAdView(JSONObject options) {
        if (mFeedAdDisplaySupport != null && options != null) {
            MainThreadPoster.runOnMainThread(() -> {
                try {
                    mFeedAdDisplaySupport.hideAd(options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void loadAdSdk(JSONObject options, CompletionHandler completionHandler) {
        // The completionHandler is never called here; results reach the game only through the
        // evaluated callback script.
        if (getActivity() == null || options == null) {
            return;
        }

        MainThreadPoster.runOnMainThread(() -> {


            if (mVideoAdSupport == null) {
                // Built on the first call and reused afterwards; bound to the activity rather than
                // the page's view.
                mVideoAdSupport = new FeedAdManager(getActivity());
            }

            try {
                mVideoAdSupport.loadAd(options, (callbackOptions) -> {
                    if (mGamePage != null) {
                        mGamePage.post(() -> cocosService.evaluateJs(StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackOptions + StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                });
            } catch (JSONException ignored) {
            }

        });
    }

    @Override
    public void showAd(JSONObject options) {

        // Has no effect until loadAdSdk has created the manager.
        if (mVideoAdSupport != null && options != null) {
            MainThreadPoster.runOnMainThread(() -> {
                try {
                    mVideoAdSupport.showAd(options);
                } catch (JSONException ignored) {
                }
            });
        }

    }

    @Override
    public String getNetworkState(JSONObject e) {
        // Returns the same value that getNetworkStateCompletionHandler delivers asynchronously
        // through its handler.
        return ICocosBridgeHandle.sGetNetworkState();
    }

    @Override
    public void getNetworkStateCompletionHandler(JSONObject e, CompletionHandler paramCompletionHandler) {
        paramCompletionHandler.complete(ICocosBridgeHandle.sGetNetworkState());
    }

    @Override
    public void openByBrowser(JSONObject e, CompletionHandler paramCompletionHandler) {
        ICocosBridgeHandle.sOpenByBrowser(mGamePage.getActivity(), e, paramCompletionHandler);
    }

    @Override
    public void showNoNetworkDialog(JSONObject e, CompletionHandler paramCompletionHandler) {
        MainThreadPoster.runOnMainThread(() -> {
            ICocosBridgeHandle.sShowNoNetworkDialog(mGamePage.getActivity(), paramCompletionHandler);
        });
    }

    @Override
    public void getLaunchStatus(JSONObject e, CompletionHandler paramCompletionHandler) {
        // Not answered here: the handler is wrapped in a JsCallback and posted on the default
        // EventBus, so a subscriber replies to the game.
        EventBus.getDefault().post(new JsCallback(paramCompletionHandler));
    }

    @Override
    public void close(JSONObject e) {
        MainThreadPoster.runOnMainThread(() -> {
            // Finishes the activity that hosts the game page; the argument is ignored.
            mGamePage.getActivity().finish();
        });
    }

    @Override
    public void enableOnBackpressed(JSONObject enable) {
        if (enable == null) return;
        // A missing or non-boolean value defaults to false, which turns the back-press callback
        // off.
        boolean isEnable = enable.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        MainThreadPoster.runOnMain(() -> {
            mGamePage.enableOnBackPressed(isEnable);
        }, false);
    }

    @Override
    public void enableOnResumeOnPause(JSONObject enable) {
        if (enable == null) return;
        // Same flag handling as enableOnBackpressed, here switching resume and pause callbacks to
        // the game.
        boolean isEnable = enable.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        MainThreadPoster.runOnMain(() -> {
            mGamePage.callbackWhenResumAndPause(isEnable);
        }, false);
    }

    @Override
    public boolean isAppInstall(JSONObject packageName) {
        return ICocosBridgeHandle.sIsAppinstall(packageName);
    }

    @Override
    public void toast(JSONObject msg) {
        ICocosBridgeHandle.sTosat(msg);
    }

    @Override
    public void launch(JSONObject launch) {
        // Once router navigation arrives, the current game activity is closed through close(null),
        // which ignores its argument.
        ICocosBridgeHandle.sLaunch(launch, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                close(null);
            }
        });
    }

    @Override
    public void showLoading(JSONObject message) {
        // The returned dialog is assigned inside the posted runnable, so the field is written on
        // the main thread.
        MainThreadPoster.runOnMainThread(() -> loadingV2Dialog = ICocosBridgeHandle.sShowLoading(mGamePage.getActivity(), loadingV2Dialog, message));
    }

    @Override
    public void hideLoading(JSONObject message) {
        MainThreadPoster.runOnMainThread(() -> ICocosBridgeHandle.sHideLoading(loadingV2Dialog));
    }

    @Override
    public String getItem(JSONObject key) {
        return ICocosBridgeHandle.sGetItem(key);
    }

    @Override
    public boolean setItem(JSONObject key) {
        return ICocosBridgeHandle.sSetItem(key);
    }

    @Override
    public void removeItem(JSONObject key) {
        ICocosBridgeHandle.sRemoveItem(key);
    }

    @Override
    public double notchHeight(JSONObject o) {
        return ICocosBridgeHandle.sNotchHeight(mGamePage.getActivity());
    }

    @Override
    public String userInfo(JSONObject o) {
        return ICocosBridgeHandle.sUserInfo();
    }

    @Override
    public boolean isCloseAd(JSONObject o) {
        // The answer comes from AppSettings.consumeFirstLaunch, and the argument is ignored.
        return AppSettings.getInstance().consumeFirstLaunch();
    }

    @Override
    public void downloadApk(JSONObject o) {
        ICocosBridgeHandle.sDownloadApk(o);
    }

    @Override
    public void downloadApkByProgressRate(JSONObject o, CompletionHandler completionHandler) {
        ICocosBridgeHandle.sDownloadApkByProgressRate(o, completionHandler);
    }

    @Override
    public void downloadedApkFileList(JSONObject o, CompletionHandler completionHandler) {
        ICocosBridgeHandle.sDownloadApkFile(o, completionHandler);
    }

    @Override
    public String saveDateForCompress(JSONObject o) {
        return ICocosBridgeHandle.sSaveDateForCompress(o);
    }

    @Override
    public void vibrate(JSONObject o) {
        ICocosBridgeHandle.sVibrate(o);
    }

    public void track(JSONObject o) {
        // The event name and properties come from two keys of o; optString gives "" for a missing
        // name, and optJSONObject gives null for missing properties.
        SensorsDataAPI.sharedInstance().track(o.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), o.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then each ad manager that was created; managers never loaded
        // are still null and are skipped.
        super.destroy();

        if (mFeedAdDisplaySupport != null) {
            mFeedAdDisplaySupport.destroy();
        }

        if (mVideoAdSupport != null) {
            mVideoAdSupport.destroy();
        }

    }

}
