/*
 * Spreads Runnables across two background HandlerThreads, each with a handler that counts messages
 * queued but not yet dispatched, and sends each post to the handler with the lowest count. start()
 * must run before any other call, because the handlers array holds nulls until then.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.syvetor.vipgift.StringDecoder;

public class HandlerPool {
  private static final int THREAD_COUNT = 2;
  private static final String THREAD_NAME_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

  private final WorkerHandler[] handlers = new WorkerHandler[THREAD_COUNT];

  public void start() {
    for (int i = 0; i < THREAD_COUNT; ++i) {
      HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
      thread.start();
      handlers[i] = new WorkerHandler(thread.getLooper());
    }
  }

  public void post(Runnable r) {
    postOrRun(r, false);
  }
  
  public void postOrRun(Runnable r, boolean runIn2ndThread) {
    if (r == null) {
      return;
    }

    Handler targetHandler = pickLeastBusy();
    if (targetHandler != null) {
      // Runs inline only when the caller is already on the chosen handler's thread and
      // runIn2ndThread is false; otherwise the Runnable is queued.
      if (Looper.myLooper() == targetHandler.getLooper() && !runIn2ndThread) {
        r.run();
      } else {
        targetHandler.post(r);
      }
    }
  }

  public void postDelayed(Runnable r, long delayMillis) {
    if (r == null) {
      return;
    }

    Handler targetHandler = pickLeastBusy();
    if (targetHandler != null) {
      targetHandler.postDelayed(r, delayMillis);
    }
  }

  public void removeCallbacks(Runnable r) {
    if (r == null) {
      return;
    }

    for (Handler h : handlers) {
      h.removeCallbacks(r);
    }
  }
  
  /**
   * Keeps the first minimum found, so ties go to the lower index: with counts 1 and 1, handler 0
   * is picked.
   */
  private WorkerHandler pickLeastBusy() {
    if (handlers.length > 0) {
      WorkerHandler minH = handlers[0];
      for (WorkerHandler h : handlers) {
        if (h.pendingCount < minH.pendingCount) {
          minH = h;
        }
      }
      return minH;
    } else {
      return null;
    }
  }

  private static class WorkerHandler extends Handler {
    /**
     * Incremented on the posting thread and decremented on the looper thread without
     * synchronization; it is read only as a load hint.
     */
    private int pendingCount = 0;
    
    WorkerHandler(Looper looper) {
      super(looper);
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
      // post and postDelayed both reach sendMessageAtTime, so counting here covers every path this
      // pool uses.
      ++pendingCount;
      return super.sendMessageAtTime(msg, uptimeMillis);
    }

    @Override
    public void dispatchMessage(Message msg) {
      super.dispatchMessage(msg);
      --pendingCount;
    }
  }
}
