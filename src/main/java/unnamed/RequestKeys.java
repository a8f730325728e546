/*
 * Groups seven string constants in the nested Keys interface, each decoded once when that
 * interface is initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

interface RequestKeys {
    /**
     * Interface fields are implicitly public static final, and a nested interface is implicitly
     * static.
     */
    public interface Keys {
        public static final String keyA = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyB = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyC = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyD = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyE = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyF = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
