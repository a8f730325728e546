/*
 * Holds shared constants for the web layer in nested interfaces, whose fields are implicitly
 * public, static and final. The level group uses int literals. The URL, bridge and scheme groups
 * get each string at run time from its own StringDecoder.decode call on a pair of byte arrays.
 */
package com.syvetor.business.web;

import com.syvetor.vipgift.StringDecoder;

public interface WebConfig {

    /**
     * These int literals are compile-time constants, so they are inlined where they are read and
     * reading one does not initialize this interface; the values run from 1 to 4.
     */
    interface LevelConstants {
        int levelOne = 1;
        int levelTwo = 2;
        int levelThree = 3;
        int levelFour = 4;
    }

    /**
     * Each string here is computed when this interface is initialized, so these are not
     * compile-time constants, and the first read of any one of them runs every decode call in the
     * group.
     */
    interface UrlConstants {
        String firstText = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String secondText = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String thirdText = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * There are thirteen strings, textA to textM, each from its own decode call; an exception
     * thrown by decode during initialization would make every field of this interface unreadable.
     */
    interface JsBridgeConstants {
        String textA = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String textB = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String textC = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String textD = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String textE = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String textF = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String textG = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String textH = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String textI = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String textJ = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String textK = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String textL = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String textM = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * The three scheme strings follow the same run-time decoding as the groups above.
     */
    interface SchemeConstants {
        String schemeA = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String schemeB = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String schemeC = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }


}
