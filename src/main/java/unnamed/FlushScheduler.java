/*
 * Package-private StatStateListener under another name that adds no methods.
 */
package unnamed;

interface FlushScheduler extends StatStateListener {
}
