// Stand-ins for Guava's function interfaces under their shrunk names: a function (n_2), a
// consumer (d_2) and a predicate (h_2).
package x3

fun interface n_2<A, B> {
    fun apply(value: A): B
}

fun interface d_2<T> {
    fun invoke(target: T)
}

fun interface h_2<T> {
    fun apply(value: T): Boolean
}
