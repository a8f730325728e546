/*
 * Decides whether a Runnable should be intercepted by delegating to a RunInterceptor created on
 * first use from the class that j.b().aY() returns. With no interceptor, or with a null runnable,
 * the answer is false.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class RunnableInterceptorHolder {

    private static RunInterceptor<Runnable> interceptor;

    public static boolean shouldIntercept(Runnable r){
        long currentTimeInMillis = System.currentTimeMillis();
        try {
            if (r != null) {
                // Creation failures, including a class that is not a RunInterceptor, are swallowed
                // and the field stays null, so the next call tries again.
                if (interceptor == null) {
                    if (com.polestar.core.adcore.core.j.b() != null && com.polestar.core.adcore.core.j.b().aY() != null) {
                        try {
                            interceptor = (RunInterceptor<Runnable>) (com.polestar.core.adcore.core.j.b().aY()).newInstance();
                        } catch (Exception ex) {
                        }
                    }
                }
                if (interceptor != null) {
                    return interceptor.interceptRun(r);
                }
            }
        }
        finally {
            long currentTimeOutMillis = System.currentTimeMillis();
            long diff = currentTimeOutMillis - currentTimeInMillis;
            if(diff > 1686135856672L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
