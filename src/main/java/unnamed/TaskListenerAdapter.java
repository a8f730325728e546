/*
 * Gives every TaskListener callback an empty body so that subclasses override only the outcomes
 * they handle.
 */
package unnamed;

/**
 * 任务回调监听器
 */
public abstract class TaskListenerAdapter implements TaskListener {
    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String e) {

    }

    @Override
    public void onResult(AuthResult result) {

    }
}
