// Stand-in for the Yodo1 MAS ad SDK's error value.
package com.yodo1.mas.error;

public class Yodo1MasError {
    public final int code;
    public final String message;

    public Yodo1MasError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
