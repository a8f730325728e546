package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import com.syvetor.vipgift.StringDecoder;

public class TimerRegistry {

    private static Map<String, TickTimer2> timers = new HashMap<>();

    public static void createTimer(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = new TickTimer2();
        long realOffset = 0;
        StringTokenizer st = new StringTokenizer(message,
                StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token != null && token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    String strOffset = token.replace(StringDecoder.decode(new byte[]{},
                            new byte[]{}), "");
                    realOffset = Long.parseLong(strOffset);
                    break;
                } catch (Exception x) {
                    // an unparsable value ends the search with an offset of 0
                    break;
                }
            }
        }
        timer2.setOffset(realOffset);
        TimerRegistry.timers.put(message, timer2);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TickTimer2 getTimer(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 tickTimer2 = TimerRegistry.timers.get(message);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tickTimer2;
    }

    public static void markStart(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(message);
        if (timer2 != null) {
            timer2.markStart();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markDnsStart(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(message);
        if (timer2 != null) {
            timer2.markTick1();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markDnsEnd(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(message);
        if (timer2 != null) {
            timer2.markTick2();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markConnectStart(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(message);
        if (timer2 != null) {
            timer2.markTick3();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markSecureConnectStart(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(message);
        if (timer2 != null) {
            timer2.markTick4();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markSecureConnectEnd(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(message);
        if (timer2 != null) {
            timer2.markTick5();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markConnectEnd(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(message);
        if (timer2 != null) {
            timer2.markTick6();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markRequestHeadersStart(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(message);
        if (timer2 != null) {
            timer2.markTick7();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markRequestHeadersEnd(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(message);
        if (timer2 != null) {
            timer2.markTick8();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markRequestBodyStart(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(message);
        if (timer2 != null) {
            timer2.markTick9();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markRequestBodyEnd(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(message);
        if (timer2 != null) {
            timer2.markTick10();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markResponseHeadersStart(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(message);
        if (timer2 != null) {
            timer2.markTick11();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markResponseHeadersEnd(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(message);
        if (timer2 != null) {
            timer2.markTick12();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markResponseBodyStart(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(message);
        if (timer2 != null) {
            timer2.markTick13();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markResponseBodyEnd(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(message);
        if (timer2 != null) {
            timer2.markTick14();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markCallEnd(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(message);
        if (timer2 != null) {
            timer2.markTick15();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markCallFailed(String message) {

        long t = System.currentTimeMillis();
        TickTimer2 timer2 = TimerRegistry.timers.get(message);
        if (timer2 != null) {
            timer2.markTick16();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
