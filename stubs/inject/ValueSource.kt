// Stand-in for the view model's value source.
package inject

fun interface ValueSource {
    fun get(): Any?
}
