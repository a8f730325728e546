/*
 * Plain public-field holder with no constructor logic and no validation.
 */
package unnamed;

/**
 * 登录接口返回的用户信息
 */
public class LoginResult {
    public String userId;
    public String nickname;
    public String token;
}
