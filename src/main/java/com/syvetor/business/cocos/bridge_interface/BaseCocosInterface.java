/*
 * Base of the bridge objects. It keeps the game host given at construction and reaches the
 * activity through it; after destroy both are gone and getActivity returns null.
 */
package com.syvetor.business.cocos.bridge_interface;

import android.app.Activity;

import unnamed.CocosFragmentHost;

/**
 * Base of the objects the game calls through the bridge: holds the game page until destroyed.
 */
public class BaseCocosInterface {

    protected CocosFragmentHost mGamePage;

    public BaseCocosInterface(CocosFragmentHost host) {
        mGamePage = host;
    }

    protected Activity getActivity() {
        // Returns null once destroy has run, so callers must check the result.
        return mGamePage == null ? null : mGamePage.getActivity();
    }

    public void destroy() {
        mGamePage = null;
    }
}
