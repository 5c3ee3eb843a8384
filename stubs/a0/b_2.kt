// Stand-in for the NULL marker of a state flow under its shrunk name.
package a0

object b_2 {
    @JvmField
    val a = com.google.gson.c_2("NULL")
}
