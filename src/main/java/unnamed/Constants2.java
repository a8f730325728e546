/*
 * Shared constants: a group of string keys resolved through StringDecoder when the Keys interface
 * is first initialised, and three integer kind codes. Fields in an interface are implicitly public
 * static final, so every user reads the same values.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Constants2 {
    interface Keys {
        String keyOne = StringDecoder.resolve(new byte[]{}, new byte[]{});
        String keyTwo = StringDecoder.resolve(new byte[]{}, new byte[]{});
        String keyThree = StringDecoder.resolve(new byte[]{}, new byte[]{});
        String keyFour = StringDecoder.resolve(new byte[]{}, new byte[]{});
        String keyFive = StringDecoder.resolve(new byte[]{}, new byte[]{});
        String keySix = StringDecoder.resolve(new byte[]{}, new byte[]{});
        String keySeven = StringDecoder.resolve(new byte[]{}, new byte[]{});
        String keyEight = StringDecoder.resolve(new byte[]{}, new byte[]{});
        String keyNine = StringDecoder.resolve(new byte[]{}, new byte[]{});
        String keyTen = StringDecoder.resolve(new byte[]{}, new byte[]{});
    }

    interface Kind {
        /**
         * The kind codes run 0, 1 and 2, in that order.
         */
        int KIND_ONE = 0x00;
        int KIND_TWO = 0x01;
        int KIND_THREE = 0x02;
    }
}
