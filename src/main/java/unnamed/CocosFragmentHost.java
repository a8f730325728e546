/*
 * Implemented by the game page. post queues an action on its main thread, and the two switches are
 * set by the game.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.business.view.FeedAdContainerView;

/**
 * The game page as the bridge sees it: its activity, the view the banner ads go in, its main-thread queue,
 * and the switches the game sets for the back key and for resume/pause messages.
 */
public interface CocosFragmentHost {

    Activity getActivity();

    FeedAdContainerView getContainerView();

    void post(Runnable action);

    void enableOnBackPressed(boolean needOnBackPressed);

    void callbackWhenResumAndPause(boolean callbackWhenResumAndPause);
}
