/*
 * Adds a setter to the readable state contract, making it writable.
 */
package app.state

interface MutableState<T> : ReadableState<T> {
    fun setValue(v: T)
}
