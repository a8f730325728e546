/*
 * Reports the ad revenue per impression for loaders of position type 4 or 6. report hands the
 * loader's ecpm to AdRevenueTracker, which passes back a BigDecimal. reportEcpm then logs the
 * position id and that value and gives the value's string form to the callback. A null loader or
 * any other position type produces no callback, reportWithoutLoader does nothing, and getId
 * identifies this strategy as 7.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class EcpmReporter implements ReportStrategy {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Override
    public void report(AdLoader loader, Callback2 callback) {
        final long startTime = System.currentTimeMillis();
        if(loader ==  null){
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856662L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        int type = loader.getPositionType();
        if(type == 6 || type == 4){
            // The callback runs from this lambda, so whether it fires now or later, and on which
            // thread, is decided by AdRevenueTracker.withDecimal.
            AdRevenueTracker.getInstance().withDecimal(loader.getEcpm(),decimal-> reportEcpm(loader,callback,decimal));
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856663L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void reportEcpm(AdLoader loader, Callback2 callback, BigDecimal decimal) {
        final long startTime = System.currentTimeMillis();
        String positionId = loader.getPositionId();
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+decimal.toString());
        // BigDecimal.toString can use scientific notation. For example, a value with unscaled 1
        // and scale 8 prints as 1E-8, not 0.00000001.
        callback.onResult(decimal.toString());
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856663L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportWithoutLoader(Callback2 callback) {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856663L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getId() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856663L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 7;
    }
}
