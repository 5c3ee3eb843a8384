// Stand-in for a background task's finish listener.
package work

class Task {
    fun interface FinishListener {
        fun finish(success: Boolean)
    }
}
