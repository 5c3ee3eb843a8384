// Stand-in for Guava's immutable list under the name used here: EMPTY is the empty list.
package collect

object RegularImmutableList {
    @JvmField
    val EMPTY: List<Nothing> = emptyList()
}
