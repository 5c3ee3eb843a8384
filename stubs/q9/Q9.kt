// Stand-ins for the div view model's expression resolver (d_2) and a resolved value (b_2), under
// their shrunk names.
package q9

open class d_2

open class b_2<T>(@JvmField val value: T) {
    open fun a(resolver: d_2): T = value
}
