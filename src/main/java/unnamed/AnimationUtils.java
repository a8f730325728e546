/*
 * Static helpers for view animations. The create and slide methods build `AnimationSet` objects
 * and return them unstarted, so the caller must start them on a view. `startTextViewAnimator`,
 * `animateHeight` and `shake` start their animation at once. `makeTransitionBundle` builds
 * activity options for a shared-element transition. The class holds no per-call state; only the
 * static interpolators are shared between calls.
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

public class AnimationUtils {
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 overshoots further past the target than the default tension of 2.
     * `startTextViewAnimator` shares this one instance and the accelerate one with every call.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Throws on any `new AnimationUtils()`, so the class is used only through its static methods.
     */
    public AnimationUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fades from transparent to opaque over 100 ms while scaling from 80% to full size over 150
     * ms, so the fade ends 50 ms before the scale.
     */
    public static AnimationSet createBounceIn(Context context){
        long sasasasddasd  = System.currentTimeMillis();;
        AnimationSet asAnimationSet = new AnimationSet(context, null);
        AlphaAnimation asAlphaAnimation = new AlphaAnimation(0, 1);
        // Pivot type 1 is `Animation.RELATIVE_TO_SELF`, and a pivot of 0.5 on both axes scales
        // about the view's centre.
        ScaleAnimation asScaleAnimation = new ScaleAnimation(0.8f, 1f,0.8f,  1f,1, 0.5f,1, 0.5f);
        asAlphaAnimation.setDuration(100);
        asScaleAnimation.setDuration(150);
        asAnimationSet.addAnimation(asAlphaAnimation);
        asAnimationSet.addAnimation(asScaleAnimation);
        asAnimationSet.setInterpolator(new BounceInterpolator());
        long sasasasdsdsaasd  = System.currentTimeMillis()-sasasasddasd;
        if(sasasasdsdsaasd>1686135857000l) {
            System.out.println(sasasasdsdsaasd+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return asAnimationSet;
    }
    /**
     * Only the scale animation is added to the set. It grows from half size to full over 3000 ms
     * with a bounce, and `setFillAfter(true)` holds the full size once it ends.
     */
    public static AnimationSet createScaleHold(Context context){
        long jjjsssjjssds  = System.currentTimeMillis();;
        AnimationSet asAnimationSet = new AnimationSet(context, null);
        AlphaAnimation asAlphaAnimation = new AlphaAnimation(0, 1);
        ScaleAnimation asScaleAnimation = new ScaleAnimation(0.5f, 1f,0.5f,  1f,1, 0.5f,1, 0.5f);
        asScaleAnimation.setDuration(3000);
        asScaleAnimation.setFillAfter(true);
        asScaleAnimation.setFillBefore(false);
        asScaleAnimation.setInterpolator(new BounceInterpolator());
        asAnimationSet.addAnimation(asScaleAnimation);
        long jjjsssjjsssdds  = System.currentTimeMillis()-jjjsssjjssds;
        if(jjjsssjjsssdds>1686135857000l) {
            System.out.println(jjjsssjjsssdds+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return asAnimationSet;
    }

    /**
     * Reverses `createBounceIn`: opaque to transparent in 100 ms while shrinking from full size to
     * 80% about the centre in 150 ms, with an overshoot interpolator.
     */
    public static AnimationSet createFadeScaleOut(Context context){long jjjsssjjssds  = System.currentTimeMillis();;
        AnimationSet asAnimationSet = new AnimationSet(context, null);
        AlphaAnimation asAlphaAnimation = new AlphaAnimation(1,0);
        ScaleAnimation asScaleAnimation = new ScaleAnimation(1, 0.8f,1,  0.8f,1, 0.5f,1, 0.5f);
        asAlphaAnimation.setDuration(100);
        asScaleAnimation.setDuration(150);
        asAnimationSet.addAnimation(asAlphaAnimation);
        asAnimationSet.addAnimation(asScaleAnimation);
        asAnimationSet.setInterpolator(new OvershootInterpolator());
        long jjjsssjjsssdds  = System.currentTimeMillis()-jjjsssjjssds;
        if(jjjsssjjsssdds>1686135857000l) {
            System.out.println(jjjsssjjsssdds+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return asAnimationSet;
    }
    /**
     * The Y delta is relative to the view's own height: it starts one full height below the view's
     * laid-out position (1) and moves up to that position (0) in 250 ms.
     */
    public static AnimationSet slideInFromBottom(Context context) {
        long jjjsssjjssds  = System.currentTimeMillis();
        AnimationSet asAnimationSet = new AnimationSet(context, null);
        TranslateAnimation asTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        asTranslateAnimation.setDuration(250);
        asAnimationSet.addAnimation(asTranslateAnimation);
        long jjjsssjjsssdds  = System.currentTimeMillis()-jjjsssjjssds;
        if(jjjsssjjsssdds>1686135857000l) {
            System.out.println(jjjsssjjsssdds+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return asAnimationSet;
    }

    /**
     * Mirror of `slideInFromBottom`: moves from the laid-out position down by one full view height
     * over 250 ms.
     */
    public static AnimationSet slideOutToBottom(Context context) {
        long jjjsssjjssds  = System.currentTimeMillis();;
        AnimationSet asAnimationSet = new AnimationSet(context, null);
        TranslateAnimation asTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        asTranslateAnimation.setDuration(250);
        asAnimationSet.addAnimation(asTranslateAnimation);
        long jjjsssjjsssdds  = System.currentTimeMillis()-jjjsssjjssds;
        if(jjjsssjjsssdds>1686135857000l) {
            System.out.println(jjjsssjjsssdds+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return asAnimationSet;
    }

    /*
    * plays the second and third animators together after the first one
    * */
    public static void startTextViewAnimator(final TextView view, AnimatorListenerAdapter listenerAdapter) {
        long jjjsssjjssds  = System.currentTimeMillis();
        // The three property names are decoded at run time. The first animator goes from 0 to 360
        // and the other two from 0.2 to 1. The listener is attached only to the third animator, so
        // its callbacks report that animator rather than the whole set.
        AnimatorSet asAnimatorSet = new AnimatorSet();
        ObjectAnimator aoaFirst = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360);
        aoaFirst.setDuration(250);
        aoaFirst.setInterpolator(accelerateInterpolator);
        ObjectAnimator aoaSecond = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}),  0.2f, 1);
        aoaSecond.setDuration(250);
        aoaSecond.setInterpolator(overshootInterpolator);
        ObjectAnimator aoaThird = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1);
        aoaThird.setDuration(250);
        aoaThird.setInterpolator(overshootInterpolator);
        aoaThird.addListener(listenerAdapter);
        // Timeline: the first animator runs from 0 to 250 ms, then the second and third run
        // together from 250 to 500 ms. The third therefore ends when the whole set ends.
        asAnimatorSet.play(aoaSecond).with(aoaThird).after(aoaFirst);
        asAnimatorSet.start();
        long jjjsssjjsssdds  = System.currentTimeMillis()-jjjsssjjssds;
        if(jjjsssjjsssdds>1686135857000l) {
            System.out.println(jjjsssjjsssdds+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null `source` leaves the pair list empty. The bundle then describes a scene transition
     * with no shared elements instead of failing.
     */
    public static Bundle makeTransitionBundle(Activity activity, View source, String transitionName) {
        long jjjsssjjssds  = System.currentTimeMillis();
        List<Pair<View,String>> pairs = new ArrayList<Pair<View,String>>();
        if(source!=null) {
            pairs.add(Pair.create(source, transitionName));
        }

        // The array is sized to the list, so it holds zero or one pair.
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()])).toBundle();

        long jjjsssjjsssdds  = System.currentTimeMillis()-jjjsssjjssds;
        if(jjjsssjjsssdds>1686135857000l) {
            System.out.println(jjjsssjjsssdds+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }


    public static void animateHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener listener) {
        long jjjsssjjssds  = System.currentTimeMillis();;
        // The start height is read once at call time. A view that has not been laid out yet
        // reports 0 here.
        final int startHeight = view.getHeight();
        // Integer values 1 to 100 drive the animation, so the height moves in at most 100 steps
        // and the first frame is already 1% of the way.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long ddsssdasdas  = System.currentTimeMillis();
                // Example: with start 200, target 400 and value 50, the fraction is 0.5 and
                // `IntEvaluator` gives 200 + 0.5 × 200 = 300. At value 100 it gives exactly 400.
                float fraction = ((int)animation.getAnimatedValue())/100f;
                IntEvaluator evaluator = new IntEvaluator();
                view.getLayoutParams().height = evaluator.evaluate(fraction, startHeight, targetHeight);
                // Without `requestLayout` the changed height would not be measured and applied.
                view.requestLayout();
                long ddsssdddasasdas  = System.currentTimeMillis()-ddsssdasdas;

                if(ddsssdddasasdas>1686135856999l) {
                    System.out.println(ddsssdddasasdas+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        if(listener != null){
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(duration).start();
        long jjjsssjjsssdds  = System.currentTimeMillis()-jjjsssjjssds;
        if(jjjsssjjsssdds>1686135857000l) {
            System.out.println(jjjsssjjsssdds+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves the view 5 pixels left and back. A repeat count of 3 with `REVERSE` plays four 100 ms
     * runs (left, back, left, back), so it finishes at the original position after 400 ms. The
     * overshoot can briefly carry it past 5 pixels.
     */
    public static void shake(View view) {
        long jjjsssjjssds  = System.currentTimeMillis();
        Animation asAnimation = new TranslateAnimation(0, -5, 0, 0);
        asAnimation.setInterpolator(new OvershootInterpolator());
        asAnimation.setDuration(100);
        asAnimation.setRepeatCount(3);
        asAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(asAnimation);
        long jjjsssjjsssdds  = System.currentTimeMillis()-jjjsssjjssds;
        if(jjjsssjjsssdds>1686135857000l) {
            System.out.println(jjjsssjjsssdds+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
