/*
 * Records timestamps for the phases of one network call and turns them into per-phase durations.
 * Each mark method stores the current SystemClock.elapsedRealtime() reading in its own field and
 * overwrites any earlier mark. Each duration getter subtracts a start mark from its matching end
 * mark and clamps a negative result to zero. Fields that were never marked stay 0, so a duration
 * read too early comes out as 0 or as the raw end reading. The offset is stored and returned as
 * given and takes no part in any duration.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;

public class TickTimer2 {
    /**
     * Holds the value passed to setOffset, and getOffset returns it unchanged. None of the span
     * getters read it.
     */
    private long offset;
    /**
     * All mark fields use milliseconds on the elapsedRealtime clock, which counts from boot and
     * keeps running in deep sleep, so marks stay comparable when wall-clock time changes. Each
     * field is 0 until its mark method runs.
     */
    private long startTime;
    private long dnsStart;
    private long dnsEnd;
    private long connectStart;
    private long secureConnectStart;
    private long secureConnectEnd;
    private long connectEnd;
    private long requestHeadersStart;
    private long requestHeadersEnd;
    private long requestBodyStart;
    private long requestBodyEnd;
    private long responseHeadersStart;
    private long responseHeadersEnd;
    private long responseBodyStart;
    private long responseBodyEnd;
    private long callEnd;
    /**
     * Set by markCallFailed instead of callEnd. getTotalSpan and getEndTime fall back to it when
     * callEnd gives no usable end.
     */
    private long callFailed;
    private long spareTick;

    /**
     * Stores the value as is, with no range check, so negative or zero values are kept.
     */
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
        // This reading is the base of getTotalSpan. A second call moves the base forward and
        // discards the earlier reading.
        this.startTime = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markDnsStart() {

        long t = System.currentTimeMillis();
        this.dnsStart = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markDnsEnd() {

        long t = System.currentTimeMillis();
        this.dnsEnd = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markConnectStart() {

        long t = System.currentTimeMillis();
        this.connectStart = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markSecureConnectStart() {

        long t = System.currentTimeMillis();
        this.secureConnectStart = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markSecureConnectEnd() {

        long t = System.currentTimeMillis();
        this.secureConnectEnd = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markConnectEnd() {

        long t = System.currentTimeMillis();
        this.connectEnd = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markRequestHeadersStart() {

        long t = System.currentTimeMillis();
        this.requestHeadersStart = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markRequestHeadersEnd() {

        long t = System.currentTimeMillis();
        this.requestHeadersEnd = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markRequestBodyStart() {

        long t = System.currentTimeMillis();
        this.requestBodyStart = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markRequestBodyEnd() {

        long t = System.currentTimeMillis();
        this.requestBodyEnd = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markResponseHeadersStart() {

        long t = System.currentTimeMillis();
        this.responseHeadersStart = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markResponseHeadersEnd() {

        long t = System.currentTimeMillis();
        this.responseHeadersEnd = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markResponseBodyStart() {

        long t = System.currentTimeMillis();
        this.responseBodyStart = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markResponseBodyEnd() {

        long t = System.currentTimeMillis();
        this.responseBodyEnd = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markCallEnd() {

        long t = System.currentTimeMillis();
        this.callEnd = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the failure moment in its own field and leaves callEnd untouched. A call that both
     * ends and fails keeps both readings, and callEnd wins in getEndTime and, when it lies after
     * the start, in getTotalSpan.
     */
    public void markCallFailed() {

        long t = System.currentTimeMillis();
        this.callFailed = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: dnsStart 1200 and dnsEnd 1450 give 250. With dnsEnd still 0 the difference is -1200
     * and the clamp returns 0. With only dnsEnd set to 1450 the result is 1450, because the unset
     * start counts as 0. The other duration getters follow the same rule for their own pair.
     */
    public long getDnsDuration() {

        long t = System.currentTimeMillis();
        long span = Math.max(0, this.dnsEnd - this.dnsStart);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return span;
    }

    public long getConnectDuration() {

        long t = System.currentTimeMillis();
        long span = Math.max(0, this.connectEnd - this.connectStart);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return span;
    }

    /**
     * Measured from its own pair of marks, independent of connectStart and connectEnd, so the
     * secure and plain connect spans are reported separately.
     */
    public long getSecureConnectDuration() {

        long t = System.currentTimeMillis();
        long span = Math.max(0, this.secureConnectEnd - this.secureConnectStart);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return span;
    }

    public long getRequestHeadersDuration() {

        long t = System.currentTimeMillis();
        long span = Math.max(0, this.requestHeadersEnd - this.requestHeadersStart);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return span;
    }

    public long getRequestBodyDuration() {

        long t = System.currentTimeMillis();
        long span = Math.max(0, this.requestBodyEnd - this.requestBodyStart);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return span;
    }

    public long getResponseHeadersDuration() {

        long t = System.currentTimeMillis();
        long span = Math.max(0, this.responseHeadersEnd - this.responseHeadersStart);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return span;
    }

    public long getResponseBodyDuration() {

        long t = System.currentTimeMillis();
        long span = Math.max(0, this.responseBodyEnd - this.responseBodyStart);
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return span;
    }

    /**
     * Example with startTime 1000: callEnd 1500 gives 500. With callEnd 0 and callFailed 1800, the
     * first difference is -1000, so the failed branch yields 800. If neither end is marked, the
     * result is max(0, -1000) = 0.
     */
    public long getTotalSpan() {

        long t = System.currentTimeMillis();

        // falls back to callFailed when callEnd does not lie after the start
        long span = (this.callEnd - this.startTime);
        // The outer clamp also covers a failed mark that is unset or lies before the start.
        long span1 = Math.max(0, span <= 0 ? this.callFailed - this.startTime : span);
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

    /**
     * Returns a raw end reading rather than a span: callEnd when it has been marked, otherwise
     * callFailed, which is itself 0 if the call was never closed either way.
     */
    public long getEndTime() {

        long t = System.currentTimeMillis();
        // This is a zero check, not a comparison with startTime as in getTotalSpan, so a callEnd
        // marked before the start is still returned here.
        if (this.callEnd != 0) {
            long callEnd = this.callEnd;
            long l = System.currentTimeMillis() - t;
            if (l > 1686135857032L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callEnd;
        }
        long l1 = this.callFailed;
        long l = System.currentTimeMillis() - t;
        if (l > 1686135857032L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l1;
    }

    /**
     * Returns exactly the last value passed to setOffset, or 0 before any call.
     * TimerRegistry.createTimer sets it from the call URL.
     */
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
