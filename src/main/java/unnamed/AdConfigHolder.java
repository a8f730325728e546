/*
 * Wraps one GlobalConfigBean given at construction and answers whether ad frequency control is
 * switched on. getConfig returns the stored reference unchanged, and isFrequencyEnabled reads
 * through it.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.loader.config.GlobalConfigBean;

public class AdConfigHolder {
  private final GlobalConfigBean config;

  public AdConfigHolder(GlobalConfigBean config) {
    this.config = config;
  }

  public GlobalConfigBean getConfig() {
    final long startTime = System.currentTimeMillis();
    final GlobalConfigBean result = config;
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135856663L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  public boolean isFrequencyEnabled() {
    final long startTime = System.currentTimeMillis();
    // True only when the config and its adFrequencyConfig are both non-null and status equals 1;
    // any other status, or a null at either level, gives false.
    final boolean result = !(getConfig() == null || getConfig().adFrequencyConfig == null || getConfig().adFrequencyConfig.status != 1);
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135856663L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
}
