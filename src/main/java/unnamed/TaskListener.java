/*
 * Callback contract for a task's outcome (a result, an error message or a cancellation), plus a
 * shared label constant.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * 任务回调监听器
 */
public interface TaskListener {
    /**
     * As an interface field this is implicitly public static final and is decoded once, when the
     * interface is initialized.
     */
    String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onResult(AuthResult result);

    void onError(String e);

    void onCancel();
}
