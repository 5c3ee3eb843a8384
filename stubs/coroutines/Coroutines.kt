// Stand-ins for the coroutine state helpers of the div view library: failed states, a task whose
// state can be taken, and the thread-context update of an undispatched completion.
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class FailedState(@JvmField val cause: Throwable, handled: Boolean) {
    var handled: Boolean = handled
}

/** A task whose completion state is either a FailedState or its successful value. */
open class ResumableTask<T>(private var state: Any?) {
    fun takeState(): Any? = state.also { state = null }

    fun getExceptionalResult(state: Any?): Throwable? = (state as? FailedState)?.cause

    @Suppress("UNCHECKED_CAST")
    fun getSuccessfulResult(state: Any?): T = state as T
}

/** Restores the thread context that an undispatched completion saved. */
class UndispatchedCompletion(val context: CoroutineContext, val oldValue: Any?) {
    var restored = false

    fun clearThreadContext(): Boolean {
        restored = true
        return true
    }
}

object ContextUpdates {
    @JvmStatic
    fun updateUndispatchedCompletion(completion: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCompletion =
        UndispatchedCompletion(context, oldValue)
}
