/*
 * Callback that receives either a loaded position config bean or an error code and message.
 */
package unnamed;

import com.polestar.core.adcore.ad.data.PositionConfigBean;

public interface AdConfigCallback {
    void onConfigLoaded(PositionConfigBean configBean);
    void onFailed(int errorCode, String errorMsg);
}
