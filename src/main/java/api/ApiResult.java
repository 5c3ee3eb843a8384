package api;

/**
 * A server call's status and the value read from its answer.
 */
public class ApiResult<T> {
    public ResultStatus status;
    public T data;

    public void setStatus(ResultStatus status) {
        this.status = status;
    }

    public void setValue(T value) {
        this.data = value;
    }
}
