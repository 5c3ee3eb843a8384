// Stand-in for the div pager's page size source.
package pager

fun interface PageSizeSource {
    fun pageSize(position: Int): Int
}
