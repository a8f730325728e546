/*
 * Routed bridge to the game engine: evaluateJs runs a script string there, and sendMessage
 * delivers a plain message.
 */
package com.syvetor.business.router.cocos;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The game engine's routed service: runs script in the game and sends it messages. */
public interface ICocosService extends IProvider {

    void evaluateJs(String js);

    void sendMessage(String message);
}
