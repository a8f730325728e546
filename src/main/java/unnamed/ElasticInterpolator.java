/*
 * Elastic ease-out, defined as 2^(−10t) · sin((t − period/4) · 2π / period) + 1. At t = 0 the sine
 * is −1, so the output is 0. With period 0.4, t = 1 gives about 1.001, and the curve oscillates
 * around 1 in between.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {

    private float period;

    public ElasticInterpolator(float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input)
                * Math.sin((input - period / 4) * (2 * Math.PI) / period) + 1);
    }
}
