// Stand-ins for Gson's internals under their shrunk names: an object constructor (m_2) and its
// insertion-ordered map (l_2).
package n4

fun interface m_2 {
    fun construct(): Any
}

class l_2<K, V> : LinkedHashMap<K, V>()
