/*
 * Shares content through the Umeng SDK using one static instance that callers set up by chaining
 * the with* setters before calling share, shareText or shareImage. Those settings stay on the
 * instance between uses, so a caller that skips a setter gets whatever the previous caller left,
 * with shareType starting as TYPE_WEIXIN. Each share call builds a fresh ShareAction on the stored
 * context, picks the platform through setPlatform, attaches web, text or image content and starts
 * the share. It then sends a Sensors analytics event with the platform label and source. release
 * drops the context until withContext is called again.
 */
package com.syvetor.business.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.statistics.KeyCatalog;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareManager {
    /**
     * Share target codes stored in shareType; setPlatform and getTypeName switch on them, and
     * TYPE_UNKNOWN matches no platform.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_WEIXIN = 1;
    public static final int TYPE_WEIXIN_CIRCLE = 2;
    public static final int TYPE_QQ = 3;
    public static final int TYPE_QZONE = 4;
    public static final int TYPE_SINA = 5;
    /**
     * Created lazily by getInstance and held in a static field, so its state outlives any single
     * share.
     */
    private static ShareManager instance;
    /**
     * Must be an Activity at share time because every share method casts it; while it is null each
     * share method logs and returns.
     */
    private Context context;
    private ShareBean shareBean;
    private int shareType = TYPE_WEIXIN;
    /**
     * shareText refuses to run while this is empty, even when withShareBean has supplied a bean.
     */
    private String shareContentJson;
    private String source;

    private ShareManager() {

    }

    /**
     * Each with* setter returns getInstance(), which is this same object when it was obtained from
     * getInstance, so calls can be chained.
     */
    public ShareManager withContext(Context context) {
        this.context = context;
        return ShareManager.getInstance();
    }

    public static ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * A null or empty string is stored but keeps the previous shareBean; invalid JSON makes
     * fastjson throw to the caller.
     */
    public ShareManager withContentJson(String shareContentJson) {
        this.shareContentJson = shareContentJson;
        if (!TextUtils.isEmpty(shareContentJson)) {
            shareBean = JSON.parseObject(shareContentJson, ShareBean.class);
        }
        return ShareManager.getInstance();
    }

    public ShareManager withShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
        return ShareManager.getInstance();
    }

    public ShareManager withShareType(@ShareType int type) {
        this.shareType = type;
        return ShareManager.getInstance();
    }

    public ShareManager withSource(String source) {
        this.source = source;
        return ShareManager.getInstance();
    }

    /**
     * Web-link share built from shareBean; both context and shareBean must be set.
     */
    public void share(UMShareListener umShareListener) {
        if (context == null || shareBean == null) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ShareAction shareAction = new ShareAction((Activity) context);
        ShareContent shareContent = new ShareContent();
        shareAction.setShareContent(shareContent);
        ShareBean shareBean = this.shareBean;

        setPlatform(shareAction);
        setWebMedia(shareContent, shareBean);
        // The analytics event below is sent right after doShare returns, whatever the share's
        // later outcome.
        UMShareAPI.get(context).doShare((Activity) context, shareAction, umShareListener);

        JSONObject jsonObject = new JSONObject();

        // A JSONException is printed and the event is still tracked with whichever properties were
        // added before it.
        try {
            jsonObject.put(KeyCatalog.mutableTextS, getTypeName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    }

    /**
     * Plain-text share of shareBean.getContent(); a bean given only through withShareBean is
     * rejected unless an earlier withContentJson call left a non-empty JSON string.
     */
    public void shareText(UMShareListener umShareListener) {
        if (context == null || shareBean == null || TextUtils.isEmpty(shareContentJson)) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ShareAction shareAction = new ShareAction((Activity) context);
        shareAction.withText(shareBean.getContent());

        setPlatform(shareAction);
        UMShareAPI.get(context).doShare((Activity) context, shareAction, umShareListener);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(KeyCatalog.mutableTextS, getTypeName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    }

    /**
     * Bitmap share that needs only a context; neither shareBean nor shareContentJson is checked.
     */
    public void shareImage(Bitmap image, Bitmap thumbnail, UMShareListener umShareListener) {
        if (context == null) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ShareAction shareAction = new ShareAction((Activity) context);
        ShareContent shareContent = new ShareContent();
        shareAction.setShareContent(shareContent);

        setPlatform(shareAction);
        setImageMedia(shareContent, image, thumbnail);

        UMShareAPI.get(context).doShare((Activity) context, shareAction, umShareListener);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(KeyCatalog.mutableTextS, getTypeName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    }

    public void setImageMedia(ShareContent shareContent, Bitmap image, Bitmap thumbnail) {
        UMImage umImage = new UMImage(context, image);

        // With no thumbnail the full image is used as its own thumb.
        if (thumbnail != null) {
            UMImage thumb = new UMImage(context, thumbnail);
            umImage.setThumb(thumb);
        } else {
            UMImage thumb = new UMImage(context, image);
            umImage.setThumb(thumb);
        }
        shareContent.mMedia = umImage;
    }

    /**
     * Percent-decodes webUrl, e.g. "a%20b+c" becomes "a b c". On failure the error is printed and
     * the null link is still passed into UMWeb, unlike ShareActivity.loadContent, which returns
     * early.
     */
    public void setWebMedia(ShareContent shareContent, ShareBean bean) {
        String shareLink = null;
        try {
            String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (charsetName.isEmpty()) charsetName = StandardCharsets.UTF_8.name(); // the hidden charset name is empty
            shareLink = URLDecoder.decode(bean.getWebUrl(), charsetName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UMWeb umWeb = new UMWeb(shareLink);
        umWeb.setTitle(bean.getTitle());
        umWeb.setDescription(bean.getContent());
        if (!TextUtils.isEmpty(bean.getIconUrl())) {
            UMImage umImage = new UMImage(context, bean.getIconUrl());
            umWeb.setThumb(umImage);
        }
        shareContent.mMedia = umWeb;
    }

    /**
     * Maps shareType to a Umeng platform when the matching app is installed and toasts otherwise;
     * TYPE_UNKNOWN and any other value leave the action without a platform.
     */
    private void setPlatform(ShareAction shareAction) {
        switch (shareType) {
            case TYPE_WEIXIN:
                if (AppContextProvider.isWechatInstalled(context)) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case TYPE_WEIXIN_CIRCLE:
                if (AppContextProvider.isWechatInstalled(context)) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case TYPE_QQ:
                // The QQ, Qzone and Sina checks go through the SDK and need the context cast to
                // Activity.
                if (UMShareAPI.get(context).isInstall((Activity)context, SHARE_MEDIA.QQ)) {
                    shareAction.setPlatform(SHARE_MEDIA.QQ);
                } else {
                    ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case TYPE_QZONE:
                if (UMShareAPI.get(context).isInstall((Activity)context, SHARE_MEDIA.QZONE)) {
                    shareAction.setPlatform(SHARE_MEDIA.QZONE);
                } else {
                    ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case TYPE_SINA:
                if (UMShareAPI.get(context).isInstall((Activity)context, SHARE_MEDIA.SINA)) {
                    shareAction.setPlatform(SHARE_MEDIA.SINA);
                } else {
                    ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Label for the analytics event; TYPE_QZONE has no case here, so it and TYPE_UNKNOWN both get
     * the default label.
     */
    private String getTypeName() {
        switch (shareType) {
            case TYPE_WEIXIN:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case TYPE_WEIXIN_CIRCLE:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case TYPE_QQ:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case TYPE_SINA:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            default:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Only the context is cleared; shareBean, shareType, source and the JSON stay on the instance
     * for the next caller.
     */
    public void release() {
        context = null;
    }

    // Marks int values that are one of the TYPE_* share targets
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
    }
}
