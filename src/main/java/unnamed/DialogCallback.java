/*
 * A single-method callback for dialog confirmation.
 */
package unnamed;

/**
 * 对话框按钮回调
 */
public interface DialogCallback {
    void onConfirm();
}
