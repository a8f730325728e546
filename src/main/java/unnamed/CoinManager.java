/*
 * Provides the coin and withdrawal operations of CoinApi as asynchronous network calls. Each
 * public method first passes its work to runWhenLoggedIn, which makes sure a user id exists or
 * tries to log in before the request runs. The request then goes out through one of two clients
 * built in the constructor: EncryptedRequest for coin data, and WithdrawNetController for withdraw
 * lists, records and submissions. Responses are read from org.json objects and bound to beans with
 * fastjson, then handed to dispatchSuccess or dispatchError, which post the caller's listener onto
 * the main thread. Withdraw submissions also need a bound Wx or Ali account before the request is
 * sent.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.loader.cache.AdStatisticsCache;
import com.polestar.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.base.beans.ali.AliLoginResult;
import com.polestar.core.base.beans.ali.IAliCallback;
import com.polestar.core.base.beans.wx.IWxCallback;
import com.polestar.core.base.beans.wx.WxLoginResult;
import com.polestar.core.base.beans.wx.WxUserLoginResult;
import com.polestar.core.base.services.IUserService;
import com.polestar.core.base.services.ServiceLocator;
import com.polestar.core.support.functions.coin.bean.CoinConfig;
import com.polestar.core.support.functions.coin.bean.OperateCoinInfo;
import com.polestar.core.support.functions.coin.bean.UserCoinInfo;
import com.polestar.core.support.functions.common.CallBackErrorListener;
import com.polestar.core.support.functions.common.CallBackListener;
import com.polestar.core.support.functions.common.CommonResp;
import com.polestar.core.support.functions.withdraw.controller.WithdrawNetController;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One shared instance is available through getInstance, but the constructor is public, so other
 * code can also build separate instances, each with its own pair of network clients.
 */
public class CoinManager implements CoinApi {
    /**
     * Client for coin configuration, coin operations, coin-by-type, user coin info and coin
     * records; each call picks a different post method on it.
     */
    private final EncryptedRequest coinNetClient;
    /**
     * Client for withdraw lists, withdraw records and both kinds of withdraw submission.
     */
    private final WithdrawNetController withdrawNetController;

    /**
     * The JVM initialises this holder class on the first access to INSTANCE, so the shared
     * CoinManager is built lazily, on the first getInstance call, and only once, under the
     * class-initialisation lock.
     */
    private static class SingletonHolder {
        private static final CoinManager INSTANCE = new CoinManager();
    }

    /**
     * Both clients capture AdCoreConfig.getContext() at construction time, so the shared instance
     * uses whatever context AdCoreConfig holds when getInstance is first called.
     */
    public CoinManager() {
        this.coinNetClient = new EncryptedRequest(AdCoreConfig.getContext());
        this.withdrawNetController = new WithdrawNetController(AdCoreConfig.getContext());
    }

    /**
     * Returns the holder's single instance; the first call triggers its construction.
     */
    public static CoinManager getInstance() {
        // The timing pattern here, repeated in every method, prints the elapsed milliseconds plus
        // a decoded suffix only when they exceed the fixed threshold. The returned value and the
        // control flow never depend on it.
        long currentTimeMillis = System.currentTimeMillis();
        CoinManager coinManager = SingletonHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return coinManager;
    }

    /**
     * Gate used by every public entry point: runs the given work at once if a user id is known,
     * and otherwise after a login attempt. If ServiceLocator returns no IUserService, the work
     * never runs, so neither listener of the original caller is ever called.
     */
    private void runWhenLoggedIn(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        IUserService iUserService = (IUserService) ServiceLocator.getService(IUserService.class);
        if (iUserService != null) {
            WxUserLoginResult wxUserInfo = iUserService.getWxUserInfo();
            // A missing user info object and a null user id are treated the same way: both start
            // loginByAdHead. Its success and error callbacks both run the same runnable, so the
            // request is sent whether or not the login worked.
            if (wxUserInfo == null || wxUserInfo.getUserId() == null) {
                iUserService.loginByAdHead(wxUserLoginResult -> CoinManager.runOnLoginSuccess(runnable, wxUserLoginResult),
                        volleyError -> CoinManager.runOnLoginError(runnable, volleyError));
            } else {
                // With a user id already present, the work runs synchronously on the calling
                // thread before runWhenLoggedIn returns.
                runnable.run();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Login failure callback: the VolleyError is not passed on, and the pending request still
     * runs, so any auth problem shows up later as an error from that request itself.
     */
    private static void runOnLoginError(Runnable runnable, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        runnable.run();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Login success callback: the login result is not read; it only marks the moment at which the
     * deferred request may run.
     */
    private static void runOnLoginSuccess(Runnable runnable, WxUserLoginResult wxUserLoginResult) {
        long currentTimeMillis = System.currentTimeMillis();
        runnable.run();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameters come in (error, success) order, the reverse of the public getCoinConfigs
     * signature, so callers inside this class must swap them. postEmpty sends a request with no
     * caller-supplied arguments.
     */
    private void loadCoinConfigs(final CallBackErrorListener callBackErrorListener, final CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.coinNetClient.postEmpty(new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                long currentTimeMillis = System.currentTimeMillis();
                // Volley's raw listener hands an Object; this client delivers an org.json
                // JSONObject, which the cast relies on.
                handleResponse((JSONObject) obj);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856392L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Reads one string field from the response and lets fastjson parse it as a JSON array
            // of CoinConfig. The resulting list goes to the success listener on the main thread.
            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchSuccess(JSON.parseArray(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), CoinConfig.class), callBackErrorListener, callBackListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856392L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any transport or server error from Volley is turned into a CommonResp by
                // notifyError on the main thread.
                long currentTimeMillis = System.currentTimeMillis();
                dispatchError(volleyError, callBackErrorListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856393L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry point: the request is deferred until runWhenLoggedIn allows it, and results
     * arrive later on the main thread rather than during this call.
     */
    @Override
    public void getCoinConfigs(final CallBackListener<List<CoinConfig>> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(new Runnable() {
            @Override
            public void run() {
                loadCoinConfigs(callBackErrorListener, callBackListener);
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches a single CoinConfig selected by the given key string, sent through postWithKey.
     */
    private void loadCoinConfig(String str, final CallBackErrorListener callBackErrorListener, final CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.coinNetClient.postWithKey(str, new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                long currentTimeMillis = System.currentTimeMillis();
                handleResponse((JSONObject) obj);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856393L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis = System.currentTimeMillis();
                // The nested JSON object is turned back into text with toString so that fastjson,
                // not org.json, binds it to CoinConfig.
                dispatchSuccess(JSON.parseObject(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), CoinConfig.class), callBackErrorListener, callBackListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856393L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchError(volleyError, callBackErrorListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856393L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same login-gated pattern as getCoinConfigs, but for one configuration identified by str.
     */
    @Override
    public void getCoinConfig(final String str, final CallBackListener<CoinConfig> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(new Runnable() {
            @Override
            public void run() {
                loadCoinConfig(str, callBackErrorListener, callBackListener);
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses between two request shapes. If str2 names an ad whose statistics are in
     * AdStatisticsCache, the ad details are sent along with the coin operation; otherwise a plain
     * signed coin request is sent.
     */
    @Override
    public void operateCoinWithAd(final String str, final int i, final Double d, final String str2, final CallBackListener<OperateCoinInfo> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The cache lookup runs before the login gate, so the ad details reflect the cache at call
        // time, not at the later time when a pending login finishes.
        StatisticsAdBean statisticsAdBean = AdStatisticsCache.getInstance().getAdBean(str2);
        // A null str2 and a str2 with no cached bean take the same plain path, so an unknown ad id
        // silently loses its ad details rather than producing an error.
        if (str2 == null || statisticsAdBean == null) {
            runWhenLoggedIn(new Runnable() {
                @Override
                public void run() {
                    requestOperateCoin(str, i, d, callBackErrorListener, callBackListener);
                }
            });
        } else {
            // These five values are copied into final locals so the runnable can capture them;
            // later changes to the cached bean do not reach the request.
            final String placementId = statisticsAdBean.getPlacementId();
            // The numeric position type is sent as text; for example, a type of 3 becomes the
            // string "3".
            final String valueOf = String.valueOf(statisticsAdBean.getAdPositionType());
            final double trueEcpm = statisticsAdBean.getTrueEcpm();
            final String sourceId = statisticsAdBean.getSourceId();
            final String adPosId = statisticsAdBean.getAdPosId();
            runWhenLoggedIn(new Runnable() {
                @Override
                public void run() {
                    requestOperateCoinWithAd(str, i, d, str2, trueEcpm, placementId, valueOf, sourceId, adPosId, callBackErrorListener, callBackListener);
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain coin operation without ad details, sent through postSigned with the operation key, the
     * integer argument and the optional amount.
     */
    private void requestOperateCoin(String str, int i, Double d, final CallBackErrorListener callBackErrorListener, final CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.coinNetClient.postSigned(str, i, d, new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((JSONObject) obj);
            }

            // Builds OperateCoinInfo from one string field of the response. If a second, nested
            // object is present, its numeric field overrides actualCoin, defaulting to -1.0 when
            // that field is missing or not numeric. For example, a nested object with no such
            // field gives actualCoin -1.0. With no nested object, actualCoin keeps whatever
            // fastjson bound from the first field.
            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis = System.currentTimeMillis();
                OperateCoinInfo operateCoinInfo = JSON.parseObject(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
                JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (optJSONObject != null) {
                    operateCoinInfo.setActualCoin(optJSONObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0d));
                }
                dispatchSuccess(operateCoinInfo, callBackErrorListener, callBackListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchError(volleyError, callBackErrorListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Coin operation that also carries the ad's id, eCPM (boxed here into a Double for
     * postSignedDetailed), placement id, position type, source id and ad position id.
     */
    private void requestOperateCoinWithAd(String str, int i, Double d, final String str2, double d2, String str3, String str4, String str5, String str6, final CallBackErrorListener callBackErrorListener, final CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.coinNetClient.postSignedDetailed(str, i, d, str2, Double.valueOf(d2), str3, str4, str5, str6, new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((JSONObject) obj);
            }

            // Response handling is identical to requestOperateCoin, so a change to the
            // OperateCoinInfo parsing has to be made in all three handlers.
            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis = System.currentTimeMillis();
                OperateCoinInfo operateCoinInfo = JSON.parseObject(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
                JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (optJSONObject != null) {
                    operateCoinInfo.setActualCoin(optJSONObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0d));
                }
                dispatchSuccess(operateCoinInfo, callBackErrorListener, callBackListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchError(volleyError, callBackErrorListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Variant used by operateCoin; it sends through postSignedNoRoute, and the response is parsed
     * exactly as in the other two coin operation handlers.
     */
    private void requestOperateCoinV2(String str, int i, Double d, final CallBackErrorListener callBackErrorListener, final CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.coinNetClient.postSignedNoRoute(str, i, d, new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((JSONObject) obj);
            }

            // The same actualCoin override rule applies here: the nested value wins when the
            // nested object exists, with -1.0 as its default.
            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis = System.currentTimeMillis();
                OperateCoinInfo operateCoinInfo = JSON.parseObject(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
                JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (optJSONObject != null) {
                    operateCoinInfo.setActualCoin(optJSONObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0d));
                }
                dispatchSuccess(operateCoinInfo, callBackErrorListener, callBackListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchError(volleyError, callBackErrorListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike operateCoinWithAd, this entry point never consults the ad statistics cache and always
     * uses the NoRoute request.
     */
    @Override
    public void operateCoin(final String str, final int i, final Double d, final CallBackListener<OperateCoinInfo> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(new Runnable() {
            @Override
            public void run() {
                requestOperateCoinV2(str, i, d, callBackErrorListener, callBackListener);
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the type key and count through postWithCount and returns the whole response object,
     * without any parsing, to the caller.
     */
    private void requestCoinByType(String str, int i, final CallBackErrorListener callBackErrorListener, final CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.coinNetClient.postWithCount(str, i, new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((JSONObject) obj);
            }

            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis = System.currentTimeMillis();
                // The raw JSONObject is passed through as is, so the caller sees every field the
                // server returned.
                dispatchSuccess(jSONObject, callBackErrorListener, callBackListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchError(volleyError, callBackErrorListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Login-gated wrapper whose listener receives the unparsed JSONObject.
     */
    @Override
    public void getCoinByType(final String str, final int i, final CallBackListener<JSONObject> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(new Runnable() {
            @Override
            public void run() {
                requestCoinByType(str, i, callBackErrorListener, callBackListener);
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the key through postWithToken and binds one string field of the response to
     * UserCoinInfo.
     */
    private void loadUserCoinInfo(String str, final CallBackErrorListener callBackErrorListener, final CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.coinNetClient.postWithToken(str, new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((JSONObject) obj);
            }

            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchSuccess(JSON.parseObject(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserCoinInfo.class), callBackErrorListener, callBackListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchError(volleyError, callBackErrorListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Login-gated wrapper for loadUserCoinInfo; the result arrives on the main thread.
     */
    @Override
    public void getUserCoinInfo(final String str, final CallBackListener<UserCoinInfo> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(new Runnable() {
            @Override
            public void run() {
                loadUserCoinInfo(str, callBackErrorListener, callBackListener);
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the key through postWithRoute and passes one array field of the response to the
     * listener.
     */
    private void loadCoinRecords(String str, final CallBackErrorListener callBackErrorListener, final CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.coinNetClient.postWithRoute(str, new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((JSONObject) obj);
            }

            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis = System.currentTimeMillis();
                // optJSONArray yields null when the field is absent or is not an array, and that
                // null is delivered to the success listener as is.
                dispatchSuccess(jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})), callBackErrorListener, callBackListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchError(volleyError, callBackErrorListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Login-gated wrapper around loadCoinRecords; the listener receives a JSONArray that may be
     * null.
     */
    @Override
    public void getCoinRecords(final String str, final CallBackListener<JSONArray> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(new Runnable() {
            @Override
            public void run() {
                loadCoinRecords(str, callBackErrorListener, callBackListener);
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Withdraw list request on the withdraw client. Its array field is handled the same way as in
     * loadCoinRecords, so a missing array reaches the listener as null.
     */
    private void loadWithdrawList(String str, final CallBackErrorListener callBackErrorListener, final CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.withdrawNetController.requestWithdrawList(str, new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((JSONObject) obj);
            }

            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchSuccess(jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})), callBackErrorListener, callBackListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchError(volleyError, callBackErrorListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Login-gated wrapper for the withdraw list.
     */
    @Override
    public void getWithdrawList(final String str, final CallBackListener<JSONArray> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(new Runnable() {
            @Override
            public void run() {
                loadWithdrawList(str, callBackErrorListener, callBackListener);
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Login-gated wrapper for withdraw records; it mirrors getWithdrawList but calls
     * requestWithdrawRecords.
     */
    @Override
    public void getWithdrawRecords(final String str, final CallBackListener<JSONArray> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(new Runnable() {
            @Override
            public void run() {
                loadWithdrawRecords(str, callBackErrorListener, callBackListener);
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads one array field from the withdraw records response, with the same null-on-absent
     * behaviour as the other array loaders.
     */
    private void loadWithdrawRecords(String str, final CallBackErrorListener callBackErrorListener, final CallBackListener callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.withdrawNetController.requestWithdrawRecords(str, new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((JSONObject) obj);
            }

            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchSuccess(jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})), callBackErrorListener, callBackListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchError(volleyError, callBackErrorListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Two-stage gate: runWhenLoggedIn first, then submitWithdrawWithLogin makes sure a Wx account
     * is bound before the withdrawal is sent.
     */
    @Override
    public void submitWithdraw(final String str, final String str2, final CallBackListener<CommonResp> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(new Runnable() {
            @Override
            public void run() {
                submitWithdrawWithLogin(str, str2, callBackListener, callBackErrorListener);
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached only from inside runWhenLoggedIn, which runs nothing when the service lookup returns
     * null, so the unchecked lookup here follows a lookup that found the service.
     */
    private void submitWithdrawWithLogin(final String str, final String str2, final CallBackListener callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // If a Wx account is already bound, the withdrawal is sent at once; otherwise Wx
        // authorization is requested first and the withdrawal waits for its result.
        if (((IUserService) ServiceLocator.getService(IUserService.class)).hasBindWxInfo()) {
            requestWithdraw(str, str2, callBackListener, callBackErrorListener);
        } else {
            // Only onWxLoginAuthorizeResult moves the flow forward; the other two callbacks of
            // this IWxCallback do nothing beyond timing.
            AdCoreConfig.callWxLoginAuthorize(AdCoreConfig.getContext(), new IWxCallback() {
                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // A null result and any non-zero result code both count as failure; only code
                    // 0 goes on to requestWithdraw.
                    if (wxLoginResult == null || wxLoginResult.getResultCode() != 0) {
                        // The failure is wrapped in a VolleyError so that it travels through the
                        // same dispatchError path as network errors.
                        dispatchError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), callBackErrorListener);
                    } else {
                        requestWithdraw(str, str2, callBackListener, callBackErrorListener);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1686135856393L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void loginCallback(WxUserLoginResult wxUserLoginResult) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1686135856393L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResp(BaseResp baseResp) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1686135856393L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the withdrawal through the withdraw client and reduces the response to a CommonResp
     * holding one integer field and an empty message.
     */
    private void requestWithdraw(String str, String str2, final CallBackListener<CommonResp> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.withdrawNetController.submitWithdraw(str, str2, new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((JSONObject) obj);
            }

            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis = System.currentTimeMillis();
                // optInt falls back to -2 when the field is missing or not an integer. For
                // example, a response without that field gives the listener a CommonResp with code
                // -2, not an error callback.
                dispatchSuccess(new CommonResp(jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2), ""), callBackErrorListener, callBackListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchError(volleyError, callBackErrorListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Withdrawal whose payout route is chosen by i: 1 needs a bound Wx account and 2 needs a bound
     * Ali account.
     */
    @Override
    public void submitWithdrawByType(final int i, final String str, final String str2, final CallBackListener<CommonResp> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenLoggedIn(new Runnable() {
            @Override
            public void run() {
                submitWithdrawByTypeWithLogin(i, str, str2, callBackListener, callBackErrorListener);
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Branches on the route type: i == 1 follows the Wx authorization path and i == 2 the Ali
     * path. Any other value sends nothing and calls neither listener.
     */
    private void submitWithdrawByTypeWithLogin(final int i, final String str, final String str2, final CallBackListener callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        IUserService iUserService = (IUserService) ServiceLocator.getService(IUserService.class);
        if (i == 1) {
            // An already bound Wx account skips authorization and the request is sent straight
            // away.
            if (iUserService.hasBindWxInfo()) {
                requestWithdrawByType(i, str, str2, callBackListener, callBackErrorListener);
            } else {
                AdCoreConfig.callWxLoginAuthorize(AdCoreConfig.getContext(), new IWxCallback() {
                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        // The same success rule as in submitWithdrawWithLogin: only a non-null
                        // result with code 0 goes on to the request.
                        if (wxLoginResult == null || wxLoginResult.getResultCode() != 0) {
                            dispatchError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), callBackErrorListener);
                        } else {
                            requestWithdrawByType(i, str, str2, callBackListener, callBackErrorListener);
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                        if (elapsed > 1686135856394L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void loginCallback(WxUserLoginResult wxUserLoginResult) {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                        if (elapsed > 1686135856394L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResp(BaseResp baseResp) {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                        if (elapsed > 1686135856394L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        } else if (i == 2) {
            // An already bound Ali account skips authorization and goes straight to the request.
            if (iUserService.hasBindAliInfo()) {
                requestWithdrawByType(i, str, str2, callBackListener, callBackErrorListener);
            } else {
                // Ali authorization is started from the current top activity; with none available,
                // the caller gets an error at once. The explicit return skips the shared tail
                // below, which is why this branch repeats the timing check.
                if (ActivityUtils.getTopActivity() == null) {
                    dispatchError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), callBackErrorListener);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1686135856395L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The top activity is looked up again here rather than reused from the null check
                // above.
                AdCoreConfig.callAliLoginAuthorize(ActivityUtils.getTopActivity(), new IAliCallback() {
                    @Override
                    public void onLoginSuccessful(AliLoginResult aliLoginResult) {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        requestWithdrawByType(i, str, str2, callBackListener, callBackErrorListener);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                        if (elapsed > 1686135856394L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onLoginFailure(String str3) {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        dispatchError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{}) + str3), callBackErrorListener);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                        if (elapsed > 1686135856394L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Route-typed withdrawal request; the CommonResp is built the same way as in requestWithdraw,
     * with -2 when the code field is missing.
     */
    private void requestWithdrawByType(int i, String str, String str2, final CallBackListener<CommonResp> callBackListener, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.withdrawNetController.submitWithdrawByType(i, str, str2, new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((JSONObject) obj);
            }

            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis = System.currentTimeMillis();
                // The message is always empty, so callers must decide the outcome from the integer
                // code alone.
                dispatchSuccess(new CommonResp(jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2), ""), callBackErrorListener, callBackListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchError(volleyError, callBackErrorListener);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856395L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every error from this class goes through here. MainThreadPoster moves the callback onto the
     * main thread, whatever thread Volley or the login SDKs used.
     */
    private void dispatchError(final VolleyError volleyError, final CallBackErrorListener callBackErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        MainThreadPoster.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Conversion and null check happen inside the posted runnable, so they also run on
                // the main thread.
                notifyError(callBackErrorListener, volleyError);
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null listener drops the error silently. Otherwise CommonResp.dealByVolleyError turns the
     * VolleyError, whether from the network or built here for login failures, into the CommonResp
     * the caller receives.
     */
    private static void notifyError(CallBackErrorListener callBackErrorListener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        if (callBackErrorListener != null) {
            callBackErrorListener.onError(CommonResp.dealByVolleyError(volleyError));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the success value to the main thread. The error listener parameter is accepted but not
     * passed on, so a parsed result is only ever delivered through the success listener.
     */
    private <T> void dispatchSuccess(final T t, final CallBackErrorListener callBackErrorListener, final CallBackListener<T> callBackListener) {
        long currentTimeMillis = System.currentTimeMillis();
        MainThreadPoster.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The value t is captured as final, so the listener receives exactly the object
                // built in the response handler, including null for missing arrays.
                notifySuccess(callBackListener, t);
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-safe delivery: a caller that passes no success listener still gets its request sent,
     * but the result is discarded.
     */
    private static <T> void notifySuccess(CallBackListener<T> callBackListener, T t) {
        long currentTimeMillis = System.currentTimeMillis();
        if (callBackListener != null) {
            callBackListener.onSuccess(t);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856395L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
