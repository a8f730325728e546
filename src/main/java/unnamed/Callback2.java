/*
 * Callback contract for an operation that reports either a string result or an error message,
 * followed by a completion call.
 */
package unnamed;

public interface Callback2 {
	
	/**
	 * 成功后回调方法
	 * @param response	
	 */
    public void onSuccess(String response);

  
    /**
     * 错误回调
     */
    public void onError(String message);
    
    /**
     * 全部过程执行完回调
     */
    public void onComplete();
    
}
