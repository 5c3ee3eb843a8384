// Stand-in for Guava's supplier under the name used here.
package base

fun interface Supplier<T> {
    fun get(): T
}
