/** Stand-in for DSBridge 2.x's DWebView (wendu.dsbridge, not served by any registry): a WebView that keeps
 * the Java objects a page may call, by namespace, and evaluates script on the main thread.
 * {@link #call} is the JS side of the bridge: it calls a registered object's {@code @JavascriptInterface}
 * method by name the way a page's script would. */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Unlike DSBridge's DWebView, whose constructors set up the bridge that page scripts use,
     * these constructors only call the WebView ones, so a loaded page cannot reach registered
     * objects; only call invokes them.
     */
    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Registers the object whose methods the page calls without a namespace. */
    public void setJavascriptInterface(Object object) {
        addJavascriptObject(object, "");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object == null) {
            return;
        }
        synchronized (javascriptObjects) {
            javascriptObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    /** Evaluates script in the page, on the main thread. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    DWebView.super.evaluateJavascript(script, null);
                }
            });
        }
    }

    /**
     * The JS side of the bridge: calls {@code method} ("name" or "namespace.name") of a registered object with
     * the JSON text {@code argJson} (an object; empty or null means {}), the way a page's script would.
     * Methods taking (JSONObject or Object, CompletionHandler) get {@code handler} and answer through it;
     * methods taking (JSONObject or Object) or nothing answer with their return value.
     * Returns that value as text ("" for none), or null when no such {@code @JavascriptInterface} method is
     * registered or it fails.
     */
    public String call(String method, String argJson, CompletionHandler handler) {
        if (method == null) {
            return null;
        }
        int dot = method.lastIndexOf('.');
        String namespace = dot < 0 ? "" : method.substring(0, dot);
        String name = dot < 0 ? method : method.substring(dot + 1);
        Object target;
        synchronized (javascriptObjects) {
            target = javascriptObjects.get(namespace);
        }
        if (target == null) {
            return null;
        }
        JSONObject arg;
        try {
            arg = (argJson == null || argJson.isEmpty()) ? new JSONObject() : new JSONObject(argJson);
        } catch (JSONException e) {
            return null;
        }
        Method withHandler = null;
        Method withArg = null;
        Method noArg = null;
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            if (types.length == 2 && acceptsJson(types[0]) && types[1] == CompletionHandler.class) {
                withHandler = m;
            } else if (types.length == 1 && acceptsJson(types[0])) {
                withArg = m;
            } else if (types.length == 0) {
                noArg = m;
            }
        }
        try {
            Object ret;
            if (withHandler != null && (handler != null || (withArg == null && noArg == null))) {
                ret = withHandler.invoke(target, arg, handler);
            } else if (withArg != null) {
                ret = withArg.invoke(target, arg);
            } else if (noArg != null) {
                ret = noArg.invoke(target);
            } else {
                return null;
            }
            return ret == null ? "" : String.valueOf(ret);
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean acceptsJson(Class<?> type) {
        return type == JSONObject.class || type == Object.class;
    }
}
