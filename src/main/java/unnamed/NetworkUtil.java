/*
 * Answers two network questions with Android and java.net APIs: whether an active connection is
 * available, and whether an interface with one of two decoded names exists. Both methods return
 * false rather than throwing when something is missing or fails.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syvetor.vipgift.StringDecoder;

import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135857053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The service name is decoded at runtime and the result is cast to ConnectivityManager.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm == null) cm = context.getSystemService(ConnectivityManager.class); // the hidden name finds none
        if (cm == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135857053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // getActiveNetworkInfo returns null when there is no default network, which counts as
            // unavailable.
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135857054L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                // The result reflects isAvailable only. The connected state is not checked.
                final boolean available = ni.isAvailable();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135857054L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return available;
            }
        }
    }

    /**
     * Walks every network interface and returns true on the first whose name equals one of two
     * decoded names exactly. Names are compared with equals, not as prefixes, so a numbered
     * variant matches only if it equals one of them. Any exception during the listing, such as a
     * SocketException, is printed and the method returns false.
     */
    public static boolean hasVpnInterface() {
        long startTime = System.currentTimeMillis();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1686135857054L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
