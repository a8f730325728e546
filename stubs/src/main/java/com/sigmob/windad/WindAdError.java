/** Stand-in for the Sigmob ad SDK (com.sigmob.windad; served by no registry): an error handed to a listener. */
package com.sigmob.windad;

public class WindAdError {
    public static final int ERROR_PLACEMENT_ID_EMPTY = 600100;
    public static final int ERROR_NOT_READY = 600101;
    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return errorCode + ": " + message;
    }
}
