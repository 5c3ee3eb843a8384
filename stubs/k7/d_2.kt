// Stand-in for the div view library's disposable subscription; z1 is the one that does nothing.
package k7

import java.io.Closeable

fun interface d_2 : Closeable {
    companion object {
        @JvmField
        val z1: d_2 = d_2 {}
    }
}
