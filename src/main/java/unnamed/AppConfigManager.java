/*
 * Holds one shared Config whose getters read the static fields of AppConfig on every call, so
 * nothing is cached and there is no setup step: getInstance().getConfig() always returns the same
 * Config object. Getters that have no matching AppConfig key return a fixed value instead, so they
 * never change between builds.
 */
package unnamed;

import com.syvetor.vipgift.AppConfig;

/**
 * 产品配置：{@link AppConstants} 的各项取自这里。值来自构建配置 {@link AppConfig}，
 * 字母逐一对应（小写键对应 reservedLowerX，大写键对应 reservedX，aa..ah 对应 reservedaa..ah）；
 * AppConfig 里没有对应字母的键为空（整数为 0）。
 */
public class AppConfigManager {
    /**
     * Created eagerly when the class loads, so every caller shares this one manager and its
     * Config.
     */
    private static final AppConfigManager instance = new AppConfigManager();

    /**
     * One Config per manager. Config has no state, so sharing it between threads needs no locking.
     */
    private final Config config = new Config();

    public static AppConfigManager getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Each getter forwards to one AppConfig field. The getter name and the field it reads do not
     * always match, so check the body rather than the name when mapping a key.
     */
    public static class Config {
        /**
         * The only getter that reads a non-reserved field: it returns AppConfig.versionCode.
         */
        public int getAppVersionCode() {
            return AppConfig.versionCode;
        }

        /**
         * Reads the lowercase b key, reservedLowerB.
         */
        public String getWeixinAppId() {
            return AppConfig.reservedLowerB;
        }

        /**
         * Has no AppConfig key. Like getPrefKeyD, getPrefKeyE, getQqAppId, getSinaRedirectUrl,
         * getPrefKeyL, getPrefKeyZ and getPrefKeyAi, it returns a constant.
         */
        public String getWeixinAppSecret() {
            return "";
        }

        public String getPrefKeyD() {
            return "";
        }

        public String getPrefKeyE() {
            return "";
        }

        public String getQqAppId() {
            return "";
        }

        /**
         * Reads reservedLowerG, while the paired getQqAppId has no key at all.
         */
        public String getQqAppKey() {
            return AppConfig.reservedLowerG;
        }

        public String getSinaAppKey() {
            return AppConfig.reservedLowerH;
        }

        public String getSinaAppSecret() {
            return AppConfig.reservedLowerI;
        }

        public String getSinaRedirectUrl() {
            return "";
        }

        public String getPrefKeyK() {
            return AppConfig.reservedLowerK;
        }

        public String getPrefKeyL() {
            return "";
        }

        public String getPrefKeyM() {
            return AppConfig.reservedLowerM;
        }

        public String getPrefKeyN() {
            return AppConfig.reservedLowerN;
        }

        public String getPrefKeyO() {
            return AppConfig.reservedLowerO;
        }

        public String getPrefKeyP() {
            return AppConfig.reservedLowerP;
        }

        public String getPrefKeyX() {
            return AppConfig.reservedLowerX;
        }

        public String getPrefKeyY() {
            return AppConfig.reservedLowerY;
        }

        public String getPrefKeyZ() {
            return "";
        }

        /**
         * The doubled-letter getters read the single uppercase fields: getPrefKeyBB reads
         * reservedB, getPrefKeyCC reads reservedC, and so on up to getPrefKeyMM, which reads
         * reservedM.
         */
        public String getPrefKeyBB() {
            return AppConfig.reservedB;
        }

        public String getPrefKeyCC() {
            return AppConfig.reservedC;
        }

        public String getPrefKeyDD() {
            return AppConfig.reservedD;
        }

        public String getPrefKeyEE() {
            return AppConfig.reservedE;
        }

        public String getPrefKeyFF() {
            return AppConfig.reservedF;
        }

        public String getPrefKeyGG() {
            return AppConfig.reservedG;
        }

        public String getPrefKeyHH() {
            return AppConfig.reservedH;
        }

        public String getPrefKeyII() {
            return AppConfig.reservedI;
        }

        public String getPrefKeyJJ() {
            return AppConfig.reservedJ;
        }

        public String getPrefKeyKK() {
            return AppConfig.reservedK;
        }

        public String getPrefKeyLL() {
            return AppConfig.reservedL;
        }

        public String getPrefKeyMM() {
            return AppConfig.reservedM;
        }

        /**
         * Takes the uppercase N slot, reservedN, so there is no getPrefKeyNN.
         */
        public String getFileNamePrefix() {
            return AppConfig.reservedN;
        }

        /**
         * Always 0. No AppConfig key feeds it.
         */
        public int getDefaultChannelId() {
            return 0;
        }

        public String getPrefKeyPP() {
            return AppConfig.reservedP;
        }

        public String getPrefKeyQQ() {
            return AppConfig.reservedQ;
        }

        public String getPrefKeyRR() {
            return AppConfig.reservedR;
        }

        /**
         * The getters with a 2 suffix also map to the single uppercase fields: T2 reads reservedT,
         * and so on up to Z2, which reads reservedZ.
         */
        public String getPrefKeyT2() {
            return AppConfig.reservedT;
        }

        public String getPrefKeyU2() {
            return AppConfig.reservedU;
        }

        public String getPrefKeyV2() {
            return AppConfig.reservedV;
        }

        public String getPrefKeyW2() {
            return AppConfig.reservedW;
        }

        public String getPrefKeyX2() {
            return AppConfig.reservedX;
        }

        public String getPrefKeyY2() {
            return AppConfig.reservedY;
        }

        public String getPrefKeyZ2() {
            return AppConfig.reservedZ;
        }

        /**
         * The two-letter lowercase getters read the matching lowercase-suffixed fields, for
         * example getPrefKeyAa reads reservedaa.
         */
        public String getPrefKeyAa() {
            return AppConfig.reservedaa;
        }

        public String getPrefKeyAb() {
            return AppConfig.reservedab;
        }

        public String getPrefKeyAc() {
            return AppConfig.reservedac;
        }

        public String getPrefKeyAd() {
            return AppConfig.reservedad;
        }

        public String getPrefKeyAe() {
            return AppConfig.reservedae;
        }

        public String getPrefKeyAf() {
            return AppConfig.reservedaf;
        }

        public String getPrefKeyAg() {
            return AppConfig.reservedag;
        }

        /**
         * Takes the last reserved slot, reservedah.
         */
        public String getUmengPushSecret() {
            return AppConfig.reservedah;
        }

        public String getPrefKeyAi() {
            return "";
        }
    }
}
