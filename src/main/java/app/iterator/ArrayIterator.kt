/*
 * Walks the values of either a plain array or a SparseArrayCompat by position. The constructor
 * picks the source type and records it in a mode flag that every method branches on.
 */
package app.iterator

import androidx.collection.SparseArrayCompat

class ArrayIterator<T> : MutableIterator<T?> {
    private val source: Cloneable
    // 0 iterates the values of a SparseArrayCompat, 1 iterates a plain array.
    private val mode: Int
    /**
     * Position of the next value to return. For a SparseArrayCompat it is the value slot, not the
     * key.
     */
    private var index = 0

    constructor(array: Array<T>) {
        source = array
        mode = 1
    }

    constructor(array: SparseArrayCompat<T?>) {
        source = array
        mode = 0
    }

    override fun hasNext(): Boolean = when (mode) {
        0 -> (source as SparseArrayCompat<*>).size() > index
        else -> index < (source as Array<T?>).size
    }

    override fun next(): T? {
        if (mode == 0) {
            return (source as SparseArrayCompat<T?>).valueAt(index++)
        }
        return try {
            (source as Array<T?>)[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so a failed call leaves the position unchanged.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun remove() {
        when (mode) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
