/*
 * An event that carries one Integer option; FLAG_ONE and FLAG_TWO are named values, but the
 * constructor accepts any int.
 */
package unnamed;

public class IntOption extends com.polestar.core.base.common.BaseEvent<Integer> {
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;

    public IntOption(int option) {
        super(option);
    }
}
