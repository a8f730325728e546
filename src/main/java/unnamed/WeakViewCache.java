package unnamed;

import android.view.View;

import com.syvetor.vipgift.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Maps string ids to views through weak references, so the cache does not keep views reachable on
 * its own. putView and getView share the views map. After release has run on a non-empty map, the
 * map is null: putView then does nothing and getView returns null.
 */
public class WeakViewCache {

    /**
     * Becomes null after release, which is why each method checks it before use.
     */
    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    /**
     * Stores a new weak reference only when the id has none, its view was collected, or it points
     * to a different view; the same view keeps its existing reference.
     */
    public <T extends View> void putView(String id, T v) {
        long startMethodTime = System.currentTimeMillis();
        if (views == null) {
            long endMethodTime = System.currentTimeMillis() - startMethodTime;
            if (endMethodTime > 1686135856429L) {
                System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WeakReference<? extends View> weakRef = views.get(id);
        if (weakRef == null || weakRef.get() == null || weakRef.get() != v) {
            weakRef = new WeakReference<>(v);
            views.put(id, weakRef);
        }
        long endMethodTime = System.currentTimeMillis() - startMethodTime;
        if (endMethodTime > 1686135856429L) {
            System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for an unknown id, after release, or once the view has been garbage-collected.
     */
    public View getView(String id) {
        long startMethodTime = System.currentTimeMillis();
        if (views == null) {
            long endMethodTime = System.currentTimeMillis() - startMethodTime;
            if (endMethodTime > 1686135856429L) {
                System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        WeakReference<? extends View> weakRef = views.get(id);
        long endMethodTime = System.currentTimeMillis() - startMethodTime;
        if (endMethodTime > 1686135856429L) {
            System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weakRef == null ? null : weakRef.get();
    }

    /**
     * Clears every reference and the map, then nulls the map so the cache stops storing views; an
     * already empty map is left in place and stays usable.
     */
    public void release() {
        long startMethodTime = System.currentTimeMillis();
        if (views != null && !views.isEmpty()) {
            Iterator<Map.Entry<String, WeakReference<? extends View>>> iterator = views.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, WeakReference<? extends View>> entry = iterator.next();
                WeakReference<? extends View> weakRef = entry.getValue();
                if (weakRef != null) {
                    weakRef.clear();
                }
            }
            views.clear();
            views = null;
            long endMethodTime = System.currentTimeMillis() - startMethodTime;
            if (endMethodTime > 1686135856429L) {
                System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else {
            long endMethodTime = System.currentTimeMillis() - startMethodTime;
            if (endMethodTime > 1686135856429L) {
                System.out.println(endMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
