/*
 * Gathers app-wide values into static final fields, each computed once when the class is first
 * initialized. Nine keys come from StringDecoder, most values come from the object returned by
 * AppConfigManager.getInstance().getConfig(), and four come from static fields of AppConfig. If
 * getInstance() or getConfig() throws or yields null, the exception surfaces as an
 * ExceptionInInitializerError, and every later access to this class fails with
 * NoClassDefFoundError. Some fields are built from earlier ones, so the order of the declarations
 * matters.
 */
package unnamed;

import com.syvetor.vipgift.AppConfig;
import com.syvetor.vipgift.StringDecoder;

public class AppConstants {

    /**
     * These nine keys are decoded from byte arrays at class load rather than read from the config
     * object, so changing the product config does not affect them.
     */
    public static final String prefKeyQ = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String prefKeyR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String prefKeyS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String prefKeyT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String prefKeyU = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String prefKeyV = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String prefKeyW = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String prefKeyAA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String prefKeyCapS = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Each field from here on calls getInstance().getConfig() separately, but only once during
     * initialization. Because the fields are final, later changes to the config are not seen
     * through them.
     */
    public final static int APP_VERSION_CODE = AppConfigManager.getInstance().getConfig().getAppVersionCode();
    public final static String WEIXIN_APP_ID = AppConfigManager.getInstance().getConfig().getWeixinAppId();
    public final static String WEIXIN_APP_SECRET = AppConfigManager.getInstance().getConfig().getWeixinAppSecret();
    public final static String prefKeyD = AppConfigManager.getInstance().getConfig().getPrefKeyD();
    public final static String prefKeyE = AppConfigManager.getInstance().getConfig().getPrefKeyE();
    public final static String QQ_APP_ID = AppConfigManager.getInstance().getConfig().getQqAppId();
    public final static String QQ_APP_KEY = AppConfigManager.getInstance().getConfig().getQqAppKey();
    public final static String SINA_APP_KEY = AppConfigManager.getInstance().getConfig().getSinaAppKey();
    public final static String SINA_APP_SECRET = AppConfigManager.getInstance().getConfig().getSinaAppSecret();
    public final static String SINA_REDIRECT_URL = AppConfigManager.getInstance().getConfig().getSinaRedirectUrl();
    public final static String prefKeyK = AppConfigManager.getInstance().getConfig().getPrefKeyK();
    public final static String prefKeyL = AppConfigManager.getInstance().getConfig().getPrefKeyL();
    public final static String prefKeyM = AppConfigManager.getInstance().getConfig().getPrefKeyM();
    public final static String prefKeyN = AppConfigManager.getInstance().getConfig().getPrefKeyN();
    public final static String prefKeyO = AppConfigManager.getInstance().getConfig().getPrefKeyO();
    public final static String prefKeyP = AppConfigManager.getInstance().getConfig().getPrefKeyP();
    public final static String prefKeyX = AppConfigManager.getInstance().getConfig().getPrefKeyX();
    public final static String prefKeyY = AppConfigManager.getInstance().getConfig().getPrefKeyY();
    public final static String prefKeyZ = AppConfigManager.getInstance().getConfig().getPrefKeyZ();
    public final static String prefKeyBB = AppConfigManager.getInstance().getConfig().getPrefKeyBB();
    public final static String prefKeyCC = AppConfigManager.getInstance().getConfig().getPrefKeyCC();
    public final static String prefKeyDD = AppConfigManager.getInstance().getConfig().getPrefKeyDD();
    public final static String prefKeyEE = AppConfigManager.getInstance().getConfig().getPrefKeyEE();
    public final static String prefKeyFF = AppConfigManager.getInstance().getConfig().getPrefKeyFF();
    public final static String prefKeyGG = AppConfigManager.getInstance().getConfig().getPrefKeyGG();
    public final static String prefKeyHH = AppConfigManager.getInstance().getConfig().getPrefKeyHH();
    public final static String prefKeyII = AppConfigManager.getInstance().getConfig().getPrefKeyII();
    public final static String prefKeyJJ = AppConfigManager.getInstance().getConfig().getPrefKeyJJ();
    public final static String prefKeyKK = AppConfigManager.getInstance().getConfig().getPrefKeyKK();
    public final static String prefKeyLL = AppConfigManager.getInstance().getConfig().getPrefKeyLL();
    public final static String prefKeyMM = AppConfigManager.getInstance().getConfig().getPrefKeyMM();
    public final static String fileNamePrefix = AppConfigManager.getInstance().getConfig().getFileNamePrefix();
    /**
     * ChannelResolver copies this int into its own default. It uses that default when a resolved
     * channel is not numeric, and it stores the default when setChannel receives -1.
     */
    public final static int defaultChannelId = AppConfigManager.getInstance().getConfig().getDefaultChannelId();
    public final static String prefKeyPP = AppConfigManager.getInstance().getConfig().getPrefKeyPP();
    public final static String prefKeyQQ = AppConfigManager.getInstance().getConfig().getPrefKeyQQ();
    public final static String prefKeyRR = AppConfigManager.getInstance().getConfig().getPrefKeyRR();
    public final static String prefKeyT2 = AppConfigManager.getInstance().getConfig().getPrefKeyT2();
    public final static String prefKeyU2 = AppConfigManager.getInstance().getConfig().getPrefKeyU2();
    public final static String prefKeyV2 = AppConfigManager.getInstance().getConfig().getPrefKeyV2();
    public final static String prefKeyW2 = AppConfigManager.getInstance().getConfig().getPrefKeyW2();
    public final static String prefKeyX2 = AppConfigManager.getInstance().getConfig().getPrefKeyX2();
    public final static String prefKeyY2 = AppConfigManager.getInstance().getConfig().getPrefKeyY2();
    public final static String prefKeyZ2 = AppConfigManager.getInstance().getConfig().getPrefKeyZ2();
    public final static String prefKeyAa = AppConfigManager.getInstance().getConfig().getPrefKeyAa();
    public final static String prefKeyAb = AppConfigManager.getInstance().getConfig().getPrefKeyAb();
    public final static String prefKeyAc = AppConfigManager.getInstance().getConfig().getPrefKeyAc();
    public final static String prefKeyAd = AppConfigManager.getInstance().getConfig().getPrefKeyAd();
    public final static String prefKeyAe = AppConfigManager.getInstance().getConfig().getPrefKeyAe();
    public final static String prefKeyAf = AppConfigManager.getInstance().getConfig().getPrefKeyAf();
    public final static String prefKeyAg = AppConfigManager.getInstance().getConfig().getPrefKeyAg();
    public final static String UMENG_PUSH_SECRET = AppConfigManager.getInstance().getConfig().getUmengPushSecret();
    public final static String prefKeyAi = AppConfigManager.getInstance().getConfig().getPrefKeyAi();

    /**
     * These are copied from AppConfig's static fields when this class initializes. They do not go
     * through the config manager.
     */
    public final static String BASE_URL = AppConfig.serverUrl;
    public final static String ALT_BASE_URL = AppConfig.backupServerUrl;
    public final static String CHANNEL = AppConfig.channelCode;
    public final static String APP_VERSION = AppConfig.versionName;
    /**
     * PRODUCT_ID is the same string as prefKeyII. The declaration must stay below prefKeyII,
     * because reading it by simple name from an earlier initializer is an illegal forward
     * reference.
     */
    public final static String PRODUCT_ID = prefKeyII;
    // the channel a package resolves to when it carries none
    public final static String NATURAL_CHANNEL = String.valueOf(defaultChannelId);
    // no product setting gives these: empty
    public final static String DEFAULT_USER_NAME = "";
    public final static String APP_PROPERTY = "";
    public final static String REGISTER_PROPERTY = "";

}
