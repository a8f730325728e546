/*
 * Coin and withdrawal operations, each keyed by a coin code. Results arrive asynchronously:
 * success goes to the CallBackListener and errors go to the CallBackErrorListener.
 */
package unnamed;

import com.polestar.core.support.functions.coin.bean.CoinConfig;
import com.polestar.core.support.functions.coin.bean.OperateCoinInfo;
import com.polestar.core.support.functions.coin.bean.UserCoinInfo;
import com.polestar.core.support.functions.common.CallBackErrorListener;
import com.polestar.core.support.functions.common.CallBackListener;
import com.polestar.core.support.functions.common.CommonResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 金币与提现接口
 */
public interface CoinApi {
    void getCoinConfigs(CallBackListener<List<CoinConfig>> callBackListener, CallBackErrorListener callBackErrorListener);

    void getCoinConfig(String coinCode, CallBackListener<CoinConfig> callBackListener, CallBackErrorListener callBackErrorListener);

    /**
     * Same as operateCoin, with the id of the ad tied to the change added.
     */
    void operateCoinWithAd(String coinCode, int type, Double coin, String adId, CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

    void operateCoin(String coinCode, int type, Double coin, CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

    /**
     * Returns the raw JSON object; the caller reads it.
     */
    void getCoinByType(String coinCode, int type, CallBackListener<JSONObject> callBackListener, CallBackErrorListener callBackErrorListener);

    void getUserCoinInfo(String coinCode, CallBackListener<UserCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

    /**
     * Records and lists come back as raw JSONArray values, so each caller parses the items itself.
     */
    void getCoinRecords(String coinCode, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);

    void getWithdrawList(String coinCode, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);

    void getWithdrawRecords(String coinCode, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);

    void submitWithdraw(String coinCode, String withdrawId, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener);

    /**
     * Differs from submitWithdraw by taking type first, before coinCode. Mind the argument order.
     */
    void submitWithdrawByType(int type, String coinCode, String withdrawId, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener);
}
