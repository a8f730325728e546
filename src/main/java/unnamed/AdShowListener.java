/*
 * Fans out each IAdListener2 event to an optional primary listener first, then to each non-null
 * entry of a listener list, in list order. The primary can be replaced at any time through
 * setListener, while the list reference is fixed at construction. Events that exist only in
 * IAdListener2 (onStimulateFail, onAdExtraReward and onAdShowFailed with an ErrorInfo) reach only
 * targets that implement IAdListener2, and plain IAdListener targets skip them. The no-argument
 * onAdShowFailed builds an ErrorInfo and routes through the ErrorInfo overload, which also calls
 * each target's no-argument variant.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.core.IAdListener2;
import com.polestar.core.adcore.core.bean.ErrorInfo;

import java.util.List;

public class AdShowListener implements IAdListener2 {
    /**
     * Primary target, called before the list. It may be null, and each dispatch uses whatever
     * value it holds at that moment.
     */
    private IAdListener listener;
    /**
     * The constructor assigns the caller's list directly without copying it, so later changes the
     * caller makes to that list show up in later dispatches. A null list is allowed and simply
     * skipped.
     */
    private final List<IAdListener> listeners;


    /**
     * Replaces only the primary target; the list is left as it was.
     */
    public void setListener(IAdListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856477L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts with a null primary, so only the list receives events until setListener supplies one.
     */
    public AdShowListener(List<IAdListener> listeners) {
        this(null, listeners);
    }

    public AdShowListener(IAdListener listener, List<IAdListener> listeners){
        this.listener = listener;
        this.listeners = listeners;
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        // Order example: primary A and list [B, null, C] give the calls A, B, C; the null entry is
        // skipped.
        if (listener != null) {
            listener.onAdLoaded();
        }
        if (listeners != null) {
            // The loop variable shadows the field named listener, so inside the loop the name
            // refers to the list element, not the primary.
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856477L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String errorInfo) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdFailed(errorInfo);
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdFailed(errorInfo);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856477L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClicked();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856477L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowed() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdShowed();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdShowed();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856477L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowFailed() {
        long startTime = System.currentTimeMillis();
        // Code -500 and an empty message are fixed here. A target that implements IAdListener2
        // therefore receives onAdShowFailed(ErrorInfo with -500) followed by onAdShowFailed(); a
        // plain IAdListener receives only onAdShowFailed().
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.setCode(-500);
        errorInfo.setMessage("");
        // Delegates to the overload, so both variants reach each target in one pass instead of
        // being duplicated here.
        onAdShowFailed(errorInfo);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856477L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClosed();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856477L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onSkippedVideo();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856477L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoFinish() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onVideoFinish();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onVideoFinish();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856477L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStimulateSuccess() {
        long startTime = System.currentTimeMillis();
        if (null != listener) {
            listener.onStimulateSuccess();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onStimulateSuccess();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856477L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
        long startTime = System.currentTimeMillis();
        // A primary that only implements IAdListener has no onStimulateFail, so the event is
        // skipped for it rather than failing on a cast.
        if (null != listener && listener instanceof IAdListener2) {
            ((IAdListener2)listener).onStimulateFail(errorInfo);
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null && listener instanceof IAdListener2) {
                    ((IAdListener2)listener).onStimulateFail(errorInfo);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856477L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRewardFinish() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onRewardFinish();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onRewardFinish();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856477L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        long startTime = System.currentTimeMillis();
        // For each target the ErrorInfo variant runs first and the no-argument variant second.
        // Changing this order changes the order subscribers observe.
        if (null != listener) {
            if(listener instanceof IAdListener2) {
                ((IAdListener2)listener).onAdShowFailed(errorInfo);
            }
            // 同时回调无参的 onAdShowFailed()

            if(listener != null) {
                listener.onAdShowFailed();
            }
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    if(listener instanceof IAdListener2) {
                        ((IAdListener2)listener).onAdShowFailed(errorInfo);
                    }
                    // 同时回调无参的 onAdShowFailed()
                    if(listener != null) {
                        listener.onAdShowFailed();
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856477L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExtraReward(com.polestar.core.adcore.core.bean.a extraReward) {
        long startTime = System.currentTimeMillis();
        if (null != listener && listener instanceof IAdListener2) {
            ((IAdListener2)listener).onAdExtraReward(extraReward);
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null && listener instanceof IAdListener2) {
                    ((IAdListener2)listener).onAdExtraReward(extraReward);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856477L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
