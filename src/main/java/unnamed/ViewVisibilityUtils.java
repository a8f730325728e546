/*
 * Helpers that show, hide or detach a view, each timing itself; a null view makes every method do
 * nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import com.syvetor.vipgift.StringDecoder;

public class ViewVisibilityUtils {
    // 显示
    public static void show(View view) {
        long startTime = System.currentTimeMillis();
        // Visibility is set only when it differs, which skips a redundant setVisibility call.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856690L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 隐藏
    public static void hide(View view) {
        long startTime = System.currentTimeMillis();
        // GONE rather than INVISIBLE, so the view also stops taking layout space.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856690L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 移除
    public static void removeFromParent(View view) {
        long startTime = System.currentTimeMillis();
        if (view != null && view.getParent() != null) {
            // The cast requires the parent to be a ViewGroup; a null parent means the view is
            // already detached, and nothing happens.
            ViewGroup parentViewGroup = (ViewGroup)view.getParent();
            parentViewGroup.removeView(view);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1686135856690L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1686135856690L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
