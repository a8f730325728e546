/*
 * Result callback that carries either a GiftData or an error message string.
 */
package unnamed;

/**
 * 领取用户数据的结果回调
 */
public interface GiftCallback {
    void onGetSuccess(GiftData giftData);

    void onError(String errorMessage);
}
