// Stand-in for a disk cache interface under its shrunk name: a reads a key's file, b writes one.
package d0

import java.io.File

interface a_2 {
    fun a(key: y.f_2): File?
    fun b(key: y.f_2, value: b0.g_2)
}
