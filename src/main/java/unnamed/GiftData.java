/*
 * Plain public-field holder in which every value, the expiry time included, is kept as a string.
 */
package unnamed;

/**
 * 领取接口返回的用户数据
 */
public class GiftData {
    public String token;
    public String expireTime;
    public String userId;
    public String status;
    public String nickname;
    public String cacheValue;
    public String lastCode;
}
