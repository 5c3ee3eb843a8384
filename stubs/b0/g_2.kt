// Stand-in for a cache writer under its shrunk name.
package b0

import java.io.File

fun interface g_2 {
    fun write(file: File): Boolean
}
