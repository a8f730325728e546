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

    public static void markTick1(String message) {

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

    public static void markTick2(String message) {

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

    public static void markTick3(String message) {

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

    public static void markTick4(String message) {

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

    public static void markTick5(String message) {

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

    public static void markTick6(String message) {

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

    public static void markTick7(String message) {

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

    public static void markTick8(String message) {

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

    public static void markTick9(String message) {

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

    public static void markTick10(String message) {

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

    public static void markTick11(String message) {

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

    public static void markTick12(String message) {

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

    public static void markTick13(String message) {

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

    public static void markTick14(String message) {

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

    public static void markTick15(String message) {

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

    public static void markTick16(String message) {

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
