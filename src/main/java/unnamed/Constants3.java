/*
 * Holds three string constants, each built once when the class loads by passing two byte arrays to
 * StringDecoder.decode.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class Constants3 {
    public static final String prefixA = StringDecoder.decode(new byte[]{30}, new byte[]{});
    public static final String prefixB = StringDecoder.decode(new byte[]{-117}, new byte[]{-71, 98});
    public static final String prefixC = StringDecoder.decode(new byte[]{-50}, new byte[]{});
}
