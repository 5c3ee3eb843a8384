// Stand-in for the view model's value mapper.
package mapping

fun interface Mapper {
    fun apply(o: Any?): Any?
}
