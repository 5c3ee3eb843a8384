package api;

/**
 * Whether a server call succeeded, and the message or code it answered with.
 */
public class ResultStatus {
    public boolean success;
    public String message;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
