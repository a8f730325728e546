/*
 * Turns a position's ad configuration into a single ad id and hands it to a PositionAdCallback on
 * the main thread. onConfigLoaded takes the first configured entry's id. A missing or empty
 * config, or a call to onFailed, goes through dispatchFailure, which posts either loadAd with the
 * fallback id, when one is set and non-empty, or callback.onFailed. setLogTag and setFallbackAdId
 * are meant to be called before the config result arrives. fallbackAdId is read when the posted
 * runnable runs, so a value set between posting and running is still used.
 */
package unnamed;

import android.text.TextUtils;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.syvetor.vipgift.StringDecoder;

public final class PositionAdLoader implements AdConfigCallback {
    private final String positionId;
    private final PositionAdCallback callback;
    /**
     * Null until setLogTag is called, and passed to LogUtil unchanged in that state.
     */
    private String logTag;
    /**
     * When this field is non-empty, every failure path calls loadAd with this id instead of
     * reporting onFailed to the callback.
     */
    private String fallbackAdId;

    public PositionAdLoader(String positionId, PositionAdCallback callback) {
        this.positionId = positionId;
        this.callback = callback;
    }

    @Override
    public void onConfigLoaded(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        // A null bean, a null entry list and an empty list are all handled the same way. For
        // example, zero entries with fallbackAdId "x" lead to dispatchFailure(-1, …) and then
        // loadAd("x").
        if (positionConfig == null || positionConfig.getAdConfig() == null || positionConfig.getAdConfig().isEmpty()) {
            LogUtil.logError(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1686135856479L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logDebug(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first entry counts; any later entries in the list are ignored.
        final String adId = positionConfig.getAdConfig().get(0).getAdId();
        // With a null callback a successful config is dropped with no failure reported, unlike the
        // failure path, which also returns quietly.
        if (callback != null) {
            MainThreadPoster.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    // The captured adId is final so the anonymous Runnable can use it after
                    // onConfigLoaded has returned.
                    callback.loadAd(adId);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1686135856478L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856479L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        long startTime = System.currentTimeMillis();
        LogUtil.logError(logTag, positionId + msg);
        // This call runs whether or not a fallback id is set, because the fallback choice is made
        // only later, inside dispatchFailure.
        com.polestar.core.statistics.b.a(com.polestar.core.adcore.core.j.j()).a(3, positionId, "", "", msg);
        dispatchFailure(errorCode, msg);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856479L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchFailure(final int errCode, final String msg) {
        long startTime = System.currentTimeMillis();
        // A null callback means neither onFailed nor a fallback loadAd can happen, so the method
        // returns before posting anything.
        if (callback == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1686135856479L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        MainThreadPoster.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // TextUtils.isEmpty treats both null and "" as unset, so either value leads to
                // onFailed with the original code and message.
                if (TextUtils.isEmpty(fallbackAdId)) {
                    callback.onFailed(errCode, msg);
                } else {
                    callback.loadAd(fallbackAdId);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1686135856478L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856479L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setLogTag(String logTag) {
        long startTime = System.currentTimeMillis();
        this.logTag = logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856479L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFallbackAdId(String fallbackAdId) {
        long startTime = System.currentTimeMillis();
        this.fallbackAdId = fallbackAdId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1686135856479L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static abstract class PositionAdCallback implements AdConfigCallback {
        @Deprecated
        @Override
        public final void onConfigLoaded(PositionConfigBean positionConfig) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1686135856478L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1686135856478L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Receives either the first configured ad id or the fallback id, and is always called on
         * the main thread through MainThreadPoster.
         */
        public abstract void loadAd(String adId);
    }
}
