// Stand-in for the div view model's value reader: G resolves an element's value.
package g8

object b_2 {
    @JvmStatic
    fun G(element: t9.o0_2, resolver: q9.d_2): Any? = element.c.a(resolver)
}
