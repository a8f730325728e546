/*
 * Holds string constants in nested interfaces: two top-level groups, each with one subgroup, and
 * every KEY is produced by StringDecoder.decode once, when its interface is initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ConfigKeys3 {

    interface FirstGroup {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface FirstSubGroup {
            String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }


    interface SecondGroup {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        interface SecondSubGroup {
            String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
