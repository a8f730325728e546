/*
 * A plain holder for one check-in rule.
 */
package unnamed;

// 签到规则：按设备号末位选中，dayRule/countRule 取 0、1、2
public class CheckInConfig {
    public String deviceSuffix;
    /**
     * Boxed, so a missing value stays null instead of 0.
     */
    public Integer dayRule;
    public Integer countRule;
}
