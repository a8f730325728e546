/*
 * Package-private hook that is asked to schedule a flush, given an int reason.
 */
package unnamed;

interface StatStateListener {

    void scheduleFlush(int reason);
}
