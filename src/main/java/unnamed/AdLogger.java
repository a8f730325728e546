package unnamed;

/**
 * 广告模块沿用的日志类名：与 LogUtil 是同一个日志工具，所有方法都继承自 LogUtil。
 */
public class AdLogger extends LogUtil {
}
