/*
 * Maps the device's current connection type, as reported by NetworkUtils, to a display label.
 * getNetworkName switches over the reported type and returns a label decoded at call time for each
 * of the seven listed types. Any other value gets one shared fallback label. Like the date
 * helpers, it times itself and prints the duration when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.vipgift.StringDecoder;

/**
 * Holds only a static helper and has no instance state.
 */
public class NetworkTypeHelper {


    /**
     * 获取当前网络状态的文字描述
     *
     * @param context 上下文
     * @return 网络状态的文字描述
     */
    public static String getNetworkName(Context context) {
        // The start time is taken before the lookup, so the measured duration covers both the
        // NetworkUtils call and the label decoding.
        long time = System.currentTimeMillis();
        // Queried on each call with no caching, so the label reflects the network at that moment.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Each case is its own block, so string and dur can be redeclared; every case returns, so
        // none falls through to the next.
        switch (networkType) {
            case NETWORK_WIFI: {
                String string = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                long dur = System.currentTimeMillis() - time;
                if (dur > 1686135856791L) {
                    System.out.println(dur + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return string;
            }
            // Each cellular generation gets its own label: 4G, 3G and 2G each decode a separate
            // string.
            case NETWORK_4G: {
                String string = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                long dur = System.currentTimeMillis() - time;
                if (dur > 1686135856791L) {
                    System.out.println(dur + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return string;
            }
            case NETWORK_3G: {
                String string = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                long dur = System.currentTimeMillis() - time;
                if (dur > 1686135856791L) {
                    System.out.println(dur + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return string;
            }
            case NETWORK_2G: {
                String string = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                long dur = System.currentTimeMillis() - time;
                if (dur > 1686135856791L) {
                    System.out.println(dur + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return string;
            }
            // NETWORK_UNKNOWN is a listed case with its own label, separate from the fallback
            // after the switch.
            case NETWORK_UNKNOWN: {
                String string = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                long dur = System.currentTimeMillis() - time;
                if (dur > 1686135856791L) {
                    System.out.println(dur + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return string;
            }
            // NETWORK_NO is the case where no connection is available.
            case NETWORK_NO: {
                String string = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                long dur = System.currentTimeMillis() - time;
                if (dur > 1686135856791L) {
                    System.out.println(dur + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return string;
            }
            // Wired Ethernet gets a label separate from Wi-Fi.
            case NETWORK_ETHERNET: {
                String string = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                long dur = System.currentTimeMillis() - time;
                if (dur > 1686135856791L) {
                    System.out.println(dur + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return string;
            }

        }
        // Reached only for enum values the switch does not list, and they all share this fallback
        // label.
        String string =  StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        long dur = System.currentTimeMillis() - time;
        // The same threshold check as in each case; the label is returned whatever the duration.
        if (dur > 1686135856791L) {
            System.out.println(dur + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return string;
    }

}
