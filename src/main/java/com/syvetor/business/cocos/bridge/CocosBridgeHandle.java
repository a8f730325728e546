/*
 * Dispatches calls that arrive from the Cocos side, by method name, to a bound Java object through
 * reflection. bindBridge stores the target object and the GL surface view in static fields, and
 * recycle clears them; while unbound, call returns an empty string. call parses the argument as
 * JSON, looks up a declared method that takes a JSONObject (plus a CompletionHandler when a
 * handler name is given), invokes it and returns its result as a string. Asynchronous results are
 * URL-encoded, formatted into a script together with the handler name, and queued onto the GL
 * thread for evaluation through the router's Cocos service.
 */
package com.syvetor.business.cocos.bridge;

import android.opengl.GLSurfaceView;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Method;
import java.net.URLEncoder;

import org.json.JSONObject;

import unnamed.RouterServiceManager;

import wendu.dsbridge.CompletionHandler;

/**
 * 处理cocos调用java方法
 */
public class CocosBridgeHandle {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Target whose declared methods are invoked by name; null until bindBridge and again after
     * recycle.
     */
    private static Object sCocosBridgeObj;
    /**
     * Used only to queue script evaluation onto its render thread.
     */
    private static GLSurfaceView sCocos2dxGLSurfaceView;

    public static void bindBridge(Object cocosBridgeObj, GLSurfaceView cocos2dxGLSurfaceView) {
        sCocosBridgeObj = cocosBridgeObj;
        sCocos2dxGLSurfaceView = cocos2dxGLSurfaceView;
    }

    public static String call(String method, String arg, final String completionHandler) {
        // The same empty string is returned here and on any failure below, so a missing method and
        // an empty result look alike to the caller.
        if (sCocosBridgeObj == null || TextUtils.isEmpty(method)) return "";

        Class<?> clazz = sCocosBridgeObj.getClass();
        try {
            Object result = null;
            // A non-empty handler name means the caller expects an asynchronous result.
            boolean hasReturn = !TextUtils.isEmpty(completionHandler);
            // arg must be a JSON object string; null or malformed input throws into the outer
            // catch and yields "".
            JSONObject jArg = new JSONObject(arg);
            Method jMethod;
            if (hasReturn) {
                try {
                    jMethod = clazz.getDeclaredMethod(method, JSONObject.class, CompletionHandler.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Falls back to the one-parameter overload and leaves asynchronous mode, so no
                    // callback script is ever sent for this call.
                    jMethod = clazz.getDeclaredMethod(method, JSONObject.class);
                    hasReturn = false;
                }
            } else {
                jMethod = clazz.getDeclaredMethod(method, JSONObject.class);
            }
            // getDeclaredMethod also finds private methods, which this makes invocable; it finds
            // only methods declared on the bound class itself, not inherited ones.
            jMethod.setAccessible(true);

            Object ret;
            if (hasReturn) {
                ret = jMethod.invoke(sCocosBridgeObj, jArg, new CompletionHandler() {

                    @Override
                    public void complete(String returnValue) {
                        dispatchResult(returnValue, true);
                    }

                    @Override
                    public void complete() {
                        dispatchResult("", true);
                    }

                    @Override
                    public void setProgressData(String value) {
                        dispatchResult(value, false);
                    }

                    private void dispatchResult(String value, boolean complete) {

                        try {
                            // A null value becomes empty before encoding, so encode never sees
                            // null.
                            value = (value == null) ? "" : value;
                            value = URLEncoder.encode(value, StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String evStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), completionHandler, value);
                            if (sCocos2dxGLSurfaceView != null) {
                                // If recycle has cleared the view, the result is dropped without
                                // any script being evaluated.
                                sCocos2dxGLSurfaceView.queueEvent(() -> evaluateJs(evStr));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            } else {
                ret = jMethod.invoke(sCocosBridgeObj, jArg);
            }
            // A null return becomes "", otherwise its toString, e.g. a Boolean true becomes
            // "true".
            result = (ret == null) ? "" : ret;
            return result.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    private static void evaluateJs(String js) {
        RouterServiceManager.getInstance().getCocosService().evaluateJs(js);
    }

    public static void recycle() {
        sCocosBridgeObj = null;
        sCocos2dxGLSurfaceView = null;
    }

}
