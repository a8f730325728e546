/*
 * Passes scripts and messages straight to the engine's static methods. init does nothing, so no
 * setup is needed before use.
 */
package unnamed;

import android.content.Context;

import com.syvetor.business.router.cocos.ICocosService;

import org.cocos2dx.lib.CocosEngine;

/**
 * The game engine's service of this project, used when the router finds none: hands scripts and messages to
 * the engine.
 */
public class CocosServiceImpl implements ICocosService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void evaluateJs(String js) {
        // No result comes back. Any output from the script must reach the app through the engine's
        // own messages.
        CocosEngine.evalString(js);
    }

    @Override
    public void sendMessage(String message) {
        CocosEngine.sendMessage(message);
    }
}
