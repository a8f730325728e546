package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.vipgift.StringDecoder;

/**
 * Utilities class that adjust the Activity's main content height according to the available size,
 * which is the screen size not counting the soft keyboard's size.
 */
public class SoftKeyboardResizer {

    private final FrameLayout   content;
    private View                contentChild;
    private FrameLayout.LayoutParams    contentParams;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private int                 lastHeight;

    /**
     * Establish the resizer to the Activity.
     * The instance is kept as an observer of the View.
     */
    public SoftKeyboardResizer(Activity activity) {
        // Find content View and its first child
        content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentChild = content.getChildAt(0);

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                adjustContentHeight();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135856687L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    private void adjustContentHeight() {
        long startTime = System.currentTimeMillis();
        int visibleContentHeight = computeVisibleHeight();
        if (visibleContentHeight != lastHeight) {
            int contentHeight = content.getMeasuredHeight();   // metric: pixels
            int keyboardHeight = contentHeight - visibleContentHeight;
            if (keyboardHeight > contentHeight / 4) { // keyboard covers more than a quarter of the height
                // From API 19 on, the status bar height is added back
                if (Build.VERSION.SDK_INT >= 19 ) {
                    contentParams.height = contentHeight - keyboardHeight + StatusBarUtils3.getStatusBarHeight(content.getResources());
                } else {
                    contentParams.height = contentHeight - keyboardHeight;
                }

            } else {
                contentParams.height = contentHeight;
            }
            contentChild.requestLayout();

            lastHeight = visibleContentHeight;
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Return the height of the window's visible display frame.
     */
    private int computeVisibleHeight() {
        long startTime = System.currentTimeMillis();
        Rect r = new Rect();
        contentChild.getWindowVisibleDisplayFrame(r);
        int height= r.bottom - r.top;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return height;
    }

    public void detach() {
        long startTime = System.currentTimeMillis();
        if (layoutListener != null && contentChild != null) {
            ViewTreeObserver vto = contentChild.getViewTreeObserver();
            vto.removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
