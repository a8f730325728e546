/*
 * Implements the ad listener callbacks with bodies that keep no state and forward nothing. Each
 * body reads the clock twice and prints the difference only when it exceeds a fixed threshold, so
 * callbacks normally return with no effect. Arguments such as the failure message, the error info
 * and the extra-reward object are never read. An instance can be passed wherever a listener is
 * required when the caller needs no reaction to load, show, click, close, video or reward events.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.IAdListener2;
import com.polestar.core.adcore.core.bean.ErrorInfo;

public class AdLogListener implements IAdListener2 {
    @Override
    public void onAdLoaded() {
        long startOp = System.currentTimeMillis();
        long costOp = System.currentTimeMillis() - startOp;
        // The two clock reads are adjacent, so the difference is almost always 0 and the print
        // branch is skipped.
        if (costOp > 1686135856477L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The failure text s is ignored, so a failed load is neither retried nor reported here.
     */
    @Override
    public void onAdFailed(String s) {
        long startOp = System.currentTimeMillis();
        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856477L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long startOp = System.currentTimeMillis();
        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856477L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowed() {
        long startOp = System.currentTimeMillis();
        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856477L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No-argument overload; it and the ErrorInfo overload below behave the same.
     */
    @Override
    public void onAdShowFailed() {
        long startOp = System.currentTimeMillis();
        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856477L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long startOp = System.currentTimeMillis();
        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856477L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long startOp = System.currentTimeMillis();
        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856477L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoFinish() {
        long startOp = System.currentTimeMillis();
        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856477L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reward-related callbacks such as this one, onRewardFinish and onVideoFinish trigger no
     * follow-up action.
     */
    @Override
    public void onStimulateSuccess() {
        long startOp = System.currentTimeMillis();
        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856477L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRewardFinish() {
        long startOp = System.currentTimeMillis();
        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856477L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The ErrorInfo is not inspected, so no code or message from it is logged.
     */
    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        long startOp = System.currentTimeMillis();
        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856477L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The extra-reward object is received and discarded; this listener grants no reward.
     */
    @Override
    public void onAdExtraReward(com.polestar.core.adcore.core.bean.a adExtraReward) {
        long startOp = System.currentTimeMillis();
        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856477L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reward failure info is discarded, just as in onAdShowFailed(ErrorInfo).
     */
    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
        long startOp = System.currentTimeMillis();
        long costOp = System.currentTimeMillis() - startOp;
        if (costOp > 1686135856477L) {
            System.out.println(costOp + StringDecoder.decodeOp(new byte[]{}, new byte[]{}));
        }
    }
}
