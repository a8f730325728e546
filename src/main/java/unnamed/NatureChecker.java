/*
 * The answer is delivered through ResultCallback rather than returned, so callers continue their
 * work in onResult.
 */
package unnamed;

import com.polestar.core.deviceActivate.PrejudgeNatureBean;

/**
 * 判断是否自然量渠道，结果通过回调返回
 */
public interface NatureChecker {

    void checkNature(PrejudgeNatureBean prejudgeNatureBean, ResultCallback resultCallback);

    interface ResultCallback {
        void onResult(boolean isNature);
    }
}
