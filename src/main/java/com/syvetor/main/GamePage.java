/*
 * Builds the game screen inside the fragment's container: an engine surface with a
 * FeedAdContainerView added after it, so ads draw above the game. It then binds a
 * CocosInterfaceImpl to the surface through CocosBridgeHandle and undoes that binding on destroy.
 */
package com.syvetor.main;

import android.app.Activity;
import android.widget.FrameLayout;

import com.syvetor.business.cocos.bridge.CocosBridgeHandle;
import com.syvetor.business.cocos.bridge_interface.CocosInterfaceImpl;
import com.syvetor.business.fragment.CocosBaseFragment;
import com.syvetor.business.view.FeedAdContainerView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The game page: the engine's surface with the banner ad container over it; binds the bridge the game
 * calls Java through.
 */
public class GamePage extends CocosBaseFragment {

    private FeedAdContainerView containerView;
    private CocosInterfaceImpl cocosInterface;

    @Override
    protected void onCreateView(Activity activity, FrameLayout container) {
        Cocos2dxGLSurfaceView surfaceView = new Cocos2dxGLSurfaceView(activity);
        containerView = new FeedAdContainerView(activity);
        // Adding order sets the stacking order: the ad container, added second, sits on top of the
        // surface.
        container.addView(surfaceView);
        container.addView(containerView);
        cocosInterface = new CocosInterfaceImpl(this);
        CocosBridgeHandle.bindBridge(cocosInterface, surfaceView);
    }

    @Override
    public FeedAdContainerView getContainerView() {
        return containerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CocosBridgeHandle.recycle();
        // cocosInterface is created only in onCreateView, so this assumes onCreateView ran first.
        cocosInterface.destroy();
    }
}
