/*
 * Typed data entry holding an `Object` value, with kind constants 0 to 2, where 0 is named none.
 */
package unnamed;

public class TypedPayloadItem extends com.polestar.core.base.common.TypedData<Object> {
    public static final int KIND_NONE = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;

    public TypedPayloadItem(int kind) {
        super(kind);
    }

    public TypedPayloadItem(int kind, Object val) {
        super(kind, val);
    }

}
