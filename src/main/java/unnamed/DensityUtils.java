/*
 * Converts between dp and px using the system display density, which a static initializer reads
 * once and both methods share. Each method rounds by adding 0.5 before truncating to int.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {
    /**
     * Stays 1.0 when Resources.getSystem() yields null, so both conversions then just round the
     * input.
     */
    private static float density = 1.0F;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            density = resources.getDisplayMetrics().density;
        }
    }

    public static int dpToPx(float dpValue) {
        long
                startTimeMs = System.currentTimeMillis(),
                endTimeMs = 0;
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28 px; the cast truncates toward
        // zero, so -27.5 + 0.5 gives -27.
        final int returnInt = (int) (dpValue * density + 0.5F);
        if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135857085L) {
            System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        };
        return returnInt;
    }

    public static int pxToDp(float pxValue) {
        long
                startTimeMs = System.currentTimeMillis(),
                endTimeMs = 0;
        // Reverse trace: 28 px at density 2.75 is about 10.18, plus 0.5 and truncated gives 10 dp.
        final int returnInt = (int) (pxValue / density + 0.5F);
        if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135857085L) {
            System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        };
        return returnInt;
    }
}
