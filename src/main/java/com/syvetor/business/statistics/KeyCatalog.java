package com.syvetor.business.statistics;

import com.syvetor.vipgift.StringDecoder;

public class KeyCatalog {

    public interface InnerKeys {
        String innerTextA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String innerTextB = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    public static final String textA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textC = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textD3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textF = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textI = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textQ = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textV = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textW = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperC = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperF = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperI = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperP = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperQ = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textUpperR = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String mutableTextJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableTextK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableTextL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableTextM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableTextN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableTextO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableTextP = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableTextS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableTextT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableTextU = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableTextZ = StringDecoder.decode(new byte[]{}, new byte[]{});
}
