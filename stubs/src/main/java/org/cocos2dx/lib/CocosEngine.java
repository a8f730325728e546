/** Stand-in for the Cocos engine (a host program, not rebuilt here): keeps the scripts it is asked to evaluate
 * and the messages it is sent, readable back in order, and calls the app's bridge the way the game's script
 * does ({@code CocosBridgeHandle.call(method, argJson, callbackName)}, found by class name). */
package org.cocos2dx.lib;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class CocosEngine {

    private static final String BRIDGE_CLASS = "com.syvetor.business.cocos.bridge.CocosBridgeHandle";
    private static final List<String> scripts = new ArrayList<>();
    private static final List<String> messages = new ArrayList<>();

    private CocosEngine() {
    }

    public static synchronized void evalString(String script) {
        scripts.add(script);
    }

    public static synchronized void sendMessage(String message) {
        messages.add(message);
    }

    public static synchronized List<String> getEvaluatedScripts() {
        return new ArrayList<>(scripts);
    }

    public static synchronized List<String> getMessages() {
        return new ArrayList<>(messages);
    }

    /** What the game's script does to call Java: the bridge's answer, or the failure to reach it. */
    public static String callJava(String method, String argJson, String callbackName) {
        try {
            Method call = Class.forName(BRIDGE_CLASS).getMethod("call", String.class, String.class, String.class);
            return (String) call.invoke(null, method, argJson, callbackName);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
