package api;

/**
 * Hears the result of a server call, or that no usable answer came.
 */
public interface ApiCallback<T> {
    void onResult(ApiResult<?> result);

    void onFailed();
}
