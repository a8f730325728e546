/*
 * Passes the key straight to TextTransformer.transform and returns its result unchanged, so null
 * or empty keys behave as that method decides.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class TransformUtils {
    public static String transform(String key) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            return TextTransformer.transform(key);
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856197L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
