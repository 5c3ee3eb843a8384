// Stand-in for a shrunk supplier interface (p_2.a_2).
package u2

class p_2 {
    fun interface a_2<T> {
        fun get(): T
    }
}
