package com.syvetor.business.statistics;

import com.syvetor.vipgift.StringDecoder;

public class ConstantsCatalog {

    public static final String constTextA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextC = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextD3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextF = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextI = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextP = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextQ = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constTextU = StringDecoder.decode(new byte[]{}, new byte[]{});

}
