/*
 * Loads and shows a full-screen video ad through the KsAdSDK and forwards its callbacks to the
 * host framework's adListener. loadAd requests one ad, keeps the first result in fullScreenAd,
 * reports its eCPM and signals a load. A load error or an empty result hands off through loadNext
 * and records the failure. doShow must follow a successful load: it attaches callbacks that
 * forward clicks, playback, skips and dismissal, then plays the ad with the configured sound
 * setting.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手 全屏类型广告实现类
 */
public class KsFullScreenVideoAdapter extends KsAdLoader{

	/**
	 * Null until the load callback stores an ad; doShow checks for null, getAdvertisersInformation
	 * does not.
	 */
	private KsFullScreenVideoAd fullScreenAd;
	private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

	public KsFullScreenVideoAdapter(Context ctx, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener sdkManagerAdListener, AdWorkerParams mAdWorkerParams, String sspAppId) {
		super(ctx,sourceConfig,positionConfigItem,sdkManagerAdListener,mAdWorkerParams, sspAppId);
	}


	private void getBidToken() {

		// The result arrives later on this listener, so loadAd returns before any ad is stored.
		KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
			@Override
			public void onError(int i, String s) {
				AdLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+i+StringDecoder.decode(new byte[]{}, new byte[]{})+s);
				// loadNext runs before the failure is recorded; the recorded reason joins the
				// error code and message.
				loadNext();
				loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
			}

			@Override
			public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {

			}

			@Override
			public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
				AdLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

		        // Only the first ad is kept; a null, empty or null-headed list takes the same
		        // failure path as onError.
		        if(list != null && list.size() > 0
				        && list.get(0) != null) {
			        fullScreenAd = list.get(0);

			        applyRequestExtras(fullScreenAd.getMediaExtraInfo());

			        // The SDK value is divided by 100, so 1250 becomes 12.5; zero or negative
			        // values leave the price unset.
			        if(fullScreenAd.getECPM() > 0){
				        setCurADSourceEcpmPrice((double) fullScreenAd.getECPM()/ 100.0d);
			        }


			        if (adListener != null) {
				        adListener.onAdLoaded();
			        }
		        }else{
					loadNext();
					loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

			}
		});
	}

	@Override
	protected void loadAd() {
		// The request goes through runIfSdkLoaded rather than calling the SDK directly.
		runIfSdkLoaded(() -> getBidToken());

	}

	@Override
	public boolean isSupportCalculateECPM() {
		return true;
	}

	@Override
	protected AdSourceType getAdSourceType() {
		return AdSourceType.REWARD_VIDEO;
	}

	@Override
	protected void doShow(Activity activity) {

		// With no loaded ad, a disabled ad or a null activity, nothing plays and no callback
		// fires.
		if (fullScreenAd != null && fullScreenAd.isAdEnable()){

			if(activity!= null){

				// Set on every show, replacing any listener from an earlier call.
				fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
					@Override
					public void onAdClicked() {
						AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (adListener != null) {
							adListener.onAdClicked();
						}
					}

					@Override
					public void onPageDismiss() {
						AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (adListener != null) {
							// Reward finish is reported before close on every dismissal, including
							// after a skip.
							adListener.onRewardFinish();
							adListener.onAdClosed();
						}
					}

					@Override
					public void onVideoPlayError(int i, int i1) {
						// Playback errors are only logged and never reach adListener.
						AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+i+StringDecoder.decode(new byte[]{}, new byte[]{})+i1);

					}

					@Override
					public void onVideoPlayEnd() {
						AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (adListener != null) {
							adListener.onVideoFinish();
						}
					}

					@Override
					public void onVideoPlayStart() {
						AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (adListener != null) {
							// The start of playback is what the framework treats as the ad being
							// shown.
							adListener.onAdShowed();
						}
					}

					@Override
					public void onSkippedVideo() {
						AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (adListener != null) {
							adListener.onSkippedVideo();
						}
					}


				});


				KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false)
						.build();

				// 0 keeps the SDK default, 1 mutes the video
				if (mutedConfig != 0) {
					// Only 1 mutes; any other nonzero value, such as 2, enables sound.
					config.setVideoSoundEnable(!(mutedConfig == 1));
				}
				fullScreenAd.showFullScreenVideoAd(activity, config);

			}


		}

	}

	@Override
	protected Object getAdvertisersInformation() throws Throwable {

		// Reads a non-public field of the ad's concrete class; this throws when fullScreenAd is
		// null or the field is absent, and the cast fails if the value is not an AdInfo.
		Field declaredField = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
		declaredField.setAccessible(true);
		Object object = declaredField.get(fullScreenAd);

		return (AdInfo)object;
	}

}
