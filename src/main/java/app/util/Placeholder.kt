/*
 * Abstract base with one shared, memberless EMPTY instance in its companion.
 */
package app.util

abstract class Placeholder {
    interface Marker

    companion object {
        val EMPTY: Placeholder = object : Placeholder() {}
    }

}
