/*
 * Groups eleven String constants in an interface. Each is computed by StringDecoder.decode when
 * the interface is initialized on the first read of any of them.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface StringTableMain {

    /**
     * Interface fields are implicitly public, static and final, so the differing modifiers written
     * on these lines change nothing, and all eleven fields behave alike.
     */
    final String valueOne = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    String valueTwo = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    final String valueThree = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    String valueFour = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    final String valueFive = StringDecoder.decode(new byte[] {  }, new byte[] {  });

    String valueSix = StringDecoder.decode(new byte[] {  }, new byte[] {  });

    final String valueSeven = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    String valueEight = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    public static final String valueNine = StringDecoder.decode(new byte[] {  }, new byte[] {  });

    public static final String valueTen = StringDecoder.decode(new byte[] {  }, new byte[] {  });

    String valueEleven = StringDecoder.decode(new byte[] {  }, new byte[] {  });

}
