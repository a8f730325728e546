/*
 * Shared constants: strategy ids returned by getId and the target position type.
 */
package unnamed;

public interface StrategyCodes {
    int STRATEGY_ID_DIRECT = 6;
    int STRATEGY_ID_SEVEN = 7;
    int POSITION_TYPE_TARGET = 5;
    int MAX_RETRY_COUNT = 10;
    int STRATEGY_ID_ACCUMULATIVE = 10029;
    int STRATEGY_ID_SHOW_COUNT = 10030;
}
