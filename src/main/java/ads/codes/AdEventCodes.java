package ads.codes;

/**
 * Maps the code a message carries to the SDK event it stands for; message codes run one above
 * event codes (message 2 is event 1, init success).
 */
public final class AdEventCodes {

    public static int getEventCode(int code) {
        return code - 1;
    }

    public static int getType(int code) {
        return getEventCode(code);
    }
}
