/*
 * Converts dp values to pixels by delegating to DensityUtils, timing each call.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class DimenUtils {
    /**
     * Returns DensityUtils.dpToPx's int result unchanged, so any rounding happens there.
     */
    public static int dpToPx(float originDp) {
        long startTime = System.currentTimeMillis();
        int result = DensityUtils.dpToPx(originDp);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856692L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int spToPx(float originSp) {
        long startTime = System.currentTimeMillis();
        int result = DensityUtils.pxToDp(originSp);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856692L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
