/*
 * Entry screen that gates startup before handing off to MainActivity. onCreate drops certain
 * re-entries, reads the deep-link scheme, and shows the privacy agreement. Once the user agrees,
 * requestPermission either goes straight to handleActivityResult or opens
 * MustCheckPermissionActivity and continues in onActivityResult. handleActivityResult starts
 * device activation and moves to MainActivity, carrying the scheme. On the path that waits for
 * activation, it may first post upLoadEcpm, which polls a preference before uploading a value. If
 * activation fails, a dialog offers to relaunch the app.
 */
package com.syvetor.vipgift;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.syvetor.business.activity.BaseActivity;
import com.syvetor.business.permission.MustCheckPermissionActivity;
import com.syvetor.business.statistics.StatisticsReporter;
import com.syvetor.business.statistics.VersionSync;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.AppSettings;
import com.syvetor.business.utils.ChannelChecker;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.SharedPrefs;
import com.syvetor.main.MainActivity;
import com.syvetor.main.dialog.LaunchAppFailDialog;
import com.syvetor.vipgift.application.FullAppInit;
import com.syvetor.vipgift.application.VipgiftApplication;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.deviceActivate.DeviceActivateBean;
import com.polestar.core.deviceActivate.DeviceActivateCallback;
import com.polestar.core.deviceActivate.DeviceActivateManager;
import com.polestar.core.privacyAgreement.PrivacyAgreementCallback;

import java.util.Objects;

import permissions.dispatcher.PermissionUtils;
import unnamed.EcpmUploader;
import unnamed.MainThreadPoster;
import unnamed.RouterServiceManager;
import unnamed.UserSession;

public class LaunchActivity extends BaseActivity {
    /**
     * Links startActivityForResult in requestPermission to the check in onActivityResult; both
     * must use this same value.
     */
    private static final int REQUEST_PERMISSTION = 1;
    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Assigned in onCreate from DeepLinkParser and passed to MainActivity only when non-empty; the
     * generated injector can also write it.
     */
    protected String scheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity finishes at once only when it is not its task's root and the intent carries
        // both the expected category and the expected action. Channel setup, scheme parsing and
        // the privacy flow are then all skipped.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(StringDecoder.decode(new byte[]{}, new byte[]{})) && Objects.equals(action, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                finish();
                return;
            }
        }
        // The channel is set before the ad-core privacy and activation calls that follow in this
        // flow.
        AdCoreConfig.setChannel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The scheme is parsed now so it is ready when gotoMainActivity runs, which can be much
        // later, after the privacy and permission steps.
        scheme = DeepLinkParser.getInstance().parseScheme(getIntent());
        checkPrivacyAgreement();
    }

    // 隐私协议
    private void checkPrivacyAgreement() {
        // onResult passes codes 0, 1 and 2 to upLoadActionRecord and ignores any other code. Only
        // onAgreed continues the startup chain, so without agreement the user stays on this
        // screen.
        AdCoreConfig.showPrivacyAgreement(this, new PrivacyAgreementCallback() {
            @Override
            public void onResult(int resultCode) {
                switch (resultCode) {
                    case 0:
                        upLoadActionRecord(0);
                        break;
                    case 1:
                        upLoadActionRecord(1);
                        break;
                    case 2:
                        upLoadActionRecord(2);
                        break;
                }
            }

            @Override
            public void onAgreed() {
                StatisticsReporter.reportStage1();
                VersionSync.INSTANCE.fetchConfig(-4);
                requestPermission();
            }
        });
    }

    /**
     * Checks run in a fixed order: a non-nature channel, a trusted channel, or no guide plus
     * skipPermission each go straight to handleActivityResult. Otherwise the permission screen
     * opens only if needRequestPermission says so.
     */
    private void requestPermission() {
        if (!isNatureChannel()) {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleActivityResult();
            return;
        }
        if (ChannelChecker.isTrustedChannel(this)) {
            handleActivityResult();
            return;
        }
        if (!AppSettings.getInstance().shouldShowGuide() && skipPermission()) {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleActivityResult();
            return;
        }
        LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // After the permission screen starts, startup resumes only in onActivityResult, and only
        // when that screen returns RESULT_OK.
        if (MustCheckPermissionActivity.needRequestPermission(this)) {
            Intent intent = new Intent(this, MustCheckPermissionActivity.class);
            startActivityForResult(intent, REQUEST_PERMISSTION);
        } else {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleActivityResult();
        }
    }

    /**
     * 是否直接跳过权限请求
     */
    private boolean skipPermission() {
        // Returns true as soon as any of the four ChannelChecker tests matches; later tests are
        // not evaluated.
        if (ChannelChecker.isVendorBlocked(this)) {
            return true;
        }
        if (ChannelChecker.isOemBlocked(this)) {
            return true;
        }
        if (ChannelChecker.isMarketBlocked(this)) {
            return true;
        }
        if (ChannelChecker.isSpecialChannel(this)){
            return true;
        }
        return false;
    }

    /**
     * MainActivity is started before this activity finishes, so the launch screen does not remain
     * in the back stack; the finish override also suppresses the exit animation.
     */
    private void gotoMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        if (!TextUtils.isEmpty(scheme)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),scheme);
        }

        startActivity(intent);
        finish();
    }

    /**
     * Passes the privacy dialog's result code through unchanged as the main service's tab index.
     */
    private void upLoadActionRecord(int action){
        RouterServiceManager.getInstance().getMainService().setTabIndex(action);
    }

    /**
     * If settings are stored and not expired by days, activation fires with no callback and
     * navigation happens at once without waiting for it. Otherwise navigation waits for a
     * successful activation.
     */
    private void handleActivityResult() {
        if (AppSettings.getInstance().isStored() && !AppSettings.getInstance().isExpiredByDays()){
            LogUtils.logAssert(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            deviceActivate(null);
            gotoMainActivity();
        }else {
            deviceActivate(new LaunchCallback() {
                @Override
                public void onSuccess() {
                    // When consumeFirstLaunch returns false, the ECPM upload is handed to
                    // MainThreadPoster. When it returns true, a flag is written to the secondary
                    // prefs and the uploader is marked not ready.
                    boolean consumeFirstLaunch = AppSettings.getInstance().consumeFirstLaunch();
                    if (!consumeFirstLaunch) {
                        LogUtils.logAssert(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        MainThreadPoster.runOnMainThread(this::runUpLoadEcpm);
                    } else {
                        LogUtils.logAssert(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                        SharedPrefs sharedPrefs = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
                        sharedPrefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                        sharedPrefs.commit2();
                        EcpmUploader.getInstance().setReady(false);
                    }
                    // Both branches reach navigation; the upload in the first branch is only
                    // handed off, so this call does not depend on its result.
                    gotoMainActivity();
                }

                private void runUpLoadEcpm() {
                    upLoadEcpm();
                }

                @Override
                public void onFailure() {
                    MainThreadPoster.runOnMainThread(this::showFailDialog);
                }

                private void showFailDialog() {
                    LaunchAppFailDialog launchAppFailDialog = new LaunchAppFailDialog(LaunchActivity.this, () -> relaunchApp());
                    // The dialog is shown only while the activity is not finishing, because
                    // Android rejects a window attached to an activity that is going away.
                    if (!LaunchActivity.this.isFinishing()) {
                        launchAppFailDialog.show();
                    }
                }

                private static void relaunchApp() {
                    // Restarts the app; true asks the utility to end the current process as well.
                    AppUtils.relaunchApp(true);
                }
            });
        }

    }

    /**
     * ActivePerm is 1 when the permission check passes and 2 otherwise, and that value goes to
     * activateDevice. A 200 response stores the channel, nature flag and attribution count and
     * then calls callback.onSuccess; any other code calls onFailure. With a null callback the
     * results are still stored.
     */
    private void deviceActivate(LaunchCallback callback) {
        int ActivePerm = 2;
        if (PermissionUtils.hasSelfPermissions(this, new String[]{})) {
            ActivePerm = 1;
        }
        LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (ActivePerm == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        VipgiftApplication vipgiftApplication = VipgiftApplication.vipgiftApplication;
        FullAppInit applicationProxy = vipgiftApplication.getApplicationProxy();
        if (applicationProxy != null) {
            applicationProxy.startDataCollection();
        }

        AdCoreConfig.activateDevice(ActivePerm, new DeviceActivateCallback() {
            @Override
            public void onSuccess(DeviceActivateBean deviceActivateBean) {
                if (deviceActivateBean.code == 200) {
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceActivateBean.isNature() + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceActivateBean.activityChannel + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceActivateBean.attributionCount);
                    RouterServiceManager.getInstance().getAccountService().setChannel(deviceActivateBean.activityChannel);
                    AppSettings.getInstance().setStoredFlag(deviceActivateBean.isNature());
                    AppSettings.getInstance().setIntPref(deviceActivateBean.attributionCount);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        });

        // Runs straight after activation is requested, not after it completes, so isNatureChannel
        // reflects whatever the manager held before this response.
        if (isNatureChannel()) {
            UserSession.getInstance().reportStatistics();
        }
    }

    /**
     * Polls a secondary-prefs string every 50 ms for up to maxRetryCount attempts, about 5 s. An
     * empty or special value sets a flag, and any other value is submitted. Then an empty value
     * clears the uploader and a non-empty one syncs. Example: a value that is neither empty nor
     * special and appears on the third poll is submitted, then passed to sync(true, false). An
     * attempt whose sleep throws does not advance count.
     */
    private void upLoadEcpm() {
        int count = 0;
        SharedPrefs sharedPrefs = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        String s = sharedPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        while (TextUtils.isEmpty(s) && count < AppConfig.maxRetryCount) {
            try {
                Thread.sleep(50);
                s = sharedPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                count++;
            } catch (Exception e) {
                e.printStackTrace();
                sharedPrefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                sharedPrefs.commit2();
                EcpmUploader.getInstance().sync(false, false);
            }
        }
        boolean isEmpty = TextUtils.isEmpty(s);
        boolean isAllowedAutoReport = s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isEmpty || isAllowedAutoReport) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            sharedPrefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            sharedPrefs.commit2();
        } else {
            EcpmUploader.getInstance().submit(s);
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        }
        if (isEmpty) {
            EcpmUploader.getInstance().clear();
        } else {
            EcpmUploader.getInstance().sync(!isAllowedAutoReport, false);
        }
    }
    /**
     * Reads the activation manager's current state, which can change once a 200 activation
     * response is stored.
     */
    private boolean isNatureChannel() {
        return DeviceActivateManager.getInstance().isNature();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies to every finish, including the early one in onCreate, so the screen always
        // closes without an exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled permission screen, leaves the user on this screen
        // with no further step.
        if (requestCode == REQUEST_PERMISSTION && resultCode == RESULT_OK) {
            handleActivityResult();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The report is sent after super.onBackPressed, which by default has already begun
        // finishing the activity.
        StatisticsReporter.reportStage7(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
