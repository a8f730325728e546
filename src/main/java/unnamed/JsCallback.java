/*
 * Wraps a DSBridge CompletionHandler in a public field, so the same handler can be passed on and
 * completed later.
 */
package unnamed;

import wendu.dsbridge.CompletionHandler;

/**
 * DSBridge此框架中 js 调用 android 方法时传入的回调
 */
public class JsCallback {
    
    public CompletionHandler callback;
    
    public JsCallback(CompletionHandler callback) {
        this.callback = callback;
    }
    
}
