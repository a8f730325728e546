/*
 * Shows a share sheet for one piece of content passed in as a JSON string in sharecontent.
 * initView parses that JSON into mShareBean, closing the screen when it is null or cannot be
 * parsed. Each platform tile calls onClick, which picks the matching Umeng platform when its app
 * is installed, builds web media from mShareBean through loadContent and hands both to
 * UMShareAPI.doShare. The SDK reports back through shareListener, which toasts a result named by
 * getShareName, while onActivityResult and onDestroy keep the SDK in step with this activity's
 * lifecycle.
 */
package com.syvetor.business.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.R;
import com.syvetor.business.activity.BaseActivity;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class ShareActivity extends BaseActivity implements View.OnClickListener {
    // Injected from the launching intent's extras by ShareActivity$$ARouter$$Autowired
    String sharecontent = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Full-screen backdrop behind the sheet; tapping it closes the activity.
     */
    private View bgLayout;
    private View shareLayout;
    /**
     * Parsed share content; it stays null when parsing fails, and onClick then only records the
     * click.
     */
    private ShareBean mShareBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_share);
        initView();
    }

    private void initView() {
        bgLayout = findViewById(R.id.shareBgLayout);
        bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        shareLayout = findViewById(R.id.shareLayout);
        // finish only schedules the close, so the code below still runs and attaches the tile
        // listeners; onClick copes through its null check on mShareBean.
        try {
            if (sharecontent != null) {
                // fastjson maps the JSON fields onto ShareBean; malformed JSON throws and is
                // caught below.
                mShareBean = JSON.parseObject(sharecontent, ShareBean.class);
            } else {
                finish();
            }
        } catch (Exception e) {
            finish();
        }

        findViewById(R.id.wechatLayout).setOnClickListener(this);
        findViewById(R.id.wechatcircleLayout).setOnClickListener(this);
        findViewById(R.id.qqLayout).setOnClickListener(this);
        findViewById(R.id.qqzoneLayout).setOnClickListener(this);
        findViewById(R.id.sinaLayout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // A fresh action and content object are built on every tap, so nothing carries over from a
        // previous platform choice.
        ShareAction shareAction = new ShareAction(ShareActivity.this);
        ShareContent shareContent = new ShareContent();
        if (mShareBean != null) {
            if (id == R.id.wechatLayout) {
                // WeChat presence is checked through the app helper, while the QQ, Qzone and Sina
                // branches ask the Umeng SDK whether the app is installed.
                if (AppContextProvider.isWechatInstalled(this)) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtils.showToast(ShareActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else if (id == R.id.wechatcircleLayout) {
                if (AppContextProvider.isWechatInstalled(this)) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtils.showToast(ShareActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else if (id == R.id.qqLayout) {
                if (UMShareAPI.get(ShareActivity.this).isInstall(ShareActivity.this, SHARE_MEDIA.QQ)) {
                    shareAction.setPlatform(SHARE_MEDIA.QQ);
                } else {
                    ToastUtils.showToast(ShareActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else if (id == R.id.qqzoneLayout) {
                if (UMShareAPI.get(ShareActivity.this).isInstall(ShareActivity.this, SHARE_MEDIA.QZONE)) {
                    shareAction.setPlatform(SHARE_MEDIA.QZONE);
                } else {
                    ToastUtils.showToast(ShareActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else if (id == R.id.sinaLayout) {
                if (UMShareAPI.get(ShareActivity.this).isInstall(ShareActivity.this, SHARE_MEDIA.SINA)) {
                    shareAction.setPlatform(SHARE_MEDIA.SINA);
                } else {
                    ToastUtils.showToast(ShareActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            shareAction.setShareContent(shareContent);
            // loadContent sets the web media on shareContent; if the URL cannot be decoded it
            // returns early and no media is set.
            loadContent(shareContent);
            // Exceptions from the SDK are printed and swallowed so that a failed share does not
            // crash the sheet.
            try {
                UMShareAPI.get(this).doShare(this, shareAction, shareListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The click is tracked on both branches; here it happens after the share has been
            // started.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share SDK can finish flows it started in another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each callback toasts the platform's display name followed by a decoded status text; onStart
     * shows nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.makeToast(ShareActivity.this, getShareName(share_media) + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.makeToast(ShareActivity.this, getShareName(share_media) + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.makeToast(ShareActivity.this, getShareName(share_media) + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Called only from onClick after its null check, so mShareBean is non-null here. The
     * percent-encoded webUrl is decoded first, e.g. "a%20b+c" becomes "a b c", then wrapped with
     * the title, the description and an optional icon thumbnail.
     */
    private void loadContent(ShareContent shareContent) {
        String shareLink = null;
        ShareBean shareBean = mShareBean;
        try {
            String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (charsetName.isEmpty()) charsetName = StandardCharsets.UTF_8.name(); // the hidden charset name is empty
            shareLink = URLDecoder.decode(shareBean.getWebUrl(), charsetName);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        UMWeb umWeb = new UMWeb(shareLink);
        umWeb.setDescription(shareBean.getContent());
        umWeb.setTitle(shareBean.getTitle());
        // TextUtils.isEmpty treats both null and "" as empty, so either skips the thumbnail.
        if (!TextUtils.isEmpty(shareBean.getIconUrl())) {
            UMImage umImage = new UMImage(getApplicationContext(), shareBean.getIconUrl());
            umWeb.setThumb(umImage);
        }
        shareContent.mMedia = umWeb;
    }

    /**
     * The five handled platforms map to fixed decoded labels; any other platform falls back to the
     * enum's toString.
     */
    private String getShareName(SHARE_MEDIA share_media) {
        if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (share_media == SHARE_MEDIA.SINA) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (share_media == SHARE_MEDIA.QZONE) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (share_media == SHARE_MEDIA.QQ) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return share_media.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK's hold on this activity when the activity is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return true;
    }
}
