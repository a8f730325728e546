/*
 * Contract for reading a boolean flag and saving it, where saving reports whether it succeeded.
 */
package unnamed;

public interface FlagStore {

    boolean saveFlag(boolean value);

    boolean getFlag();
}
