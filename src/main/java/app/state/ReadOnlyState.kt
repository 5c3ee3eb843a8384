package app.state

/** Keeps a handle to the underlying mutable state and exposes only its readable facet. */
class ReadOnlyState<T>(owner: MutableState<T?>) : ReadableState<T> {
    /**
     * Typed as readable only, so setValue cannot be called through this field.
     */
    val inner: ReadableState<T?> = owner
}
