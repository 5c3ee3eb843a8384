// Stand-ins for the view model's parsed template values and their factory.
package templates

class ParsedValue(val source: String)

fun interface ParsedValueFactory {
    fun create(): ParsedValue
}
