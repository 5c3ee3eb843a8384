// Stand-ins for the div view model under its shrunk names: elements (a0_2, b1, o0_2, the item
// list g1_2, the animation p_2) and the div g_2 with one subtype per kind.
package t9

import q9.b_2

open class a0_2(@JvmField val id: String?)

class b1(id: String?, @JvmField val i: Any?) : a0_2(id)

class o0_2(id: String?, @JvmField val c: b_2<*>) : a0_2(id)

/** An element with child divs in t. */
class Children(id: String?, @JvmField val t: List<g_2>) : a0_2(id)

class g1_2(@JvmField val b: List<Item>) {
    class Item(@JvmField val b: Long, @JvmField val a_6: g_2)
}

/** An animation: its kind e, start value g and end value b_4. */
class p_2(@JvmField val e: b_2<out Enum<*>>, @JvmField val g: b_2<Double>?, @JvmField val b_4: b_2<Double>?)

sealed class g_2 {
    abstract fun a(): a0_2

    class b_2(@JvmField val b: Children) : g_2() { override fun a() = b }
    class f_2(@JvmField val b: Children) : g_2() { override fun a() = b }
    class g_3(@JvmField val b: a0_2) : g_2() { override fun a() = b }
    class j_2(@JvmField val b: a0_2) : g_2() { override fun a() = b }
    class c_2(@JvmField val b: a0_2) : g_2() { override fun a() = b }
    class e_2(@JvmField val b: a0_2) : g_2() { override fun a() = b }
    class n_2(@JvmField val b: a0_2) : g_2() { override fun a() = b }
    class o_2(@JvmField val b: a0_2) : g_2() { override fun a() = b }
    class p_2(@JvmField val b: a0_2) : g_2() { override fun a() = b }
    class d_2(@JvmField val b: a0_2) : g_2() { override fun a() = b }
    class l_2(@JvmField val b: a0_2) : g_2() { override fun a() = b }
    class h_2(@JvmField val b: a0_2) : g_2() { override fun a() = b }
    class m_2(@JvmField val b: a0_2) : g_2() { override fun a() = b }
    class i_2(@JvmField val b: a0_2) : g_2() { override fun a() = b }
    class k_2(@JvmField val b: a0_2) : g_2() { override fun a() = b }
    class q_2(@JvmField val b: a0_2) : g_2() { override fun a() = b }
}
