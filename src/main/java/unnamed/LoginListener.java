/*
 * Reports the login outcome: a LoginResult on success or a message on error.
 */
package unnamed;

/**
 * 登录（获取用户信息）结果监听
 */
public interface LoginListener {
    void onLoginSuccess(LoginResult loginResult);

    void onLoginError(String errorMessage);
}
