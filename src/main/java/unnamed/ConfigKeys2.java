/*
 * Groups string key constants into two root keys, a nested ParamKeys set of 28 keys and an
 * ExtraKeys set of one key. Every field in an interface is implicitly public, static and final.
 * These are therefore shared constants, each computed once when its interface is first
 * initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ConfigKeys2 {
  /**
   * These are not compile-time constants, because each value comes from a method call. They cannot
   * serve as switch case labels, and readers always get the value computed at initialization.
   */
  String ROOT_KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
  String ROOT_KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * Nested interfaces are implicitly static, so ParamKeys is initialized on its own, the first
   * time one of its fields is read.
   */
  interface ParamKeys {
    String KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_28 = StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  /**
   * Numbering here restarts at 01, so ExtraKeys.KEY_01 and ParamKeys.KEY_01 must always be
   * qualified to be told apart.
   */
  interface ExtraKeys {
    String KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
  }
}
