/*
 * Keeps one TickTimer2 per call URL in a static map and forwards phase marks to it by URL.
 * createTimer must run first for a URL: it builds a fresh timer, pulls an offset out of the URL,
 * and stores the timer under the exact URL string, replacing any earlier one. Each mark method
 * then looks the timer up and does nothing when none is registered. getTimer returns the stored
 * timer, or null, for reading durations. The map is static and shared by all callers, and nothing
 * in this class removes entries.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import com.syvetor.vipgift.StringDecoder;

public class TimerRegistry {

    /**
     * Keyed by the full URL string, so two URLs that differ in any character get separate timers.
     * createTimer cannot store a null key, so lookups with null find no timer.
     */
    private static Map<String, TickTimer2> timers = new HashMap<>();

    /**
     * The URL is split on the decoded delimiter characters, and the delimiters themselves are not
     * returned as tokens. The first token that starts with the decoded prefix supplies the offset:
     * every occurrence of the prefix is stripped and the rest must parse as a signed long,
     * otherwise the offset stays 0. A null URL fails in the StringTokenizer constructor with a
     * NullPointerException before anything is stored.
     */
    public static void createTimer(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = new TickTimer2();
        // Stays 0 when no token matches, so a URL without the marker still gets a timer.
        long realOffset = 0;
        StringTokenizer st = new StringTokenizer(callUrl,
                StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token != null && token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace removes the prefix wherever it appears in the token, not only at its
                    // start, and the remaining characters are what reach parseLong. A token that
                    // is just the prefix leaves an empty string, which fails to parse and keeps
                    // the offset at 0.
                    String strOffset = token.replace(StringDecoder.decode(new byte[]{},
                            new byte[]{}), "");
                    realOffset = Long.parseLong(strOffset);
                    // Only the first matching token counts; later tokens are never examined.
                    break;
                } catch (Exception x) {
                    // an unparsable value ends the search with an offset of 0
                    break;
                }
            }
        }
        // Set before the timer is put in the map, so a later getTimer call finds the offset
        // already in place.
        timer2.setOffset(realOffset);
        // put replaces any timer already stored for the same URL and discards its marks, so
        // repeated calls with one URL restart timing from scratch.
        TimerRegistry.timers.put(callUrl, timer2);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a URL never passed to createTimer, so callers must check before reading
     * durations.
     */
    public static TickTimer2 getTimer(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 tickTimer2 = TimerRegistry.timers.get(callUrl);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tickTimer2;
    }

    /**
     * Like every mark method below, this looks up the timer by exact URL and does nothing when
     * createTimer has not run for it. A mark for an unregistered URL is lost without any error.
     */
    public static void markStart(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(callUrl);
        if (timer2 != null) {
            timer2.markStart();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markDnsStart(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(callUrl);
        if (timer2 != null) {
            timer2.markDnsStart();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markDnsEnd(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(callUrl);
        if (timer2 != null) {
            timer2.markDnsEnd();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markConnectStart(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(callUrl);
        if (timer2 != null) {
            timer2.markConnectStart();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markSecureConnectStart(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(callUrl);
        if (timer2 != null) {
            timer2.markSecureConnectStart();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markSecureConnectEnd(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(callUrl);
        if (timer2 != null) {
            timer2.markSecureConnectEnd();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markConnectEnd(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(callUrl);
        if (timer2 != null) {
            timer2.markConnectEnd();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markRequestHeadersStart(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(callUrl);
        if (timer2 != null) {
            timer2.markRequestHeadersStart();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markRequestHeadersEnd(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(callUrl);
        if (timer2 != null) {
            timer2.markRequestHeadersEnd();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markRequestBodyStart(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(callUrl);
        if (timer2 != null) {
            timer2.markRequestBodyStart();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markRequestBodyEnd(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(callUrl);
        if (timer2 != null) {
            timer2.markRequestBodyEnd();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markResponseHeadersStart(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(callUrl);
        if (timer2 != null) {
            timer2.markResponseHeadersStart();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markResponseHeadersEnd(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(callUrl);
        if (timer2 != null) {
            timer2.markResponseHeadersEnd();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markResponseBodyStart(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(callUrl);
        if (timer2 != null) {
            timer2.markResponseBodyStart();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markResponseBodyEnd(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(callUrl);
        if (timer2 != null) {
            timer2.markResponseBodyEnd();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the end used by getTotalSpan. If createTimer has since replaced the entry for this
     * URL, the mark goes to the new timer, not the old one.
     */
    public static void markCallEnd(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(callUrl);
        if (timer2 != null) {
            timer2.markCallEnd();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks failure on the same timer as markCallEnd, but in a separate field. TickTimer2 decides
     * which of the two to use when reporting the end.
     */
    public static void markCallFailed(String callUrl) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(callUrl);
        if (timer2 != null) {
            timer2.markCallFailed();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
