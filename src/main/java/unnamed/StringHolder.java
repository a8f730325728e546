/*
 * Exposes two String constants through the nested Keys interface, each computed once by
 * StringDecoder.decode when Keys initializes.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class StringHolder {
    /**
     * 常量字符串存储类
     */
    public interface Keys {
        String valueOne = StringDecoder.decode(new byte[]{}, new byte[]{});

        String valueTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


}
