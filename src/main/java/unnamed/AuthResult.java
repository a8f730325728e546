/*
 * A plain holder with public fields and no methods. The first group holds the user profile and
 * tokens returned by authorization. The second group, from type onward, holds the payout account
 * being submitted.
 */
package unnamed;

/**
 * 第三方授权结果（微信用户信息），以及提交的收款账户信息
 */
public class AuthResult {
    public String openId;
    public String unionId;
    public String nickname;
    public String headImgUrl;
    public String gender;
    public String province;
    public String city;
    public String country;
    public String language;
    public String accessToken;
    public String refreshToken;

    /**
     * An int code. Its meaning is set by whoever fills this object.
     */
    public int type;
    public String name;
    public String accountName;
    public String mobile;
    public String bankName;
    public String bankHolder;
    public String bankAccount;
}
