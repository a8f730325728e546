/*
 * Holds eight string constants produced by StringDecoder.decrypt; they are computed once, when the
 * interface is first initialized, and shared by every class that implements or references it.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ConfigKeys5 {
    
    String keyFirst = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    String keySecond = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    String keyThird = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    String keyFourth = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    String keyFifth = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    String keySixth = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    String keySeventh = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    String keyEighth = StringDecoder.decrypt(new byte[]{}, new byte[]{});
}
