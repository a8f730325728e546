/*
 * Holds one shared text constant, decoded once when this interface is initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface StringConstants {
    String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
