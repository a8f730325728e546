/*
 * Static factory for the view animations used across the app, plus helpers that run an animation
 * right away. The create methods only build and return an AnimationSet that the caller must start
 * on a view. The other methods start work at once: playCombinedAnimation and animateHeight use
 * property animators, and shake uses a view Animation. makeSceneTransitionBundle builds the
 * options Bundle for an activity shared-element transition. The interpolator fields are static, so
 * every call that uses them shares the same instances.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {
    /**
     * Every member is static, so the constructor always throws to stop the class being
     * instantiated.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.resolve(new byte[]{}, new byte[]{}));
    }
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * The tension of 4 makes the overshoot past the end value much stronger than the default of 2.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4F);
    /**
     * Fades from 0 to 1 alpha over 100 ms while scaling from 80% to full size over 150 ms, centred
     * on the view.
     */
    public static AnimationSet createPopInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // 创建一个AlphaAnimation对象，参数从透明度0-1
        Animation alpha = new AlphaAnimation(0, 1);
        // 创建一个ScaleAnimation对象,参数从0.8-1,中心0.5,0.5
        Animation scale = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new BounceInterpolator());
        return set;
    }

    /**
     * Only scale2 goes into the returned set. It grows the view from half size to full size over
     * 3000 ms with a bounce.
     */
    public static AnimationSet createScaleFillAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // 创建一个AlphaAnimation对象，参数从透明度0-1
        Animation alpha2 = new AlphaAnimation(0, 1);
        // 创建一个ScaleAnimation对象,参数从0.5-1,中心0.5,0.5
        Animation scale2 = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale2.setDuration(3000);
        // Fill-after keeps the full-size last frame once the animation ends. Fill-before is off,
        // so the half-size first frame is not applied before the start.
        scale2.setFillAfter(true);
        scale2.setFillBefore(false);
        scale2.setInterpolator(new BounceInterpolator());
        set.addAnimation(scale2);
        return set;
    }

    public static AnimationSet createPopOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // 创建一个AlphaAnimation对象，参数从透明度1-0
        Animation alpha = new AlphaAnimation(1, 0);
        // 创建一个ScaleAnimation对象,参数从1-0.8,中心0.5,0.5
        Animation scale = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new OvershootInterpolator());
        return set;
    }

    /**
     * Y moves from 1 times the view's own height to 0, so the view slides up into place from one
     * height below. No fill is set, so after 250 ms the view is drawn at its layout position.
     */
    public static AnimationSet createSlideUpAnimation(Context context) {
        // 创建AnimationSet对象,参数为Context
        AnimationSet set = new AnimationSet(context, null);
        // 创建平移动画
        Animation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        trans.setDuration(250);
        set.addAnimation(trans);
        return set;
    }

    /**
     * The reverse of createSlideUpAnimation: Y goes from 0 down to one view height over 250 ms.
     * Without fill-after the view snaps back to its layout position when it ends.
     */
    public static AnimationSet createSlideDownAnimation(Context context) {
        // 创建AnimationSet对象,参数为Context
        AnimationSet set = new AnimationSet(context, null);
        // 创建平移动画
        Animation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        trans.setDuration(250);
        set.addAnimation(trans);
        return set;
    }

    /**
     * The first animator runs 0 to 360 for 250 ms. Then the second and third run together from 0.2
     * to 1 for another 250 ms, so the whole sequence takes 500 ms.
     */
    public static void playCombinedAnimation(TextView view, AnimatorListenerAdapter adapter) {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0F, 360F);
        animator1.setDuration(250);
        animator1.setInterpolator(accelerateInterpolator);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0.2f, 1);
        animator2.setDuration(250);
        animator2.setInterpolator(overshootInterpolator);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0.2f, 1);
        animator3.setDuration(250);
        animator3.setInterpolator(overshootInterpolator);
        // The adapter is attached only to the third animator, so its end callback fires when the
        // final stage finishes, not when the first stage does.
        animator3.addListener(adapter);
        set.play(animator2).with(animator3).after(animator1);
        set.start();
    }

    public static Bundle makeSceneTransitionBundle(Activity activity, View view, String transitionName) {
        List<Pair<View, String>> permPair = new ArrayList<>();
        // A null view leaves the list empty, so the Bundle carries a scene transition with no
        // shared elements.
        if (view != null) {
            permPair.add(Pair.create(view, transitionName));
        }
        // The list is turned into an array because makeSceneTransitionAnimation takes the pairs as
        // varargs.
        Pair[] pairs = permPair.toArray(new Pair[permPair.size()]);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs);
        return optionsCompat.toBundle();
    }

    /**
     * The start height is read once at the call. Each frame writes an interpolated height into the
     * layout params, which must be non-null, and then requests a layout.
     */
    public static void animateHeight(final View view, final int endHeight, long duration, Animator.AnimatorListener listener) {
        final int startHeight = view.getHeight();
        // Values from 1 to 100 are divided by 100, giving a fraction from 0.01 to 1.0. The first
        // frame is therefore already 1% of the way, not exactly at the start height.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float mAnimatorValue = (int) animation.getAnimatedValue() / 100f;
                IntEvaluator intEvaluator = new IntEvaluator();
                // IntEvaluator gives start + fraction × (end − start), truncated to an int. For
                // example, start 200, end 0 and an animated value of 50 give 0.5, which yields a
                // height of 100.
                view.getLayoutParams().height = intEvaluator.evaluate(mAnimatorValue, startHeight, endHeight);
                view.requestLayout();
            }
        });
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(duration).start();
    }

    public static void shake(View view) {
        // The offsets are absolute pixels, so the view moves 5 px to the left.
        Animation shake = new TranslateAnimation(0f, -5f, 0f, 0f);
        shake.setInterpolator(new OvershootInterpolator());
        shake.setDuration(100);
        // With three repeats in REVERSE mode the animation plays four times: left, back, left,
        // back. That takes 400 ms in all and ends at the starting position.
        shake.setRepeatCount(3);
        shake.setRepeatMode(Animation.REVERSE);
        view.startAnimation(shake);
    }
}
