/*
 * Generic hook that inspects a value of type T before it runs.
 */
package unnamed;

public interface RunInterceptor<T> {
    /**
     * @return 是否拦截
     */
    boolean interceptRun(T t);
}
