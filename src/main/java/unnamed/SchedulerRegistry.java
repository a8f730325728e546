/*
 * Keeps one AlarmScheduler per non-empty tag inside a lazily created process-wide singleton. Each
 * scheduler's action is the package name, KEY_SEPARATOR and the tag, which keeps actions distinct
 * for each tag and app.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;

/**
 * 管理使用AlarmScheduler对象。它将使同一个tag属于一个AlarmScheduler对象。
 */
public class SchedulerRegistry {

    private static final String KEY_SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private HashMap<String, AlarmScheduler>  schedulers = new HashMap<String, AlarmScheduler>();
    private Context context;
    private static SchedulerRegistry instance;

    private SchedulerRegistry(Context context) {

        // The long-lived singleton and its schedulers hold the application context, not the
        // caller's; the raw context is used only when that is null.
        Context actual = context.getApplicationContext();
        this.context = actual != null ? actual : context;

    }

    public static SchedulerRegistry getInstance(Context context) {

        // The context argument matters only on the first call; later calls return the first
        // instance.
        if (instance == null) {
            instance = new SchedulerRegistry(context);
        }
        return instance;
    }

    public AlarmScheduler getScheduler(String tag) {

        // Null or empty tags return null, which callers must handle.
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        AlarmScheduler scheduler = null;
        // The lock makes lookup and creation atomic, so concurrent callers with one tag get the
        // same scheduler and only one receiver is registered.
        synchronized (schedulers) {
            scheduler = schedulers.get(tag);
            if (scheduler == null) {
                scheduler = new AlarmScheduler(context, context.getPackageName() + KEY_SEPARATOR + tag);
                schedulers.put(tag, scheduler);
            }
        }
        return scheduler;
    }
}
