package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;

public class TickTimer2 {
    private long offset;
    private long startTime;
    private long tick1;
    private long tick2;
    private long tick3;
    private long tick4;
    private long tick5;
    private long tick6;
    private long tick7;
    private long tick8;
    private long tick9;
    private long tick10;
    private long tick11;
    private long tick12;
    private long tick13;
    private long tick14;
    private long tick15;
    private long tick16;
    private long spareTick;

    public void setOffset(long offset) {

        long t = System.currentTimeMillis();
        this.offset = offset;
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markStart() {

        long t = System.currentTimeMillis();
        this.startTime = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTick1() {

        long t = System.currentTimeMillis();
        this.tick1 = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTick2() {

        long t = System.currentTimeMillis();
        this.tick2 = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTick3() {

        long t = System.currentTimeMillis();
        this.tick3 = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTick4() {

        long t = System.currentTimeMillis();
        this.tick4 = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTick5() {

        long t = System.currentTimeMillis();
        this.tick5 = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTick6() {

        long t = System.currentTimeMillis();
        this.tick6 = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTick7() {

        long t = System.currentTimeMillis();
        this.tick7 = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTick8() {

        long t = System.currentTimeMillis();
        this.tick8 = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTick9() {

        long t = System.currentTimeMillis();
        this.tick9 = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTick10() {

        long t = System.currentTimeMillis();
        this.tick10 = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTick11() {

        long t = System.currentTimeMillis();
        this.tick11 = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTick12() {

        long t = System.currentTimeMillis();
        this.tick12 = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTick13() {

        long t = System.currentTimeMillis();
        this.tick13 = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTick14() {

        long t = System.currentTimeMillis();
        this.tick14 = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTick15() {

        long t = System.currentTimeMillis();
        this.tick15 = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markTick16() {

        long t = System.currentTimeMillis();
        this.tick16 = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getSpanOne() {

        long t = System.currentTimeMillis();
        long span = Math.max(0, this.tick2 - this.tick1);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return span;
    }

    public long getSpanTwo() {

        long t = System.currentTimeMillis();
        long span = Math.max(0, this.tick6 - this.tick3);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return span;
    }

    public long getSpanThree() {

        long t = System.currentTimeMillis();
        long span = Math.max(0, this.tick5 - this.tick4);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return span;
    }

    public long getSpanFour() {

        long t = System.currentTimeMillis();
        long span = Math.max(0, this.tick8 - this.tick7);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return span;
    }

    public long getSpanFive() {

        long t = System.currentTimeMillis();
        long span = Math.max(0, this.tick10 - this.tick9);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return span;
    }

    public long getSpanSix() {

        long t = System.currentTimeMillis();
        long span = Math.max(0, this.tick12 - this.tick11);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return span;
    }

    public long getSpanSeven() {

        long t = System.currentTimeMillis();
        long span = Math.max(0, this.tick14 - this.tick13);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return span;
    }

    public long getTotalSpan() {

        long t = System.currentTimeMillis();

        // falls back to tick16 when tick15 does not lie after the start
        long span = (this.tick15 - this.startTime);
        long span1 = Math.max(0, span <= 0 ? this.tick16 - this.startTime : span);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return span1;
    }

    public long getStartTime() {

        long t = System.currentTimeMillis();

        long startTime = this.startTime;
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }

    public long getEndTime() {

        long t = System.currentTimeMillis();
        if (this.tick15 != 0) {
            long tick15 = this.tick15;
            long l = System.currentTimeMillis() - t;
            if (l > 1686135857032L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tick15;
        }
        long l1 = this.tick16;
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l1;
    }

    public long getOffset() {

        long t = System.currentTimeMillis();
        long offset = this.offset;
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return offset;
    }
}
