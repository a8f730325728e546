/*
 * Typed data entry whose kind is one of three constants, 1 to 3, with an optional value passed to
 * the parent.
 */
package unnamed;

public class TypedItem extends com.polestar.core.base.common.TypedData {
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;

    public TypedItem() {

    }

    public TypedItem(int kind) {
        super(kind);
    }

    public TypedItem(int kind, Object val) {
        super(kind, val);
    }

}
