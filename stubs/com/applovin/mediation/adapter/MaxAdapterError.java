// Stand-in for AppLovin MAX's adapter errors.
package com.applovin.mediation.adapter;

public final class MaxAdapterError {
    public static final MaxAdapterError NO_FILL = new MaxAdapterError(204, "No Fill");
    public static final MaxAdapterError UNSPECIFIED = new MaxAdapterError(-1, "Unspecified Error");
    /**
     * Public fields here; the SDK's class exposes getCode and getMessage.
     */
    public final int code;
    public final String message;

    public MaxAdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
