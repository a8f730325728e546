/** Stand-in for the Cocos engine's surface (the engine is a host program, not rebuilt here): a GLSurfaceView
 * with no renderer, whose queueEvent runs the event on the main looper instead of the GL thread. */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void queueEvent(Runnable event) {
        handler.post(event);
    }
}
