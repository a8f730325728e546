/*
 * Passes an int kind to TypedData and leaves the payload type as Object.
 */
package unnamed;

/**
 * 通过 EventBus 发出的请求状态事件
 */
public class ResultEvent extends com.polestar.core.base.common.TypedData<Object> {

    public ResultEvent(int kind) {
        super(kind);
    }
}
