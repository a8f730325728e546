/*
 * Process-wide singleton that holds one listener and one pair of a string and a component class
 * for a later consumer. Producers store values with the set methods. Consumers call the take
 * methods, which return the current value and clear it, so each stored value is handed out at most
 * once. Setting again before a take replaces the earlier value. Access to both fields is
 * unsynchronized.
 */
package unnamed;

import android.util.Pair;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.common.BaseComponent;

public class PendingState {
    /**
     * Volatile so that double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile PendingState instance = null;

    private PendingListener listener;
    private Pair<String, Class<? extends BaseComponent>> pending;

    /**
     * The lock is taken only while no instance exists; after that, callers return the volatile
     * field without locking.
     */
    public static PendingState getInstance() {
        long startTime = System.currentTimeMillis();
        if (null == instance) {
            synchronized (PendingState.class) {
                if (null == instance) {
                    instance = new PendingState();
                }
                
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135856684L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return instance;
            }
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856684L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    public void setListener(PendingListener l){
        long startTime = System.currentTimeMillis();
        listener = l;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856684L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Returns null if nothing was set or if the listener was already taken.
     */
    public PendingListener takeListener(){
        long startTime = System.currentTimeMillis();
        PendingListener l = listener;
        listener = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856684L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return l;
    }

    public void setPending(String room, Class<? extends BaseComponent> cls){
        long startTime = System.currentTimeMillis();
        // A new pair is created on each call, and null room or class values are stored as they
        // are.
        pending = new Pair<>(room, cls);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856684L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null when no pair is pending; a second call right after a successful one also
     * returns null.
     */
    public Pair<String, Class<? extends BaseComponent>> takePending(){
        long startTime = System.currentTimeMillis();
        Pair<String, Class<? extends BaseComponent>> p = pending;
        pending = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856684L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return p;
    }
}
