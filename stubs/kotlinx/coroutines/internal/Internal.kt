// Stand-ins for kotlinx.coroutines internals under their shrunk names: d_2 a dispatched
// continuation (g the wrapped continuation, i its thread-context element), o_2 a scope coroutine
// (J completes it with a result), q_2 the thread-context update and restore.
package kotlinx.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class d_2<T>(@JvmField val g: Continuation<T>, @JvmField val i: Any?) : Continuation<T> {
    override val context: CoroutineContext get() = g.context
    override fun resumeWith(result: Result<T>) = g.resumeWith(result)
}

/** A coroutine that completes once; J gives the state it completed with. */
open class o_2<T> {
    var state: Any? = null

    open fun J(result: Any?): Any? {
        state = result
        return result
    }
}

object q_2 {
    /** No thread-context elements: nothing to update or restore. */
    @JvmField
    val a_6 = com.google.gson.c_2("NO_THREAD_ELEMENTS")

    /** The element the current thread held before the update, per context. */
    val current = ThreadLocal<Any?>()

    @JvmStatic
    fun b(context: CoroutineContext, countOrElement: Any?): Any? {
        if (countOrElement == null) return a_6
        val old = current.get()
        current.set(countOrElement)
        return old
    }

    @JvmStatic
    fun a(context: CoroutineContext, oldValue: Any?) {
        if (oldValue !== a_6) current.set(oldValue)
    }
}
