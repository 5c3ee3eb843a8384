// Stand-in for WorkManager's WorkSpec mapper under its shrunk name: a gives the first item of a
// lookup by id, or null when nothing matched.
package androidx.work.impl.model

object WorkSpec {
    @JvmStatic
    fun a(items: List<Nothing>): Any? = items.firstOrNull()
}
