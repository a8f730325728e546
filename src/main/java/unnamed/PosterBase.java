/*
 * Generic message holding an int type and a payload. The no-argument and type-only constructors
 * leave the payload null.
 */
package unnamed;

/**
 * 带类型和数据的消息基类
 */
public class PosterBase<T> {
    private int type;
    private T data;

    public PosterBase() {
    }

    public PosterBase(int type) {
        this.type = type;
    }

    public PosterBase(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
