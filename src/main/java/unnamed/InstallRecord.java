/*
 * Serializable record of one ad click that is waiting for an install: the advertised package, the
 * click time in epoch milliseconds and the ad's statistics bean as a JSON string, with a three-day
 * expiry test.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.TimeUnit;

public class InstallRecord {
    @SerializedName("adAppPackageName")
    private String packageName;
    @SerializedName("clickTime")
    private long clickTime;
    private String beanJson;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public String getBeanJson() {
        return beanJson;
    }

    public void setBeanJson(String beanJson) {
        this.beanJson = beanJson;
    }

    //点击3天后就不检测是否安装，也不进行后续安装上报了
    public boolean isExpired() {
        // Expired once at least 259,200,000 ms have passed, so a click exactly three days old
        // already counts. A clock set back before clickTime keeps the record alive.
        return (System.currentTimeMillis() - clickTime) >= TimeUnit.DAYS.toMillis(3);
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime +
                '}';
    }
}
