/** Stand-in for SmartRefreshLayout 1.x (not served by any registry) under the obfuscated name the project's
 * refresh headers use: a refresh header or footer, and the hooks through which the layout drives it. */
package unnamed;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface zo {
    /** The view the layout places above (header) or below (footer) its content. */
    View getView();

    /** The part is pulled or springs back: offset in px, percent = offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** The layout starts refreshing (or loading): start the part's animation. */
    void a(zr refreshLayout, int height, int maxDragHeight);

    /** The refresh (or load) finished; returns how many ms the layout keeps the part shown. */
    int onFinish(zr refreshLayout, boolean success);

    void onStateChanged(zr refreshLayout, RefreshState oldState, RefreshState newState);
}
