/*
 * Declares five String constants, each set once by StringDecoder.decode during interface
 * initialization. Interface fields are implicitly public static final.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface StringTableSecondary {

    String valueOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    String valueTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String valueThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    String valueFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    String valueFive = StringDecoder.decode(new byte[]{}, new byte[]{});

}
