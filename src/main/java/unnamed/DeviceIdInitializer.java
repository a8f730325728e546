/*
 * Obtains a device id (cdid) and keeps it in step across the Main SDK, AdCoreConfig, a local prefs
 * cache and the user service. init checks the app key, seeds AdCoreConfig from the cached cdid,
 * configures Main and starts an asynchronous query. handleQueryResult checks the answer, retries
 * once, and passes a good value to applyCdid. applyCdid either uploads the new value at once or
 * parks it in pendingCdid until flushPendingCdid runs; a successful upload writes the value back
 * to the cache. The single shared instance keeps context, retryCount and pendingCdid between these
 * calls.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdConfig;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.base.services.ServiceLocator;
import com.polestar.core.base.services.IUserService;
import com.polestar.core.base.utils.toast.ToastUtils;

import org.json.JSONObject;

public class DeviceIdInitializer {
    
    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * reference before the constructor's writes are visible.
     */
    private static volatile DeviceIdInitializer instance;
    /**
     * Set only by init, after the app key check passes; queryDeviceId, handleQueryResult and
     * onCdidUploaded use it, so init must get past that check before they run.
     */
    private Context context;
    /**
     * Counts failed queries over the life of the instance and is never reset, so only the first
     * bad result triggers a retry.
     */
    private int retryCount = 0;
    /**
     * Holds an id already set in AdCoreConfig but not yet uploaded because getWxUserInfo returned
     * null; flushPendingCdid clears it.
     */
    private String pendingCdid;
    
    public static DeviceIdInitializer getInstance() {
        long startTime = System.currentTimeMillis();

        // The first check skips the lock on the common path; the second check inside the lock
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (DeviceIdInitializer.class) {
                if (instance == null) {
                    instance = new DeviceIdInitializer();
                }
            }
        }        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856785L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return instance;
    }
    
    public void init(Application app, AdConfig adConfig) {
        long startTime = System.currentTimeMillis();

        // 1. 检查 AppKey
        String appKey = adConfig.getAppKey();
        // With no app key, the config's callback is told of failure with a null id and nothing
        // else is set up, so context stays unset.
        if (TextUtils.isEmpty(appKey)) {
            ResultCallback2 callback = adConfig.getCallback();
            if (callback != null) {
                callback.onResult(false, null);
            }
            AdLogger.logWarn(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1686135856785L) {
                System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        this.context = app;
        
        // 2. 读取缓存的 CDID
        PrefsHelper helper = new PrefsHelper(app, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        String cachedCdid = helper.getString(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        
        // Seeding AdCoreConfig from the cache gives the ad core an id before the asynchronous
        // query returns; an empty cache leaves the current value untouched.
        if (!TextUtils.isEmpty(cachedCdid)) {
            AdCoreConfig.setCdid(cachedCdid);
        }
        
        // 3. 初始化 Main SDK
        Main.init(app, appKey);
        Main.setConfig(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        
        // 4. 查询设备ID
        queryDeviceId();
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856785L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    private void queryDeviceId() {
        long startTime = System.currentTimeMillis();
        // The lambda passes the returned id to handleQueryResult.
        Main.getQueryID(context, AdCoreConfig.getAppId(), null, 1, s -> {
            DeviceIdInitializer.this.handleQueryResult(s);
        });
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856785L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    private void handleQueryResult(String cdid) {
        long startTime = System.currentTimeMillis();
        // An id is valid only when it is non-empty and, after trimming, holds something other than
        // zeros; "000-000" keeps "-" and passes, while " 0000 " trims to "0000", loses every zero
        // and fails.
        boolean isValid = !TextUtils.isEmpty(cdid) && 
                         !cdid.trim().replace("0", "").isEmpty();
        
        AdLogger.logInfo(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 
            StringDecoder.decrypt(new byte[]{}, new byte[]{}) + cdid);
        
        if (!isValid) {
            String errorMsg = StringDecoder.decrypt(new byte[]{}, new byte[]{});
            AdLogger.logError(StringDecoder.decrypt(new byte[]{}, new byte[]{}), errorMsg);
            
            // The toast is shown only when AdCoreConfig reports debug mode and the device has a
            // network connection.
            if (AdCoreConfig.isDebug() && DeviceInfo.isNetworkConnected(context)) {
                ToastUtils.showToast(context, errorMsg, true);
            }
            
            // Pre-increment makes the first failure see 1 and retry; a second failure sees 2,
            // falls through and reports false. The early return stops the callback from firing for
            // the failure that is being retried.
            if (++retryCount <= 1) {
                queryDeviceId();
                long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1686135856785L) {
                    System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            AdLogger.logInfo(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 
                StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            applyCdid(cdid);
        }
        
        // Reached after a valid id or after the retry is used up; the callback comes from
        // AdCoreConfig's config, and on failure the id it gets is whatever the user info already
        // held, such as the cached id set in init.
        ResultCallback2 callback = AdCoreConfig.getAdConfig().getCallback();
        if (callback != null) {
            callback.onResult(isValid, AdCoreConfig.getUserInfo().getCdid());
        }
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856785L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    private void applyCdid(String cdid) {
        long startTime = System.currentTimeMillis();
        String currentCdid = AdCoreConfig.getUserInfo().getCdid();
        
        // An id equal to the one already held is only logged, so a repeated query result does not
        // start another upload.
        if (!cdid.equals(currentCdid)) {
            AdCoreConfig.setCdid(cdid);
            
            IUserService userService = ServiceLocator.get(IUserService.class);
            // Without wx user info the upload is put off: AdCoreConfig already has the new id, but
            // the server update waits in pendingCdid.
            if (userService.getWxUserInfo() == null) {
                pendingCdid = cdid;
                AdLogger.logWarn(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1686135856785L) {
                    System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            
            uploadCdid(cdid);
        } else {
            AdLogger.logWarn(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 
                StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856785L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    private void uploadCdid(String cdid) {
        long startTime = System.currentTimeMillis();
        IUserService userService = ServiceLocator.get(IUserService.class);
        // The upload is asynchronous; on success onCdidUploaded gets the same cdid, and on failure
        // onUploadError only logs.
        userService.updateUserCdid(cdid, 
            object -> DeviceIdInitializer.this.onCdidUploaded(cdid, object),
            error -> DeviceIdInitializer.onUploadError(error)
        );
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856785L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Caches the id only after the upload succeeds, so a failed upload leaves the old cached value
     * to seed the next init; the response object is not read.
     */
    private void onCdidUploaded(String cdid, JSONObject response) {
        long startTime = System.currentTimeMillis();
        PrefsHelper helper = new PrefsHelper(context, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        helper.putString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), cdid);
        AdLogger.logInfo(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 
            StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856785L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Static because it uses no instance state; it logs the network response carried by the Volley
     * error.
     */
    private static void onUploadError(com.android.volley.VolleyError error) {
        long startTime = System.currentTimeMillis();
        AdLogger.logInfo(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 
            StringDecoder.decrypt(new byte[]{}, new byte[]{}) + error.networkResponse);
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856785L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Uploads a deferred id if one is waiting; pendingCdid is cleared as soon as the upload
     * starts, so a later call does nothing even if that upload fails.
     */
    public void flushPendingCdid() {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingCdid)) {
            uploadCdid(pendingCdid);
            pendingCdid = null;
        }
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1686135856785L) {
            System.out.println(methodDuration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
