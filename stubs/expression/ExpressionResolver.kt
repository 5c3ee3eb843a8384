// Stand-in for the div view library's expression resolver: variables by name.
package expression

open class ExpressionResolver(val variables: Map<String, Any> = emptyMap())

/** A constant value, or a variable looked up in the resolver. */
class Expression<T : Any> private constructor(private val constant: T?, private val variable: String?) {
    @Suppress("UNCHECKED_CAST")
    fun evaluate(resolver: ExpressionResolver): T = constant ?: resolver.variables.getValue(variable!!) as T

    companion object {
        fun <T : Any> constant(value: T) = Expression(value, null)
        fun <T : Any> variable(name: String) = Expression<T>(null, name)
    }
}
