/*
 * Supplies shared String values, each produced once by passing two byte arrays to
 * StringDecoder.decode when the class is first initialized. Callers read the public static fields
 * directly. There are no methods, no instances and no mutable state. Each initializer is a method
 * call rather than a constant expression, so the values are not inlined into referencing classes
 * and the decode calls run at runtime on first use of the class.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * Field initializers run once, in the order written here, during the class initialization
 * triggered by the first read of any field. After that, every read returns the same stored String.
 */
public class Constants {
    /**
     * If StringDecoder.decode throws for any field, the whole class fails to initialize. The first
     * access gets ExceptionInInitializerError and later accesses get NoClassDefFoundError, so one
     * failing byte pair makes every value in this class unreachable, not just its own.
     */
    public static final String value01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String value02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String value03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value04 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value06 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value07 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value08 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value16 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value17 = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final String value18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value19 = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final String value20 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value21 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value22 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value23 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value24 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value25 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value26 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value27 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value28 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value29 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value30 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value31 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value32 = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Blank lines between fields mean nothing to the code. Callers bind to the names, so renaming
     * a field breaks every reference to it, while reordering fields only changes the sequence of
     * decode calls.
     */
    public static final String value33 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String value34 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value35 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value36 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value37 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value38 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value39 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value40 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value41 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value42 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value43 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value44 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value45 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value46 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value47 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value48 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value49 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value50 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value51 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value52 = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final String value53 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value54 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value55 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value56 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value57 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value58 = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Deprecated
    public static final String value59 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value60 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String value61 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * value62 is the last numbered field. PATH_VALUE below is initialized after it, so its decode
     * call is the final one of class initialization.
     */
    public static final String value62 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** The api path UrlBuilder appends; hidden like every other value here. */
    public static final String PATH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
