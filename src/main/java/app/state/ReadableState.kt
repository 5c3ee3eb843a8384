package app.state

/** Read capability of a reactive state holder. */
interface ReadableState<T>
